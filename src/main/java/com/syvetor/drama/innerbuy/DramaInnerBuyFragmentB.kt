/*
 * Runs a membership purchase page: a looping carousel of dramas over a blurred backdrop, a
 * three-column grid of goods with countdowns, pay-method selectors, a protocol checkbox and a
 * pulsing confirm button. The presenter fills the page through carouselDramasCallback and
 * goodsListCallback. A simulated click on the first goods cell runs goodsSelectedCallback and
 * checkPayTypeViewShow, which set selectedGoodsConfig and selectedPayType. Confirm paths end in
 * onConfirmClick, which uses isPaying so only one order is in flight and shows an animated loading
 * dialog until orderWithCommodityCallback reports the result. Leaving goes through
 * onCloseCallback, sometimes after a single stay dialog.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.postDelayed
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AdParam
import unnamed.AppHelper
import unnamed.AppStatStore
import unnamed.BlurImageLoader
import unnamed.DecimalMath
import unnamed.DimensionUtils
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.ImageScaler
import unnamed.InnerBuyTracker
import unnamed.InnerBuyView
import unnamed.RouterHelper
import unnamed.TextStyleUtils
import unnamed.ThreadHelper
import unnamed.ToastHelper
import unnamed.EmptyCallback
import unnamed.AdLoadManager
import unnamed.lil11lll

@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    private val TAG = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

    /**
     * Read only in orderWithCommodityCallback, where it is one of the conditions for offering the
     * retention dialog after a failed payment.
     */
    @JvmField
    @Autowired(name = "isNewUser")
    var isNewUser = false

    /**
     * Passed as the entry argument to each InnerBuyTracker call in this class, so all events from
     * one page carry the same entry value; it stays empty when the route supplies none.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""

    // 轮播剧停留时间
    private val innerInterval = 3000L

    // 停留弹窗
    var stayDialog: DramaInnerBuyStayDialog? = null

    // 停留弹窗
    var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    // 支付成功的弹窗
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    // 未勾选协议时的提示弹窗
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null

    /**
     * Subscription of the auto-advance timer; startDramaLoop disposes the old one before storing a
     * new one, and onDestroy disposes it.
     */
    private var dramaLooper: Disposable? = null

    /**
     * Ad loader built by initDramaA only when the failure retention dialog is first created; while
     * it is null, showDramaA does nothing.
     */
    private var dramaA: AdLoadManager? = null

    /**
     * Each of these lazy lookups runs findViewById on its first read and then keeps that result,
     * so the first read has to come after the fragment view exists; a read while view is null
     * stores null for the rest of the fragment's life.
     */
    private val backView by lazy { view?.findViewById<View>(R.id.back_view) }

    // 用户评价
    private val userCommentRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }

    // 客服
    private val customerServiceView by lazy { view?.findViewById<View>(R.id.customer_service_view) }

    // 模糊封面背景
    private val dramaCoverBgIv by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }

    // 轮播剧
    private val viewPager by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }

    // 剧名
    private val dramaNameTv by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }

    // 简介
    private val dramaDescTv by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }

    // 商品列表
    private val goodsRecyclerView by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    // 支付方式： 只支持一种支付方式时显示这个
    private val payWayOneAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }

    // 支付方式： 只支持一种支付方式时显示这个
    private val payWayOneWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }

    // 支付方式： 同时支持支付宝和微信时显示这个
    private val payWayTwoLl by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }

    // 两种支付方式： 支付宝支付
    private val payWayTwoAlipayCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }

    // 两种支付方式： 微信支付
    private val payWayTwoWechatCl by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }

    // 两种支付方式： 支付宝选择框
    private val payWayTwoAlipaySelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }

    // 两种支付方式： 微信选择框
    private val payWayTwoWechatSelectV by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }

    // 确认支付按钮
    private val confirmTv by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }

    // 协议
    private val protocolTextTv by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }

    // 产品描述
    private val productDescTv by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }

    // 产品描述
    private val productDescTv2 by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }

    // 授权协议选择
    private val vProtocolSelect by lazy { view?.findViewById<View>(R.id.v_protocol_select) }

    // 支付宝
    private val tvAlipay by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }

    // 微信
    private val tvWechat by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }

    // 支付宝
    private val tvAlipay1 by lazy { view?.findViewById<TextView>(R.id.tv_alipay1) }

    // 微信
    private val tvWechat1 by lazy { view?.findViewById<TextView>(R.id.tv_wechat1) }

    /**
     * Looked up as a view inside the layout, not as a window; onViewCreated attaches it with a pay
     * callback, the confirm button binds goods to it, and onBackPressed lets it consume back
     * first.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    /**
     * Backing list for the carousel adapter; carouselDramasCallback replaces its contents before
     * the pager is set up.
     */
    private var mDramaItemList: MutableList<DramaItem> = mutableListOf()

    /**
     * True until the first onPageSelected; on that call the current holder's cover overlay is
     * shown from a posted runnable, so the lookup runs after the pending layout has created the
     * holder.
     */
    private var isInitSelected = true
    /**
     * Page shown first, without animation; carouselDramasCallback overwrites it with the
     * centerPosition from the presenter.
     */
    private var dramaDefaultSelectedPosition = 1

    /**
     * Filled only by setUpUserCommentRecyclerView, which clears it first so a repeat call does not
     * double the rows.
     */
    private var mCommentList: MutableList<InnerBuyCommentBean> = mutableListOf()

    /**
     * Goods shown in the grid and searched by the stay and retention dialogs for the first
     * memberType 1 entry.
     */
    private var mGoodsList: MutableList<DramaModels.GoodsModel.GoodsConfig> = mutableListOf()

    // 商品列表当前选中的商品
    private var mGoodsSelectedPosition: Int = -1

    // 大图轮播viewpager滑动事件
    private var isDramaDragging = false
    /**
     * Time the last drag started; startDramaLoop skips advancing while less than innerInterval has
     * passed since then.
     */
    private var touchTimeMillis = 0L
    /**
     * Makes the stay dialog appear at most once per fragment instance, whether triggered by the
     * back view or the system back key.
     */
    private var isHadShowStayDialog = false
    /**
     * The RecyclerView that ViewPager2 keeps as its first child, kept to look up holders by
     * adapter position in onPageSelected.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * Last page reported by onPageSelected; read by the auto-advance loop and by the wrap-around
     * jump at idle.
     */
    private var dramaCurPosition = 0

    // 当前选中的商品
    private var selectedGoodsConfig: DramaModels.GoodsModel.GoodsConfig? = null

    // 当前选中的支付方式
    private var selectedPayType = 0

    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null

    // 封面图片高斯模糊
    private var blurHelper: BlurImageLoader? = null

    /**
     * compareAndSet in onConfirmClick moves it from false to true, so further confirm taps are
     * dropped until orderWithCommodityCallback sets it back to false; onResume also checks it.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * -1 until the first confirm, then 1 for PAY_TYPE_ONE or 2 for PAY_TYPE_TWO; it keeps its last
     * value after an order ends, so onResume schedules a status check only while it is 1.
     */
    private var payMode: Int = -1

    // 拉起微信支付后回到页面时，延迟检查订单状态
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * Text of the pay loading dialog, grown by one dot every 300 ms in loadingPayV2DialogTitle.
     */
    private var loadingV2PayDialogTitleNew: String = ""
    /**
     * Built on first use with context!!, so it must first be touched while the fragment is
     * attached to a context.
     */
    private val loadingPayV2Dialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }
    /**
     * Main-thread handler that carries the pay dialog's dot ticks; clearing it in hidePayLoading
     * and onDestroy is what stops the self-reposting loop.
     */
    private val loadingPayV2DialogHandler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }

    /**
     * Text of the ad loading dialog, animated the same way as the pay dialog text.
     */
    private var loadingV2DialogTitleNew: String = ""
    /**
     * Carries both the 300 ms delayed show from showLoading and the dot ticks from
     * loadingV2DialogTitle, so hideLoading cancels both by clearing it.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }
    /**
     * Separate handler for the auto-hide in showLoadingAutoHide, so clearing the show handler does
     * not drop a pending hide.
     */
    private val loadingV2DialogNoADHandler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }
    /**
     * Not cancelable, so it closes only through hideLoading; it also needs an attached context on
     * first use because of context!!.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            context!!,
            ContextCompat.getColor(context!!, R.color.color_000000)
        ).apply { setCancelable(false) }
    }

    override fun layoutResID() = R.layout.gz_drama_inner_buy_fragment_b

    /**
     * The presenter gets this fragment both as its view and as its callback.
     */
    override fun newBasePresenter() = DramaInnerBuyPresenter(this).apply { this.callback = this@DramaInnerBuyFragmentB }

    /**
     * Disposes the carousel timer and clears the pay dialog handler; otherwise the dot loop would
     * keep reposting itself every 300 ms after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        // Removes every pending message on this handler, including a queued tick that would show
        // the pay dialog again.
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppStatStore.recordLifeOpen()

        // A click listener makes the root view clickable, so taps on empty areas are consumed here
        // and do not reach views behind the fragment.
        view.setOnClickListener {
            /* nothing */
        }

        // Paints the system navigation bar black through BarUtils while this page is shown.
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }

        // 从哪个入口进入的会员付费弹窗
        val innerBuyEntry = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + activityPageEntry

        // Posted to the ComponentManager executor instead of running inline in onViewCreated.
        ComponentManager.instance.executor.post {
            InnerBuyTracker.trackPageShow(activityPageEntry)
        }

        tvAlipay?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvWechat?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        // The protocol always starts unchecked when the view is created; the toggle below flips
        // both the flag and the checkbox drawable, and only a change to checked is tracked.
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect)
            if (isAgreeProtocol) {
                InnerBuyTracker.trackProtocolAgree(activityPageEntry)
            }
        }

        backView?.setOnClickListener {
            // Test users get the stay dialog once in place of closing, unless a payment has
            // already succeeded; every later tap closes with a false result.
            if (UserGroupTestManager.getInstanceLazy().checkTestUser() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }
            this.onCloseCallback(false)
        }

        customerServiceView?.setOnClickListener {
            RouterHelper.navigateWithParams(
                DramaRouterPath.getDetailPath(), null
            )
        }

        // In the single-method layouts a click only records the type, since there is nothing to
        // highlight; the alipay-named views map to PAY_TYPE_TWO and the wechat-named ones to
        // PAY_TYPE_ONE.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO
        }

        // In the two-method layout a click records the type and swaps the two selection
        // backgrounds; checkPayTypeViewShow uses performClick on these views to sync state and
        // visuals together.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }

        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE
        }

        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }

        // With no goods selected the click is only tracked. For memberType 1 with the test
        // enabled: users in the session test group pay directly if the protocol is checked,
        // otherwise see the tip dialog; users outside the group get the customer view bound
        // instead. With the test disabled, or for any other memberType, the click pays directly.
        confirmTv?.setOnClickListener {
            val goodsConfig = selectedGoodsConfig
            InnerBuyTracker.trackConfirmClick(activityPageEntry, goodsConfig)
            goodsConfig?.let {
                if (it.memberType == 1) {
                    val instance = UserGroupTestManager.getInstanceLazy()
                    if (instance.isTestEnabled()) {
                        if (instance.isSessionTokenInTestGroup()) {
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                // The tip dialog is created once and reused, but its runnables are
                                // set again on each show, so they always pay with the goods and
                                // type selected at that moment.
                                if (dramaPlayTipDialog == null) {
                                    activity?.let { a ->
                                        dramaPlayTipDialog = DramaPlayTipDialog(a)
                                    }
                                }
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    InnerBuyTracker.trackDialogClick(
                                        activityPageEntry,
                                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    InnerBuyTracker.trackDialogClick(
                                        activityPageEntry,
                                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                    )
                                    // Agreeing in the dialog also checks the on-page protocol box,
                                    // so the next confirm goes straight to payment.
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                InnerBuyTracker.trackDialogShow(
                                    activityPageEntry,
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                )
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            // Payment from here continues through the callback given to attach
                            // below, which pays with the current selection.
                            dramaCustomer1Dialog?.bind(selectedGoodsConfig, activityPageEntry)
                        }
                    } else {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                } else {
                    onConfirmClick(selectedPayType, goodsConfig)
                }
            }
        }

        // Opens the detail page through DramaRouterPath with a fixed argument when the customer
        // service area is tapped.
        view.findViewById<View>(R.id.customer_service_view)!!.setOnClickListener {
            DramaRouterPath.openDetailPage(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
        }

        // Created before the presenter requests so that carousel binding and onPageSelected find
        // it in place.
        blurHelper = BlurImageLoader(8f, 0.8f)

        // Results come back through carouselDramasCallback and goodsListCallback.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()

        activity?.run {
            dramaCustomer1Dialog?.attach(this) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        setUpUserCommentRecyclerView()

        AppStatStore.saveOpenDate()

    }

    /**
     * Invoked from a goods cell click. selectedGoodsConfig must be stored before
     * checkPayTypeViewShow runs, because that method reads it to choose the default pay type.
     */
    fun goodsSelectedCallback(item: DramaModels.GoodsModel.GoodsConfig) {
        selectedGoodsConfig = item
        checkPayTypeViewShow(item)

        // firstPrice wins when non-empty, otherwise unitPrice, otherwise empty; for example
        // firstPrice "" and unitPrice "30" give "30" before the fixed suffix is added.
        val displayPrice =
            (if (TextUtils.isEmpty(item.firstPrice)) item.unitPrice else item.firstPrice) ?: ""
        confirmTv?.text = "${displayPrice}" + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        // For memberType 1, users outside the test or inside the session test group see the
        // protocol text and checkbox with subDesc in the second description line; test-enabled
        // users outside the group get no checkbox and see subDesc in the first line. Other goods
        // show the single-link protocol text with no checkbox, and confirm never asks for
        // agreement in that case.
        if (item.memberType == 1) {
            val conditionsShouldCur = UserGroupTestManager.getInstanceLazy()
            if (conditionsShouldCur.isTestEnabled()) {
                if (conditionsShouldCur.isSessionTokenInTestGroup()) {
                    protocolTextTv?.isVisible = true
                    vProtocolSelect?.isVisible = true
                    productDescTv?.isVisible = false
                    if (!TextUtils.isEmpty(item.subDesc)) {
                        productDescTv2?.text = item.subDesc
                        productDescTv2?.isVisible = true
                    } else {
                        productDescTv2?.isInvisible = true
                    }
                } else {
                    protocolTextTv?.isVisible = false
                    vProtocolSelect?.isVisible = false
                    if (!TextUtils.isEmpty(item.subDesc)) {
                        productDescTv?.text = item.subDesc
                        productDescTv?.isVisible = true
                    } else {
                        productDescTv?.isVisible = false
                    }
                    productDescTv2?.isInvisible = true
                }
            } else {
                protocolTextTv?.isVisible = true
                vProtocolSelect?.isVisible = true
                productDescTv?.isVisible = false
                if (!TextUtils.isEmpty(item.subDesc)) {
                    productDescTv2?.text = item.subDesc
                    productDescTv2?.isVisible = true
                } else {
                    productDescTv2?.isInvisible = true
                }
            }
            // LinkMovementMethod makes the spans in the built text clickable, and the transparent
            // highlight removes the tap highlight color from them.
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildDoubleLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        } else {
            productDescTv?.isGone = true
            productDescTv2?.isInvisible = true
            protocolTextTv?.isVisible = true
            vProtocolSelect?.isVisible = false
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.highlightColor = Color.TRANSPARENT
            }
        }

        ComponentManager.instance.executor.post {
            InnerBuyTracker.trackGoodsSelected(
                activityPageEntry,
                item
            )
        }

    }

    /**
     * Reset to false in onViewCreated; only the memberType 1, session-test-group path of the
     * confirm button checks it.
     */
    private var isAgreeProtocol = false

    // userComment
    private fun setUpUserCommentRecyclerView() {
        // Rolls the calendar back one day, so every fixed comment shows yesterday's date in the
        // pattern given to SimpleDateFormat.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val time =
            SimpleDateFormat(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()), Locale.getDefault()).format(calendar.time)
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                time + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                time + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                time + lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            )
        )
        // Vertical scrolling is disabled, so the three rows are laid out in place and the list
        // never scrolls on its own.
        userCommentRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = object : LinearLayoutManager(recyclerView.context) {
                override fun canScrollVertically() = false
            }
            recyclerView.addItemDecoration(
                RecycleViewDivider(
                    recyclerView.context,
                    LinearLayoutManager.VERTICAL,
                    ImageScaler.dpToPxRound(1f),
                    ImageScaler.dpToPxRound(16f),
                    ImageScaler.dpToPxRound(16f),
                    Color.parseColor(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                )
            )
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_user_comment_holder,
                            parent,
                            false
                        )
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

                override fun getItemCount() = mCommentList.size
            }
            recyclerView.adapter = commentAdapter
        }

    }

    /**
     * Chooses which pay-method layout is visible for the goods and selects a method by clicking
     * its view. If the goods report neither type, no branch runs and selectedPayType keeps its
     * earlier value.
     */
    private fun checkPayTypeViewShow(goodsModel: DramaModels.GoodsModel.GoodsConfig) {
        if (goodsModel.hasPayTypeTwo() && goodsModel.hasPayTypeOne()) {
            payWayOneAlipayCl?.isGone = true
            payWayOneWechatCl?.isGone = true
            payWayTwoLl?.isVisible = true

            // With a non-zero payType, the goods' default type is taken. If that is PAY_TYPE_ONE
            // while AppHelper.isPermissionGrantedFor(context) is false, it switches to
            // PAY_TYPE_TWO when the goods list that type.
            if (selectedGoodsConfig != null && selectedGoodsConfig!!.payType != 0) {
                selectedPayType = selectedGoodsConfig!!.getDefaultPayType()
                // 默认微信支付但条件不满足时，改为选中支付宝支付
                if (selectedPayType == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE && !AppHelper.isPermissionGrantedFor(
                        context
                    )
                ) {
                    if (selectedGoodsConfig!!.payTypes.contains(DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO)) {
                        selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO
                    }
                }
            }
            // Any value other than the two types, such as the initial 0, falls back to
            // PAY_TYPE_ONE; a valid type left over from earlier goods with payType 0 is kept.
            if (selectedPayType != DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO && selectedPayType != DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE) {
                selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE
            }
            // performClick runs the two-method handlers, which store the type and update both
            // selection backgrounds in one step.
            if (selectedPayType == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsModel.hasPayTypeTwo()) {
            // Only PAY_TYPE_TWO is available: the single alipay-named row is shown and clicked so
            // selectedPayType is set.
            payWayOneAlipayCl?.isVisible = true
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.isGone = true
            payWayTwoLl?.isGone = true
        } else if (goodsModel.hasPayTypeOne()) {
            payWayOneAlipayCl?.isGone = true
            payWayOneWechatCl?.isVisible = true
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.isGone = true
        }
    }

    // 轮播剧列表
    private fun setUpViewPager() {
        // Builds the carousel; it returns early when the pager view is missing.
        val viewPager = viewPager ?: return
        // The inner RecyclerView gets the gz_dp_92 dimension as padding on both sides with
        // clipToPadding off, so the centred page leaves room for its neighbours to be drawn.
        viewPager.offscreenPageLimit = 1
        (viewPager.getChildAt(0) as RecyclerView).apply {
            val itemDecorationWidth = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_92)
            setPadding(itemDecorationWidth, 0, itemDecorationWidth, 0)
            clipToPadding = false
            viewPagerRecyclerView = this
        }
        // The page transformer and the callback below are attached on every call of this method.
        viewPager.setPageTransformer(InnerBuyViewPagerTransformerB())
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Marks a drag so the auto-advance loop pauses, and records its start time for the
                // cooldown after release.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    isDramaDragging = true
                    touchTimeMillis = System.currentTimeMillis()
                } else {
                    isDramaDragging = false
                }
                // With at least 6 pages, settling on one of the two pages at either end jumps
                // without animation toward the middle; for max 10, page 0 goes to 6, page 1 to 7,
                // page 8 to 2 and page 9 to 3.
                val max = viewPagerAdapter?.itemCount ?: 0
                if (state == ViewPager2.SCROLL_STATE_IDLE && max >= 6) {
                    if (dramaCurPosition == 0) {
                        viewPager.setCurrentItem(max - 4, false)
                    } else if (dramaCurPosition == 1) {
                        viewPager.setCurrentItem(max - 3, false)
                    } else if (dramaCurPosition == max - 2) {
                        viewPager.setCurrentItem(2, false)
                    } else if (dramaCurPosition == max - 1) {
                        viewPager.setCurrentItem(3, false)
                    }
                }
            }

            // Moves the cover overlay from the previous page to the new one and refreshes the
            // title, text and blurred background from the matching DramaItem.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val lastPosition = dramaCurPosition
                dramaCurPosition = position
                viewPagerRecyclerView?.apply {
                    val lastHolder = findViewHolderForAdapterPosition(lastPosition)
                    if (lastHolder is InnerBuyDramaHolder) {
                        lastHolder.hideCoverBg()
                    }
                    if (isInitSelected) {
                        post {
                            val curHolder = findViewHolderForAdapterPosition(dramaCurPosition)
                            if (curHolder is InnerBuyDramaHolder) {
                                curHolder.showCoverBg()
                            }
                        }
                    } else {
                        val curHolder = findViewHolderForAdapterPosition(dramaCurPosition)
                        if (curHolder is InnerBuyDramaHolder) {
                            curHolder.showCoverBg()
                        }
                    }
                }
                // Guards the list lookup; positions outside the list leave the texts and
                // background as they were.
                if (dramaCurPosition < mDramaItemList.size) {
                    val dramaItem = mDramaItemList[dramaCurPosition]
                    dramaNameTv?.text = dramaItem.title ?: ""
                    // The description view is filled from the item's coverUrl, and the blurred
                    // background is loaded from playUrl.
                    dramaDescTv?.text = dramaItem.coverUrl ?: ""
                    dramaCoverBgIv?.let {
                        if (!TextUtils.isEmpty(dramaItem.playUrl)) {
                            blurHelper?.display(it, dramaItem.playUrl!!)
                        }
                    }
                }
                if (isInitSelected) {
                    isInitSelected = false
                }
            }
        })
        viewPagerAdapter = object: RecyclerView.Adapter<InnerBuyDramaHolder>() {

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): InnerBuyDramaHolder {
                return InnerBuyDramaHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_drama_holder,
                        parent,
                        false
                    )
                )
            }

            override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                // Out-of-range positions bind null, which leaves the holder's current views
                // unchanged.
                holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
            }

            override fun getItemCount() = mDramaItemList.size
        }
        viewPager.adapter = viewPagerAdapter
        // Jumps to the presenter's centre position without animation; the resulting onPageSelected
        // sets the first title and background.
        viewPager.setCurrentItem(dramaDefaultSelectedPosition, false)
    }

    // 轮播剧对象
    inner class InnerBuyDramaHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val playCountTv by lazy { itemView.findViewById<TextView?>(R.id.play_count_tv) }

        private val coverRiv by lazy { itemView.findViewById<RoundImageView?>(R.id.cover_riv) }

        private val coverBgV by lazy { itemView.findViewById<View?>(R.id.cover_bg_v) }

        fun hideCoverBg() {
            coverBgV?.isInvisible = true
        }

        /**
         * Loads playUrl into the rounded cover when it is not empty and formats heatNum with
         * DecimalMath.formatCount; a null item changes nothing.
         */
        fun onBind(item: DramaItem?) {
            item?.let { model ->
                model.playUrl?.let {
                    if (!TextUtils.isEmpty(it)) {
                        coverRiv?.let { iv ->
                            blurHelper?.load2(itemView.context, iv, it)
                        }
                    }
                }
                playCountTv?.text = DecimalMath.formatCount(model.heatNum)
            }
        }

        fun showCoverBg() {
            coverBgV?.isVisible = true
        }
    }

    // 用户评论对象
    class InnerBuyCommentHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val userHeadIv by lazy { itemView.findViewById<ImageView?>(R.id.user_head_iv) }

        private val userNameTv by lazy { itemView.findViewById<TextView?>(R.id.user_name_tv) }

        private val userCommentTv by lazy { itemView.findViewById<TextView?>(R.id.user_comment_tv) }

        private val timeTv by lazy { itemView.findViewById<TextView?>(R.id.time_tv) }

        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }

    /**
     * 商品对象
     */
    class InnerBuyGoodsHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val goodsTagTv by lazy { itemView.findViewById<TextView?>(R.id.goods_tag_tv) }
        private val itemBgCl by lazy { itemView.findViewById<ConstraintLayout?>(R.id.item_bg_cl) }
        private val goodsNameTv by lazy { itemView.findViewById<TextView?>(R.id.goods_name_tv) }
        private val goodsPriceTv by lazy { itemView.findViewById<TextView?>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv by lazy { itemView.findViewById<TextView?>(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv by lazy { itemView.findViewById<TextView?>(R.id.goods_price_sign_tv) }

        /**
         * Parsed once per holder and applied to the original-price line by setSelected.
         */
        private val originPriceSelectedColor = Color.parseColor(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))

        private val originPriceUnSelectedColor = Color.parseColor(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))

        private var mBean: DramaModels.GoodsModel.GoodsConfig? = null

        private var timberDisposable: Disposable? = null

        /**
         * Receives each countdown string; the adapter sets it on every bind.
         */
        private var expireTimeCallback: ((String) -> Unit)? = null

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: DramaModels.GoodsModel.GoodsConfig) {
            mBean = bean
            // A hot icon is drawn to the left of the tag only when bean.icon matches a fixed
            // string; otherwise the drawables are cleared, so reused holders lose the icon.
            if (lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) == bean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(
                    itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                    null,
                    null,
                    null
                )
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // Empty tips hide the tag entirely.
            if (TextUtils.isEmpty(bean.tips)) {
                goodsTagTv?.isGone = true
            } else {
                goodsTagTv?.text = bean.tips
                goodsTagTv?.isVisible = true
            }
            goodsPriceSignTv?.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            // commodityName is shown when non-empty, otherwise showCommodityName.
            goodsNameTv?.text = if (!TextUtils.isEmpty(bean.commodityName)) bean.commodityName else bean.showCommodityName
            // Same price rule as the confirm button: firstPrice when non-empty, otherwise
            // unitPrice, otherwise empty.
            goodsPriceTv?.text = (if (!TextUtils.isEmpty(bean.firstPrice)) bean.firstPrice else bean.unitPrice) ?: ""
            TextStyleUtils.applyGradient(
                goodsPriceTv,
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            )
        }

        /**
         * Test users follow the shared countdown in checkExpireTimber2; other users follow the
         * goods' own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        /**
         * Stops ticking when the cell leaves the window.
         */
        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        fun getExpireTimeCallback(): ((String) -> Unit)? {
            return expireTimeCallback
        }

        fun setExpireTimeCallback(callback: ((String) -> Unit)?) {
            expireTimeCallback = callback
        }

        /**
         * A missing expireTime counts as 0 and is treated as already expired. Expired goods show
         * originalPrice struck through after a fixed prefix, or fixed plain text with no strike
         * when originalPrice is empty; otherwise a countdown to expireTime starts.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Only memberType 1 goods count down, toward the shared AppStatStore.expireTime; other
         * goods show the static original-price text the same way as checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean!!.memberType == 1) {
                var expireTime: Long = AppStatStore.expireTime
                // 剩余时间不足10分钟时重置倒计时
                if (expireTime - System.currentTimeMillis() <= 10 * 60 * 1000) {
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    AppStatStore.resetExpireTime()
                    expireTime = AppStatStore.expireTime
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // Ticks every second, with the first tick one second after subscribing; the interval
            // runs on the io scheduler and each tick is handled on the main thread.
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Splits the remaining time into parts; for example 93,784,000 ms gives 1 day, 2
                // hours, 3 minutes and 4 seconds. Days are left out of the text, so that example
                // shows "02:03:04".
                val time = expireTime - System.currentTimeMillis()
                if (time > 0) {
                    val days = time / 1000 / 60 / 60 / 24
                    val hours = time / 1000 / 60 / 60 - days * 24
                    val minutes = time / 1000 / 60 - days * 24 * 60 - hours * 60
                    val seconds = time / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
                    // Each part is padded to two digits; hours stay below 24 because whole days
                    // are subtracted first.
                    val text = "${ if (hours < 10) "0$hours" else "$hours" }:${ if (minutes < 10) "0$minutes" else "$minutes" }:${ if (seconds < 10) "0$seconds" else "$seconds" }"
                    goodsOriginPriceTv?.let { textView ->
                        textView.paint.flags = 0
                        textView.text = text
                    }
                    // The countdown text goes to the callback only for test users or users in the
                    // OS-version test group.
                    if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                        expireTimeCallback?.invoke(text)
                    } else if (UserGroupTestManager.getInstanceLazy().isOsVersionInTestGroup()) {
                        expireTimeCallback?.invoke(text)
                    }
                } else {
                    goodsOriginPriceTv?.let { textView ->
                        textView.paint.flags = 0
                        textView.text = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    }
                    if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                        expireTimeCallback?.invoke(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    } else if (UserGroupTestManager.getInstanceLazy().isOsVersionInTestGroup()) {
                        expireTimeCallback?.invoke(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                    }
                    timberDisposable?.dispose()
                }
            }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Switches the cell background and the original-price color between selected and
         * unselected.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    // 关闭
    private fun onCloseCallback(isPaySuccess: Boolean) {
        InnerBuyTracker.trackClose(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)
    }

    /**
     * An empty list leaves the carousel unset. Otherwise the list is replaced, the pager is built
     * at centerPosition, and the auto-advance loop starts from the executor.
     */
    override fun carouselDramasCallback(list: List<DramaItem>, centerPosition: Int) {
        if (list.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(list)
            setUpViewPager()
            ComponentManager.instance.executor.post {
                startDramaLoop()
            }
        } else {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        }
    }

    // 短剧轮播
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(innerInterval, innerInterval, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // A tick is skipped while dragging or within 3000 ms of the last drag start; a drag
            // that began 1000 ms before a tick skips that tick.
            if (isDramaDragging || touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < innerInterval) {
                val skipInfo = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                return@subscribe
            }
            // No step is taken past the last page; with fewer than 6 pages there is no wrap jump,
            // so for 4 pages the loop stops at page 3.
            val newPosition = dramaCurPosition + 1
            if (newPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                viewPager?.setCurrentItem(newPosition, true)
            }
        }
    }

    /**
     * An empty list is ignored. After the grid's next layout pass the first cell is clicked, which
     * highlights it and runs goodsSelectedCallback; if that holder does not exist yet, nothing is
     * selected.
     */
    override fun goodsListCallback(list: List<DramaModels.GoodsModel.GoodsConfig>) {
        if (list.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(list)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.let { recyclerView ->
                recyclerView.post {
                    (recyclerView.findViewHolderForAdapterPosition(0) as? InnerBuyGoodsHolder)?.itemView?.performClick()
                }
            }
        }
    }

    /**
     * Ends an order: the pending resume check is dropped and the pay loading closes. Success marks
     * the page paid, closes both retention dialogs and shows the success dialog. Failure shows a
     * toast with errorMsg or a fixed fallback, and may offer the retention dialog. isPaying is
     * released only after that, and the result text is tracked.
     */
    override fun orderWithCommodityCallback(success: Boolean, errorMsg: String?) {
        onResumesCheckPayRunnable?.let { ThreadHelper.removeFromMain(it) }
        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        hidePayLoading()
        val payResult = if (success) {
            isPaySuccess = true
            dramaInnerPlayStayDialog?.let {
                if (it.isShowing) {
                    it.callDismiss()
                }
            }
            hideStayDialog()
            showPaySuccessDialog()
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        } else {
            val msg = if (TextUtils.isEmpty(errorMsg)) {
                ToastHelper.show(context, lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.show(context, errorMsg)
                errorMsg ?: ""
            }
            // The retention dialog is offered only to new users in the OS-version test group whose
            // selected goods have memberType 1.
            if (UserGroupTestManager.getInstanceLazy().isOsVersionInTestGroup()) {
                if (isNewUser) {
                    selectedGoodsConfig?.let { goods ->
                        if (goods.memberType == 1) {
                            // The dialog and the ad loader are created together once, the first
                            // time this path runs.
                            if (dramaInnerPlayStayDialog == null) {
                                activity?.let {
                                    dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it)
                                }
                                initDramaA()
                            }
                            // The open-now price comes from the first memberType 1 goods, or the
                            // first goods when none match; the button text uses the price of the
                            // goods just attempted.
                            var monthPrice: DramaModels.GoodsModel.GoodsConfig? = null
                            for (item in mGoodsList) {
                                if (item.memberType == 1) {
                                    monthPrice = item
                                    break
                                }
                            }
                            if (monthPrice == null && mGoodsList.isNotEmpty()) {
                                monthPrice = mGoodsList[0]
                            }
                            monthPrice?.let {
                                val price = if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice
                                dramaInnerPlayStayDialog?.openNowPrice = (price ?: "")
                            }
                            val price = (if (!TextUtils.isEmpty(goods.firstPrice)) goods.firstPrice else goods.unitPrice) ?: ""
                            dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                                InnerBuyTracker.trackDialogClick(
                                    activityPageEntry,
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                )
                            }
                            // Paying from the dialog always uses PAY_TYPE_TWO with the goods that
                            // are currently selected.
                            dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                                InnerBuyTracker.trackDialogClick(
                                    activityPageEntry,
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                )
                                onConfirmClick(DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO, selectedGoodsConfig)
                            }
                            // Watching an ad shows the animated loading and starts the ad load;
                            // showDramaA closes the page with a true result once the ad is
                            // created.
                            dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                                InnerBuyTracker.trackDialogClick(
                                    activityPageEntry,
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                )
                                showLoadingWithAni()
                                showDramaA()
                            }
                            dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                                InnerBuyTracker.trackDialogShow(
                                    activityPageEntry,
                                    lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                                )
                            }
                            dramaInnerPlayStayDialog?.buttonDesc = (lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + price)
                            dramaInnerPlayStayDialog?.show()
                        }
                    }
                }
            }
            msg
        }
        isPaying.set(false)
        InnerBuyTracker.trackPayResult(
            activityPageEntry,
            selectedGoodsConfig,
            payResult
        )
    }

    /**
     * 支付确认
     */
    private fun onConfirmClick(type: Int, itemModel: DramaModels.GoodsModel.GoodsConfig?) {
        if (onResumesCheckPayRunnable != null) {
            ThreadHelper.removeFromMain(onResumesCheckPayRunnable!!)
        }
        // PAY_TYPE_ONE is refused with a toast while AppHelper.isPermissionGrantedFor(context) is
        // false; this runs before the activity and goods checks.
        if (type == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE && !AppHelper.isPermissionGrantedFor(context)) {
            ToastHelper.show(context, lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
            return
        }
        val activity = activity ?: return
        val goods = itemModel ?: return
        // A type that matches neither constant leaves payMode as it was, so with payMode still -1
        // nothing is paid.
        if (type == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO) {
            payMode = 2
        } else if (type == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE) {
            payMode = 1
        }
        // compareAndSet lets only one caller through until orderWithCommodityCallback releases the
        // flag; a second tap during an order does nothing.
        if (payMode != -1 && isPaying.compareAndSet(
                false,
                true
            )
        ) {
            lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())

            presenter.payCommodity(activity, goods.commodityId, payMode)
            showPayLoading()
        }
    }

    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * Sets the base text and starts the dot loop; show() is first called from the tick 300 ms
     * later. Exceptions from the dialog are swallowed.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (_: Exception) {
        }
    }

    /**
     * Created once with a close action that reports a true result; with no activity it returns
     * without showing anything.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let { activity ->
                paySuccessDialog = DramaPaySuccessDialog(activity)
                paySuccessDialog?.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            } ?: return
        }
        paySuccessDialog?.show()
    }

    /**
     * Built once on first use; the open-now price and pay target are fixed from mGoodsList at that
     * time. Paying uses PAY_TYPE_TWO with that goods entry rather than the current selection,
     * leaving closes with false, and the close button is only tracked.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let { activity ->
                stayDialog = DramaInnerBuyStayDialog(activity)
                var monthPrice: DramaModels.GoodsModel.GoodsConfig? = null
                for (item in mGoodsList) {
                    if (item.memberType == 1) {
                        monthPrice = item
                        break
                    }
                }
                if (monthPrice == null && mGoodsList.isNotEmpty()) {
                    monthPrice = mGoodsList[0]
                }
                monthPrice?.let {
                    val price = if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice
                    stayDialog?.setOpenNowPrice(price ?: "")
                }
                stayDialog?.onPayCallback = Runnable {
                    InnerBuyTracker.trackDialogClick(
                        activityPageEntry,
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    )
                    if (monthPrice != null) {
                        onConfirmClick(DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO, monthPrice)
                    }
                }
                stayDialog?.onLeaveCallback = Runnable {
                    InnerBuyTracker.trackDialogClick(
                        activityPageEntry,
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                stayDialog?.onCloseCallback = Runnable {
                    InnerBuyTracker.trackDialogClick(
                        activityPageEntry,
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    )
                }
                stayDialog?.onShowCallback = Runnable {
                    InnerBuyTracker.trackDialogShow(
                        activityPageEntry,
                        lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
                    )
                }
            } ?: return
        }
        stayDialog?.show()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Handler messages are removed before dismissing, so a queued tick cannot show the dialog
     * again afterwards.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    // 显示广告
    private fun showDramaA() {
        dramaA?.let { adLoadManager ->
            adLoadManager.setAdListener(object : EmptyCallback() {
                override fun onCreate() {
                    super.onCreate()
                    hideLoading()
                    adLoadManager.showWithoutTip(activity)
                    onCloseCallback(true)
                }

                override fun onDestroy() {
                    super.onDestroy()
                }

                override fun onMessage(msg: String?) {
                    super.onMessage(msg)
                    hideLoading()
                    showLoadingAutoHide(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))
                }

                override fun onFinish() {
                    super.onFinish()
                }
            })
            adLoadManager.loadWithDefaultTimeout()
        }
    }

    /**
     * Binds the ad parameters to the current activity and a fixed placement id.
     */
    private fun initDramaA() {
        val param = AdParam()
        param.activity = activity
        param.placementId = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
        dramaA = AdLoadManager(param)
    }

    /**
     * The show is delayed 300 ms, and removing earlier messages first means a newer call replaces
     * a pending show.
     */
    private fun showLoading(msg: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(msg)
                loadingV2Dialog.show()
            }, 300)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Hides 1000 ms after the call; with the 300 ms show delay the hint is visible for about 700
     * ms.
     */
    private fun showLoadingAutoHide(msg: String) {
        showLoading(msg)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Set only when an order succeeds; after that, back never shows the stay dialog.
     */
    private var isPaySuccess = false

    /**
     * Sets the base hint and starts the dot loop; the dialog is first shown by the tick 300 ms
     * later.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.apply {
                setHint(loadingV2DialogTitleNew)
            }
            loadingV2DialogTitle()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Clears pending shows and dot ticks before dismissing, so neither can show the dialog again.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.apply {
                setHint("")
                dismiss()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Every 300 ms a dot is appended until the text contains a fixed substring, then the text goes
     * back to a fixed base; each tick reposts itself and re-shows the dialog, so only clearing the
     * handler stops it.
     */
    private fun loadingPayV2DialogTitle() {
        loadingPayV2DialogHandler.postDelayed(300) {
            if (loadingV2PayDialogTitleNew.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                loadingV2PayDialogTitleNew = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew += "."
            }
            loadingPayV2Dialog.apply {
                showDesc(loadingV2PayDialogTitleNew)
                show()
            }
            loadingPayV2DialogTitle()
        }
    }

    /**
     * Same loop for the ad loading dialog; hideLoading stops it.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed(300) {
            if (loadingV2DialogTitleNew.contains(lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.apply {
                setHint(loadingV2DialogTitleNew)
                show()
            }
            loadingV2DialogTitle()
        }
    }

    /**
     * Back is always consumed. The customer view closes first if it is open, then test users get
     * the stay dialog once when not yet paid, and otherwise the page closes with a false result.
     */
    override fun onBackPressed(): Boolean {
        val customerDialog = dramaCustomer1Dialog
        if (customerDialog != null && customerDialog.dismissWithAnimation()) {
            return true
        }

        // 检查测试用户逻辑
        if (UserGroupTestManager.getInstanceLazy().checkTestUser() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }

        onCloseCallback(false)
        return true
    }

    /**
     * After returning with a PAY_TYPE_ONE order still open, a status refresh is scheduled 2000 ms
     * later; it runs only if the order is still open then, and orderWithCommodityCallback cancels
     * it.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            if (onResumesCheckPayRunnable != null) {
                ThreadHelper.removeFromMain(onResumesCheckPayRunnable!!)
            }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimber("")
                    }
                }
                ThreadHelper.postToMainDelayed(onResumesCheckPayRunnable!!, 2000)
            }
        }
    }

    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let { recyclerView ->
            recyclerView.layoutManager = object : GridLayoutManager(recyclerView.context, 3) {
                override fun canScrollVertically() = false
            }
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_goods_holder_b,
                            parent,
                            false
                        )
                    )
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener is set again on each bind; it reads mGoodsList with the bound
                    // position, un-highlights the previous cell only when its holder is still
                    // present, and stores bindingAdapterPosition as the new selection.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val tag = TAG
                        val lastSelectedInfo = lil11lll.li1llI1ll(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            (recyclerView.findViewHolderForAdapterPosition(mGoodsSelectedPosition) as? InnerBuyGoodsHolder)?.setSelected(false)
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    // Binds texts only; highlighting is changed only by clicks.
                    holder.onBind(mGoodsList[position])
                    // 限时折扣倒计时
                    if (UserGroupTestManager.getInstanceLazy().checkTestUser() && position == 0) {
                        holder.setExpireTimeCallback { time ->
                            dramaInnerPlayStayDialog?.expireTime = time
                        }
                    }
                    holder.setExpireTimeCallback { time ->
                        stayDialog?.setExpireTime(time)
                    }
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                // Forwards attach and detach so each cell's countdown runs only while it is on
                // screen.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            recyclerView.adapter = goodsAdapter
        }
    }

    /**
     * 确认购买按钮动画
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let { v ->
            if (v.animation == null) {
                v.animation = ScaleAnimation(1f, 1.05f, 1f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 300
                    repeatMode = Animation.REVERSE
                    repeatCount = -1
                }
            }
            if (v.animation.hasStarted()) {
                v.animation.cancel()
            }
            v.animation.start()
        }
    }
}
