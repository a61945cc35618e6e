/*
 * Runs an in-app purchase page with a drama carousel on top, a three-column goods grid, pay-way
 * selectors and a pulsing confirm button. onViewCreated wires the clicks and asks the presenter
 * for carousel dramas and goods. The InnerBuyView methods carouselDramasCallback and
 * goodsListCallback build the two adapters from the lists they receive. The first goods item is
 * then clicked in code, so goodsSelectedCallback sets the price, the protocol text and the pay-way
 * views before the user acts. Confirm goes to onConfirmClick, which starts presenter.payCommodity
 * behind the isPaying flag, and orderWithCommodityCallback ends the attempt. Closing always goes
 * through onCloseCallback, sometimes after a one-time stay dialog.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppHelper
import unnamed.AppStatStore
import unnamed.BlurImageLoader
import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DimensionUtils
import unnamed.InnerBuyTracker
import unnamed.InnerBuyView
import unnamed.RouterHelper
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ToastHelper

/**
 * Registered as an ARouter route. The host learns the outcome only through onCloseCallback, which
 * reports to mInnerBuyCallback from the base class.
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(),
    InnerBuyView {

    /**
     * Filled by ARouter injection from the "activity_page_entry" key. Every InnerBuyTracker call
     * below passes it as its first argument, and dramaCustomer1Dialog receives it too.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry: String = ""


    /**
     * Each lazy lookup runs on first access and keeps whatever it found, null included. These
     * properties must therefore first be read after the fragment view exists, which onViewCreated
     * guarantees for the ones it touches.
     */
    private val backView by lazy {
        view?.findViewById<View>(R.id.back_view)
    }

    private val customerServiceView by lazy {
        view?.findViewById<View>(R.id.customer_service_view)
    }

    private val dramaCoverBgIv by lazy {
        view?.findViewById<ImageView>(R.id.drama_cover_bg_iv)
    }

    private val viewPager by lazy {
        view?.findViewById<ViewPager2>(R.id.view_pager)
    }

    private val dramaNameTv by lazy {
        view?.findViewById<TextView>(R.id.drama_name_tv)
    }

    private val dramaDescTv by lazy {
        view?.findViewById<TextView>(R.id.drama_desc_tv)
    }

    private val goodsRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.goods_recycler_view)
    }

    private val payWayOneAlipayCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl)
    }

    private val payWayOneWechatCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl)
    }

    private val payWayTwoLl by lazy {
        view?.findViewById<LinearLayout>(R.id.pay_way_two_ll)
    }

    private val payWayTwoAlipayCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl)
    }

    private val payWayTwoWechatCl by lazy {
        view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl)
    }

    private val payWayTwoAlipaySelectV by lazy {
        view?.findViewById<View>(R.id.pay_way_two_alipay_select_v)
    }

    private val payWayTwoWechatSelectV by lazy {
        view?.findViewById<View>(R.id.pay_way_two_wechat_select_v)
    }

    private val confirmTv by lazy {
        view?.findViewById<TextView>(R.id.confirm_tv)
    }

    private val protocolTextTv by lazy {
        view?.findViewById<TextView>(R.id.protocol_text_tv)
    }

    private val productDescTv by lazy {
        view?.findViewById<TextView>(R.id.product_desc_tv)
    }
    private val tvZfb1 by lazy {
        view?.findViewById<TextView>(R.id.tv_zfb1)
    }
    private val tvZfb2 by lazy {
        view?.findViewById<TextView>(R.id.tv_zfb2)
    }
    private val tvWx1 by lazy {
        view?.findViewById<TextView>(R.id.tv_wx1)
    }
    private val tvWx2 by lazy {
        view?.findViewById<TextView>(R.id.tv_wx2)
    }

    /**
     * Unlike the stay and success dialogs, this is a view found in the page layout by id. It is
     * wired with attach in onViewCreated and shown through bind.
     */
    private val dramaCustomer1Dialog by lazy {
        view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * Backs the carousel adapter. carouselDramasCallback replaces its contents wholesale, and
     * onPageSelected reads it by adapter position to fill the name, description and blurred
     * background.
     */
    private val mDramaItemList: MutableList<DramaItem> = arrayListOf()
    /**
     * Created in onViewCreated with the arguments 8f and 0.8f. It blurs the page background and
     * loads cover images in InnerBuyDramaHolder, and onDestroy clears its cache.
     */
    private var blurHelper: BlurImageLoader? = null

    // 选中电视剧
    private var dramaLooper: Disposable? = null
    /**
     * Adapter position of the page last reported by onPageSelected. The edge jumps in
     * onPageScrollStateChanged and the next page chosen by startDramaLoop both depend on it.
     */
    private var dramaCurPosition = 0

    // 处于轮播操作中
    private var isDramaDragging = false
    /**
     * Time the last drag started. startDramaLoop skips a tick until 3000 ms have passed since
     * then, while 0 means no drag has happened yet.
     */
    private var touchTimeMillis: Long = 0


    /**
     * Built in setUpViewPager; its itemCount is the count used by the edge-jump rule and by the
     * auto-advance bound.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    /**
     * The RecyclerView inside ViewPager2, taken from child 0. onPageSelected needs it to find page
     * holders and toggle their cover backgrounds.
     */
    private var viewPagerRecyclerView: RecyclerView? = null

    // 初始化选中的索引
    private var isInitSelected = true

    // 初始选中索引
    private var dramaDefaultSelectedPosition = 1


    /**
     * Set by setUpGoodsRecyclerView over mGoodsList.
     */
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private val mGoodsList: MutableList<DramaModels.GoodsModel.GoodsConfig> = arrayListOf()
    /**
     * Goods used by the confirm button and the customer dialog. goodsSelectedCallback assigns it
     * before calling checkPayTypeViewShow, which reads it.
     */
    private var selectedGoodsConfig: DramaModels.GoodsModel.GoodsConfig? = null
    /**
     * Adapter position of the highlighted goods item, where -1 means none yet. The click handler
     * uses it to clear the previous highlight.
     */
    private var mGoodsSelectedPosition = -1

    // 选中的支付方式
    private var selectedPayType = 0

    /**
     * Allows one payment request at a time. onConfirmClick sets it with compareAndSet and
     * orderWithCommodityCallback clears it. While it is set, onResume may schedule a membership
     * refresh.
     */
    private val isPaying = AtomicBoolean(false)

    // 加载动画
    private var loadingV2DialogTitleNew = ""
    /**
     * First access needs a non-null context because of the !!, which holds once the fragment is
     * attached, when showLoadingWithAni first runs.
     */
    private val loadingV2Dialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }
    /**
     * Main-looper handler that runs the repeating loading-text tick. hideLoading and onDestroy
     * remove everything queued on it.
     */
    private val loadingV2DialogHandler by lazy {
        Handler(
            Looper.getMainLooper()
        )
    }

    /**
     * Built once by showStayDialog and reused; orderWithCommodityCallback dismisses it on success,
     * and the first goods holder feeds it countdown text.
     */
    var stayDialog: DramaInnerBuyStayDialog? = null

    // 是否有挽留弹窗
    private var isHadShowStayDialog = false

    // 是否支付成功
    private var isPaySuccess = false
    /**
     * Created lazily by showPaySuccessDialog; onDestroy dismisses and drops it.
     */
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * -1 until the first accepted confirm, then 2 for PAY_TYPE_TWO or 1 for PAY_TYPE_ONE. It is
     * never reset, and onResume acts only when it is 1.
     */
    private var payMode = -1

    /**
     * Pending delayed membership check from onResume. A new confirm, a later onResume and the
     * order result all remove it first, so at most one is queued.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    interface InnerBuyClosedCallback {
        fun onInnerBuyClosed(fragment: Fragment, resultOk: Boolean)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppStatStore.recordLifeOpen()
        // An empty click listener makes the root view consume taps, so they do not reach views
        // underneath the fragment.
        view.setOnClickListener {  }
        activity?.let {
            // 设置系统导航条颜色
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))

        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        // Page-show tracking runs on the shared task executor, not inline in view creation.
        ComponentManager.instance.taskExecutor().execute {
            InnerBuyTracker.trackPageShow(activityPageEntry)
        }

        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Closes at once for users outside the test group, after the stay dialog has been shown
        // once, or after a successful payment. Otherwise it sets the flag and shows the stay
        // dialog, which happens at most once per fragment. onBackPressed repeats the same rule.
        backView?.setOnClickListener {
            if (!UserGroupTestManager.getInstanceLazy().checkTestUser() || isHadShowStayDialog || isPaySuccess) {
                onCloseCallback(false)
            } else {
                isHadShowStayDialog = true
                showStayDialog()
            }
        }
        customerServiceView?.setOnClickListener {
            RouterHelper.navigateWithParams(
                DramaRouterPath.getDetailPath(),
                null
            )
        }
        // The single-option layouts only record the pay type. They have no selection indicator
        // because just one option is visible.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO
        }
        // The two-option row records the type and swaps both indicator backgrounds.
        // checkPayTypeViewShow calls performClick on these to apply its default choice.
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
        // The click is tracked even when no goods are selected, and then nothing else happens. For
        // memberType 1 goods in the customer-dialog group, the customer dialog is shown instead of
        // paying, and its attach callback later calls onConfirmClick.
        confirmTv?.setOnClickListener {
            val goodsConfig = selectedGoodsConfig
            InnerBuyTracker.trackConfirmClick(activityPageEntry, selectedGoodsConfig)
            goodsConfig?.let {
                if (it.memberType == 1 && UserGroupTestManager.getInstanceLazy().isCustomerDialogGroup()) {
                    dramaCustomer1Dialog?.bind(selectedGoodsConfig, activityPageEntry)
                    return@setOnClickListener
                }
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        // Opens the detail page through DramaRouterPath.
        view.findViewById<View>(R.id.customer_service_view)!!.setOnClickListener {
            DramaRouterPath.openDetailPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        blurHelper = BlurImageLoader(8f, 0.8f)

        // Both loads are started together and may complete in any order, because the carousel and
        // the goods grid do not depend on each other.
        presenter.requestCarouselDramas()
        presenter.loadGoodsList()
        startConfirmBtnAnimator()

        activity?.let {
            // The callback reads selectedPayType and selectedGoodsConfig when it fires, not when
            // it is attached, so it pays for whatever is selected at that moment.
            dramaCustomer1Dialog?.attach(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }

        }


        AppStatStore.saveOpenDate()
    }

    /**
     * Lays out mGoodsList as a three-column vertical grid with 12dp spacing each way.
     * goodsListCallback calls it after each non-empty list.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let {
            it.layoutManager = GridLayoutManager(
                it.context,
                3, RecyclerView.VERTICAL, false
            )
            it.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    val view = LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_goods_holder,
                        parent, false
                    )
                    return InnerBuyGoodsHolder(view)
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener reads mGoodsList with the position captured at bind time but
                    // stores bindingAdapterPosition as the new selection. It highlights this
                    // holder and reports the goods first, so goodsSelectedCallback runs before the
                    // old highlight is cleared.
                    holder.itemView.setOnClickListener { _ ->
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val message: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            .toString() + mGoodsSelectedPosition
                        // Only a holder that is currently laid out can be found here, so the
                        // previous highlight is cleared only when its item is on screen.
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val lastHolder =
                                it.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (lastHolder is InnerBuyGoodsHolder) {
                                lastHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    // For test users the first item forwards its countdown text to the stay
                    // dialog. The callback stays null for every other item.
                    if (UserGroupTestManager.getInstanceLazy().checkTestUser() && position == 0) {
                        holder.expireTimeCallback = { message: String ->
                            stayDialog?.setExpireTime(message)
                        }
                    }
                }

                // Countdowns start when an item attaches and stop when it detaches, so timers tick
                // only for items in the window.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            it.adapter = goodsAdapter
        }
    }

    /**
     * Configures the ViewPager2 carousel and its adapter, then jumps to
     * dramaDefaultSelectedPosition without animation. carouselDramasCallback calls it for each
     * non-empty list.
     */
    private fun setUpViewPager() {
        viewPager?.let { vp ->
            vp.apply {
                offscreenPageLimit = 1
                // 加paddingStart、paddingEnd才能让前后view露出来
                (getChildAt(0) as RecyclerView).run {
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_85).let {
                        setPadding(it, 0, it, 0)
                    }
                    clipToPadding = false
                    viewPagerRecyclerView = this
                }

                // 设置动画效果
                setPageTransformer(InnerBuyViewPagerTransformer())
                // 注册viewpager滑动监听器
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // Any state other than dragging clears the flag, so both settling and idle
                        // count as not dragging for the auto-advance check.
                        if (ViewPager2.SCROLL_STATE_DRAGGING == state) {
                            isDramaDragging = true
                            touchTimeMillis = System.currentTimeMillis()
                        } else {
                            isDramaDragging = false
                        }
                        val count = viewPagerAdapter?.itemCount ?: 0
                        // Once scrolling stops with at least six pages, the first two and last two
                        // positions jump without animation toward the middle. With 10 pages, 0
                        // goes to 6, 1 to 7, 8 to 2 and 9 to 3, so the carousel never rests on an
                        // edge page.
                        if (ViewPager2.SCROLL_STATE_IDLE == state && count >= 6) {
                            if (dramaCurPosition == 0) {
                                vp.setCurrentItem(count - 4, false)
                            } else if (dramaCurPosition == 1) {
                                vp.setCurrentItem(count - 3, false)
                            } else if (dramaCurPosition == count - 2) {
                                vp.setCurrentItem(2, false)
                            } else if (dramaCurPosition == count - 1) {
                                vp.setCurrentItem(3, false)
                            }
                        }
                    }

                    // Moves the cover highlight from the previous page holder to the new one. It
                    // then shows the new item's title, its coverUrl as the description, and its
                    // playUrl blurred behind the page.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        val lastSelectedIndex = dramaCurPosition
                        dramaCurPosition = position
                        viewPagerRecyclerView?.run {
                            (findViewHolderForAdapterPosition(lastSelectedIndex) as? InnerBuyDramaHolder)?.hideCoverBg()


                            // The first selection comes from setCurrentItem right after the
                            // adapter is set, before any holder is laid out. Posting lets the
                            // lookup run after layout; later selections find their holder
                            // directly.
                            if (isInitSelected) {
                                post {
                                    (findViewHolderForAdapterPosition(
                                        dramaCurPosition
                                    ) as? InnerBuyDramaHolder)?.showCoverBg()
                                }
                            } else {
                                (findViewHolderForAdapterPosition(
                                    dramaCurPosition
                                ) as? InnerBuyDramaHolder)?.showCoverBg()
                            }
                        }
                        if (dramaCurPosition < mDramaItemList.size) {
                            mDramaItemList.getOrNull(dramaCurPosition).run {
                                dramaNameTv?.text = this?.title ?: ""
                                dramaDescTv?.text = this?.coverUrl ?: ""
                                val dramaItem = this
                                dramaCoverBgIv?.run {
                                    if (!TextUtils.isEmpty(dramaItem?.playUrl)) {
                                        blurHelper?.display(this, dramaItem?.playUrl!!)
                                    }
                                }
                            }
                        }
                        if (isInitSelected) {
                            isInitSelected = false
                        }
                    }
                })
                // 设置adapter
                viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): InnerBuyDramaHolder {
                        val itemView = LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_drama_holder,
                            parent, false
                        )
                        return InnerBuyDramaHolder(itemView)
                    }

                    // Positions past the list bind null, which leaves the holder's views as they
                    // were.
                    override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                        holder.onBind(
                            if (position < mDramaItemList.size) mDramaItemList[position] else null
                        )
                    }

                    override fun getItemCount(): Int {
                        return mDramaItemList.size
                    }
                }
                adapter = viewPagerAdapter
                // dramaDefaultSelectedPosition is 1 unless carouselDramasCallback replaced it with
                // the delivered centerPosition.
                setCurrentItem(dramaDefaultSelectedPosition, false)
            }
        }
    }


    /**
     * Always returns true, so back never leaves by default handling. An open customer dialog is
     * dismissed first; otherwise the same close-or-stay rule as the back view applies.
     */
    override fun onBackPressed(): Boolean {

        if (dramaCustomer1Dialog?.dismissWithAnimation() == true) return true;

        if (!UserGroupTestManager.getInstanceLazy().checkTestUser() || isHadShowStayDialog || isPaySuccess) {
            onCloseCallback(false)
        } else {
            isHadShowStayDialog = true
            showStayDialog()
        }

        return true
    }

    /**
     * The parameter shadows the field of the same name. Only the success dialog's close passes
     * true, and every other close reports false.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        InnerBuyTracker.trackClose(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)
    }

    /**
     * i is the pay type. PAY_TYPE_ONE is refused with a toast when
     * AppHelper.isPermissionGrantedFor fails. A null activity or goods returns quietly, and an
     * unknown type leaves payMode as it was, so nothing is sent while it is still -1.
     */
    private fun onConfirmClick(i: Int, goodsConfig: DramaModels.GoodsModel.GoodsConfig?) {
        if (onResumesCheckPayRunnable != null) {
            ThreadHelper.removeFromMain(onResumesCheckPayRunnable!!)
        }
        if (i == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE && !AppHelper.isPermissionGrantedFor(
                context
            )
        ) {
            ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val activity = activity ?: return
        goodsConfig ?: return

        if (i == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO) {
            payMode = 2
        } else if (i == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE) {
            payMode = 1
        }

        if (payMode != -1) {
            // compareAndSet lets exactly one request through until orderWithCommodityCallback
            // clears the flag. For example, a quick second tap, or the stay dialog's pay during a
            // payment, is ignored.
            if (isPaying.compareAndSet(false, true)) {
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                presenter.payCommodity(
                    activity,
                    goodsConfig.commodityId,
                    payMode
                )
                showLoading()
            }
        }
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Clearing the handler first stops the self-rescheduling text tick, which would otherwise show
     * the dialog again 300 ms later.
     */
    private fun hideLoading() {
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    /**
     * Sets the starting text and starts the tick loop. Any exception from showing the dialog is
     * swallowed, so a failure here does not stop the payment call already made.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (anr: Exception) {
        }
    }

    /**
     * Every 300 ms it either resets the text when it already contains a marker or appends one dot.
     * It then shows the dialog again and schedules itself, repeating until hideLoading or
     * onDestroy clears the handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed(
            {
                if (loadingV2DialogTitleNew.contains(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                ) {
                    loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew = "$loadingV2DialogTitleNew."
                }
                loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
                loadingV2Dialog.show()
                loadingV2DialogTitle()
            },
            300
        )
    }

    /**
     * Releases the blur cache, the button animation, the carousel timer, the loading tick and the
     * success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clearCache()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Applies only when payMode is 1 and a payment is still outstanding on return to the page. Two
     * seconds later, if still paying, it asks the presenter to refresh the membership, and any
     * earlier scheduled check is removed first.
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
                        presenter.startRefreshMemberUserTimber( "")
                    }
                }
                ThreadHelper.postToMainDelayed(onResumesCheckPayRunnable!!, 2000)
            }
        }
    }

    /**
     * Advances the carousel one page every 3000 ms on the main thread, skipping ticks during a
     * drag or within 3 s of one. It never passes the last page, and the idle edge jump keeps it
     * cycling. With 10 pages, auto-scrolling from 7 to 8 is followed by a jump to 2.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!isDramaDragging && (touchTimeMillis <= 0 || System.currentTimeMillis() - touchTimeMillis >= 3000L)) {
                    val nextPos = dramaCurPosition + 1
                    if (nextPos < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(nextPos, true)
                    }
                } else {
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + isDramaDragging + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + (System.currentTimeMillis() - touchTimeMillis)
                }
            }
    }

    /**
     * An empty list leaves the carousel untouched. Otherwise the list is replaced and the pager
     * rebuilt, and the loop is started from the task executor, with observeOn delivering its ticks
     * on the main thread.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (!dramaItemList.isNullOrEmpty()) {
            dramaDefaultSelectedPosition = centerPosition

            mDramaItemList.run {
                clear()
                addAll(dramaItemList)
            }
            setUpViewPager()

            ComponentManager.instance.taskExecutor().execute {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * An empty list is ignored. Otherwise the grid is rebuilt and, once layout has produced the
     * first holder, it is clicked in code, which selects it and calls goodsSelectedCallback.
     */
    override fun goodsListCallback(goodsList: List<DramaModels.GoodsModel.GoodsConfig>) {
        if (!goodsList.isNullOrEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.post {
                // 选中第一个索引
                val firstHolder = goodsRecyclerView?.findViewHolderForAdapterPosition(0)
                if (firstHolder is InnerBuyGoodsHolder) {
                    firstHolder.itemView.performClick()
                }
            }
        }
    }

    /**
     * Runs for each goods click. The price comes from firstPrice when non-empty, then unitPrice,
     * then an empty string. For example, firstPrice "" with unitPrice "9.9" puts 9.9 before the
     * suffix on the confirm button.
     */
    fun goodsSelectedCallback(goodsConfig: DramaModels.GoodsModel.GoodsConfig) {
        selectedGoodsConfig = goodsConfig
        checkPayTypeViewShow(goodsConfig)
        // 价格展示逻辑
        var price = if (!TextUtils.isEmpty(goodsConfig.firstPrice))
            goodsConfig.firstPrice else goodsConfig.unitPrice
        price = price ?: ""
        confirmTv?.text = "$price" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // memberType 1 goods get the paired link text, hidden for the customer-dialog group. Every
        // other goods gets the single link text, always visible. LinkMovementMethod makes the
        // spans clickable, and the transparent highlight hides the tap flash.
        if (goodsConfig.memberType == 1) {
            if (UserGroupTestManager.getInstanceLazy().isCustomerDialogGroup()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.run {
                text = DramaStringUtil.buildPairedLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.run {
                text = DramaStringUtil.buildLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                setHighlightColor(Color.TRANSPARENT)
            }
        }

        if (!TextUtils.isEmpty(goodsConfig.subDesc)) {
            productDescTv?.run {
                text = goodsConfig.subDesc
                visibility = View.VISIBLE
            }
        } else {
            productDescTv?.visibility = View.GONE
        }

        // 商品选中统计
        ComponentManager.instance.taskExecutor().execute {
            InnerBuyTracker.trackGoodsSelected(activityPageEntry, goodsConfig)
        }
    }

    /**
     * Cancels any pending resume check and stops the loading dialog. Success marks the page paid,
     * hides the stay dialog and shows the success dialog. Failure toasts the given message or a
     * default one. isPaying is cleared on both paths before the result is tracked.
     */
    override fun orderWithCommodityCallback(success: Boolean, errMsgOrOrderId: String?) {
        if (onResumesCheckPayRunnable != null) {
            ThreadHelper.removeFromMain(onResumesCheckPayRunnable!!)
        }
        var payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            showPaySuccessDialog()
        } else {
            if (TextUtils.isEmpty(errMsgOrOrderId)) {
                ToastHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.showToast(context, errMsgOrOrderId)
                payResult = errMsgOrOrderId ?: ""
            }
        }
        isPaying.set(false)
        InnerBuyTracker.trackPayResult(activityPageEntry, selectedGoodsConfig, payResult)
    }

    /**
     * Builds the dialog once, and only when an activity is attached. It picks the first memberType
     * 1 goods, else the first goods, for the shown price. Its pay action always uses PAY_TYPE_TWO
     * with that goods, whatever is selected on the page.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it)
                var goodsConfig: DramaModels.GoodsModel.GoodsConfig? = null
                for (g1 in mGoodsList) {
                    if (g1.memberType == 1) {
                        goodsConfig = g1
                        break
                    }
                }
                if (goodsConfig == null && mGoodsList.isNotEmpty()) {
                    goodsConfig = mGoodsList[0]
                }
                goodsConfig?.let { config ->
                    stayDialog!!.setOpenNowPrice((if (!TextUtils.isEmpty(config.firstPrice)) config.firstPrice else config.unitPrice) ?: "")
                }

                stayDialog!!.onPayCallback = Runnable {
                    InnerBuyTracker.trackStayDialogClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    goodsConfig?.let { it1 ->
                        onConfirmClick(DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO, it1)
                    }
                    null
                }
                stayDialog!!.onLeaveCallback = Runnable {
                    InnerBuyTracker.trackStayDialogClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onCloseCallback(false)
                    null
                }
                // Closing the stay dialog is only tracked; the page stays open, and
                // isHadShowStayDialog makes the next back close it.
                stayDialog!!.onCloseCallback = Runnable {
                    InnerBuyTracker.trackStayDialogClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    null
                }
                stayDialog!!.onShowCallback = Runnable {
                    InnerBuyTracker.trackStayShow(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    null
                }
            }
        }
        stayDialog?.show()
    }

    private fun hideStayDialog(){
        stayDialog?.dismiss()
    }

    /**
     * Pulses the button between 1.0 and 1.05 scale about its centre. Each direction takes 300 ms,
     * reversing forever. The animation is created once and restarted when it has already started.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.run {
            if (animation == null) {
                animation =
                    ScaleAnimation(
                        1f,
                        1.05f,
                        1f,
                        1.05f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    )
                animation.duration = 300L
                animation.repeatMode = Animation.REVERSE
                animation.repeatCount = Animation.INFINITE
            }
            if (animation.hasStarted()) {
                animation.cancel()
            }
            animation.start()
        }

    }

    /**
     * With both pay types, the two-option row is shown. A non-zero payType takes the goods'
     * default; a PAY_TYPE_ONE default without permission falls back to PAY_TYPE_TWO when allowed;
     * any other leftover value becomes PAY_TYPE_ONE. Then the matching option is clicked in code.
     */
    private fun checkPayTypeViewShow(goodsConfig: DramaModels.GoodsModel.GoodsConfig) {
        if (goodsConfig.hasPayTypeTwo() && goodsConfig.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            // When payType is 0, the previous selectedPayType is kept. For example, a TWO chosen
            // on earlier goods stays selected for these goods.
            if (selectedGoodsConfig != null && selectedGoodsConfig!!.payType != 0) {
                selectedPayType = selectedGoodsConfig!!.getDefaultPayType()
                // 如果默认选中微信支付 但是有没有微信APP权限， 则切换为支付宝支付
                if (selectedPayType == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE && !AppHelper.isPermissionGrantedFor(
                        context
                    ) &&
                    selectedGoodsConfig!!.payTypes.contains(DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO)
                ) {
                    selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO
                }
            }

            if (selectedPayType != DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_TWO &&
                selectedPayType != DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE
            ) {
                // 不是微信和支付宝 默认勾选微信
                selectedPayType = DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE
            }
            if (selectedPayType == DramaModels.GoodsModel.GoodsConfig.PAY_TYPE_ONE) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else {
            // With one pay type, only that option is shown and clicked. With neither, the views
            // and selectedPayType keep their previous state.
            if (goodsConfig.hasPayTypeTwo()) {
                payWayOneAlipayCl?.visibility = View.VISIBLE
                payWayOneAlipayCl?.performClick()
                payWayOneWechatCl?.visibility = View.GONE
                payWayTwoLl?.visibility = View.GONE
            } else if (goodsConfig.hasPayTypeOne()) {
                payWayOneAlipayCl?.visibility = View.GONE
                payWayOneWechatCl?.visibility = View.VISIBLE
                payWayOneWechatCl?.performClick()
                payWayTwoLl?.visibility = View.GONE
            }

        }
    }

    /**
     * Created once while an activity is attached. Closing it reports success to the host through
     * onCloseCallback(true).
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            if (activity != null) {
                paySuccessDialog = DramaPaySuccessDialog(activity!!)
                paySuccessDialog?.closeRunnable = Runnable { onCloseCallback(true) }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Nested, not inner, so it cannot reach the fragment. Its only outward link is
     * expireTimeCallback, which the adapter sets for the first item for test users.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mBean: DramaModels.GoodsModel.GoodsConfig? = null
        private var timberDisposable: Disposable? = null
        var expireTimeCallback: ((message: String) -> Unit)? = null

        private val goodsPriceSignTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_price_sign_tv)
        }
        private val goodsTagTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_tag_tv)
        }
        private val itemBgCl by lazy {
            itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl)
        }
        private val goodsNameTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_name_tv)
        }
        private val goodsPriceTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_price_tv)
        }
        private val goodsOriginPriceTv by lazy {
            itemView.findViewById<TextView>(R.id.goods_origin_price_tv)
        }

        // 原价选中颜色
        private val originPriceSelectedColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 原价未选中颜色
        private val originPriceUnSelectedColor =
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * The tag gets the hot drawable only when icon equals the fixed marker string, and it is
         * hidden when tips is empty. The name falls back to commodityName when showCommodityName
         * is empty, and the price takes firstPrice before unitPrice, as on the confirm button.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(goodsConfig: DramaModels.GoodsModel.GoodsConfig) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            mBean = goodsConfig

            goodsTagTv?.run {
                if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == goodsConfig.icon) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                        null, null, null
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }

            if (TextUtils.isEmpty(goodsConfig.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.run {
                    text = goodsConfig.tips
                    visibility = View.VISIBLE
                }
            }
            goodsNameTv?.run {
                text = if (TextUtils.isEmpty(goodsConfig.showCommodityName)) goodsConfig.commodityName else goodsConfig.showCommodityName
            }
            goodsPriceTv?.run {
                // 价格展示逻辑
                text = (if (TextUtils.isEmpty(goodsConfig.firstPrice)) goodsConfig.unitPrice else goodsConfig.firstPrice) ?: ""
            }
        }


        /**
         * Test users get the shared countdown from AppStatStore. Other users count down to each
         * goods' own expireTime.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        fun setSelected(isSelected: Boolean) {
            if (isSelected) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

        /**
         * A missing expireTime counts as 0 and is treated as already expired. An expired or
         * missing time stops the timer and shows the original price struck through, or plain text
         * when there is none. A future time starts the countdown.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()

                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            } else {
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Only memberType 1 goods count down, to the shared AppStatStore expiry. When 600000 ms or
         * less remain, for example five minutes, the expiry is reset and read again. Other goods
         * show the original-price text like an expired item.
         */
        private fun checkExpireTimber2() {
            // 只处理 goodsType 为 1 的商品,到了时间重置
            if (mBean != null && mBean!!.memberType == 1) {
                val instance = AppStatStore
                // 剩余不足十分钟，重置时间
                var expireTime = instance.expireTime
                if (expireTime - System.currentTimeMillis() <= 10 * 60 * 1000) {
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )

                    instance.resetExpireTime()
                    expireTime = instance.expireTime
                }
                // 处理倒计时
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            }
        }

        @SuppressLint("CheckResult")
        private fun startTimber(expireTime: Long) {
            // The first tick fires one second after subscribing, so until then the view keeps the
            // text set before it.
            timberDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val leftTime = expireTime - System.currentTimeMillis()
                    if (leftTime > 0) {
                        // Days are split off and dropped from the text, so hours wrap within a
                        // day. For example, 90061000 ms gives day 1, hour 1, min 1 and second 1,
                        // which is shown as 01:01:01.
                        val day = leftTime / 86400000
                        val hour = leftTime / 3600000 - day * 24
                        val min = leftTime / 60000 - day * 24 * 60 - hour * 60
                        val second = leftTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
                        val content = "${if (hour < 10) "0$hour" else hour.toString()}:" +
                            "${if (min < 10) "0$min" else min.toString()}:" +
                            (if (second < 10) "0$second" else second.toString())
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = content
                        if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                            expireTimeCallback?.invoke(content)
                        }
                    } else {
                        // At expiry the fixed text is shown, test users forward it through the
                        // callback, and the subscription disposes itself.
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (UserGroupTestManager.getInstanceLazy().checkTestUser()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }
    }

    /**
     * Inner so it can use the fragment's blurHelper. onPageSelected calls the cover-background
     * methods to mark the selected page.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val coverRiv by lazy {
            itemView.findViewById<RoundImageView>(R.id.cover_riv)
        }
        private val coverBgV by lazy {
            itemView.findViewById<View>(R.id.cover_bg_v)
        }
        private val playCountTv by lazy {
            itemView.findViewById<TextView>(R.id.play_count_tv)
        }

        /**
         * A null item or an empty playUrl leaves the earlier image in place. The play count is
         * formatted from heatNum by DecimalMath.
         */
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.run {
                val vCoverUrl = playUrl
                if (!TextUtils.isEmpty(vCoverUrl)) {
                    coverRiv?.run {
                        blurHelper?.load2(itemView.context, this, vCoverUrl)
                    }

                }

                playCountTv?.text = DecimalMath.formatCount(heatNum)
            }
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
    }

    /**
     * The presenter gets this fragment both as its view and as its callback.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            callback = this@DramaInnerBuyFragment
        }
    }
}
