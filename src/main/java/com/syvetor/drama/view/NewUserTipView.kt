/*
 * Shows a new-user tip: a ViewPager2 carousel of recommended dramas above a "free get" button with
 * an optional auto-play countdown. Calling setListener starts the flow: requestData fetches
 * recommendations, and once the matching dramas are resolved, onDataReady builds the pager,
 * adjusts the layout, reports onShow and starts the countdown. A button tap, a page tap or the
 * countdown reaching zero stops the ticker and asks needAd, which leads either to showDramaA (an
 * ad before the drama) or to goToWatch. currentIndex, episodeItems and dramaList are shared by
 * index across all these paths, and the showing flag keeps only one ad load in flight.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmOverloads
import unnamed.AdLoadManager
import unnamed.AdParam
import unnamed.DimensionUtils
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaModels.DramaEpisodes.DramaItem as DramaItem1
import unnamed.DramaTrackReporter
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.ThreadHelper

class NewUserTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Assigned first in init; every lazy view lookup below reads it, so none of them may be
     * touched before the inflate call.
     */
    private lateinit var inflatedView: View

    /**
     * Each lookup runs once on first access and is then cached; a missing id gives null, and the
     * ?. calls on it become no-ops.
     */
    private val tipRootCl: ViewGroup? by lazy {
        inflatedView.findViewById(R.id.tip_root_cl)
    }

    private val viewPager: ViewPager2? by lazy {
        inflatedView.findViewById(R.id.view_pager)
    }

    private val freeGetBtnCl: View? by lazy {
        inflatedView.findViewById(R.id.free_get_btn_cl)
    }

    private val freeGetTv: TextView? by lazy {
        inflatedView.findViewById(R.id.free_get_tv)
    }

    private val titleTv1: TextView? by lazy {
        inflatedView.findViewById(R.id.drama_new_user_tip_title_cl1)
    }

    private val videoIconIv: ImageView? by lazy {
        inflatedView.findViewById(R.id.video_icon_iv)
    }

    private val titleCl: ViewGroup? by lazy {
        inflatedView.findViewById(R.id.drama_new_user_tip_title_cl)
    }

    private val timeOutTv: TextView? by lazy {
        inflatedView.findViewById(R.id.free_get_btn_time_out_tv)
    }

    /**
     * The RecyclerView inside the ViewPager2, captured in setUpViewPager so onPageSelected can
     * reach the bound holders.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * The recommendations, one per page; their count drives getItemCount, and while the list is
     * empty setListener triggers a fetch.
     */
    private var episodeItems: MutableList<DramaItem1> = ArrayList()

    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null

    /**
     * The selected page, updated in onPageSelected; it indexes both episodeItems and dramaList,
     * and tracking reports it as currentIndex + 1.
     */
    private var currentIndex = 0

    private var listener: NewUserTipListener? = null

    /**
     * Set by showDramaA before an ad load and cleared only by resetAndDismiss, so a second load
     * cannot start while one is pending.
     */
    private var showing = AtomicBoolean(false)

    /**
     * Created lazily in showToastThenClose and reused on later calls.
     */
    var closeDialog: DramaCloseDialogView? = null

    /**
     * Replaced with a new manager each time showDramaA takes the ad path, even when the showing
     * guard then skips the load.
     */
    var adManager: AdLoadManager? = null

    private var delayDisposable: Disposable? = null

    private var loadingDialog: CoverPageLoadingDialog? = null

    private var dramaList: MutableList<DramaItem?> = ArrayList()

    /**
     * The page shown first; requestData overwrites it with the index of the last recommendation
     * whose center is 1, and it stays 1 if none is.
     */
    private var initialPosition = 1

    /**
     * Lets the first onPageSelected pass without the popup-click tracking; later selections are
     * tracked.
     */
    private var skipFirstSelect = true

    private var tickDisposable: Disposable? = null
    /**
     * Set from the guide-test code in init and read by checkBtnTimeOut; when false, the countdown
     * label stays hidden.
     */
    private var timeoutBtnEnabled = false

    /**
     * Filled from autoPlayDramaSec; it stays 0.0 until a config arrives, which keeps the countdown
     * off.
     */
    private var countdownSeconds = 0.0

    /**
     * Appended after the number of seconds in the countdown label.
     */
    var tipText = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The inflate must come first, because all lazy lookups depend on inflatedView.
     */
    init {
        inflatedView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_tip, this, true)

        freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        titleTv1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tipRootCl?.setOnClickListener {
            // 这里吞噬点击事件,防止底层失效点击穿透绑定
        }

        // For source type 1, the button label is handed to NewUserTipTextUpdater; any other type
        // gets a fixed label.
        DataCenter.getInstance().dramaSourceType { type ->
            if (type == 1) {
                DataCenter.getInstance().getWithdrawGuideTest(
                    NewUserTipTextUpdater(this)
                )
            } else {
                freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Code 1004 enables the countdown and uses the second title background. Codes 1101–1104
        // and 1106 enable it with the default background, and every other code disables it.
        // checkBtnTimeOut reads the flag later.
        DataCenter.getInstance().getWithdrawGuideTest {
            if (UserUtil.isCode1004(it)) {
                setTimeoutBtnEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                if (UserUtil.isCode1101(it)
                    || UserUtil.isCode1102(it)
                    || UserUtil.isCode1103(it)
                    || UserUtil.isCode1106(it)
                    || UserUtil.isCode1104(it)
                ) {
                    setTimeoutBtnEnabled(true)
                } else {
                    setTimeoutBtnEnabled(false)
                }
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }

        // The video icon on the button is shown only when needAd reports true.
        needAd {
            if (it) {
                videoIconIv?.visibility = VISIBLE
            } else {
                videoIconIv?.visibility = GONE
            }
        }

        // The ticker stops first, so the countdown cannot also fire onCountdownFinished after the
        // user has chosen.
        freeGetBtnCl?.setOnClickListener {
            // 关闭倒计时
            stopTicker()

            listener?.onItemClick()

            var dramaItem: DramaItem? = null
            // dramaList can be shorter than the pager, so an out-of-range index tracks a null
            // drama instead of throwing.
            if (currentIndex < dramaList.size) {
                dramaItem = dramaList[currentIndex]
            }
            DramaTrackReporter.trackActivity51WithPopup(
                dramaItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                currentIndex + 1,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            DramaEventTracker.trackPopupButtonClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                dramaItem
            )
            needAd(NewUserTipToggleCallback(this))
        }

        // The navigation bar turns black while the tip is up; goToWatch sets it back to white.
        if (context is Activity) {
            BarUtils.setNavBarColor(context, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    /**
     * interval emits 0, 1, 2, … one second apart, and each tick shows countdownSeconds − 1 − tick.
     * With 5.0, checkBtnTimeOut shows 5 and ticks 0..4 show 4, 3, 2, 1, 0; at 0 the ticker stops
     * and the countdown finishes.
     */
    private fun startTicker() {
        tickDisposable = Observable.interval(
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick: Long ->
                val percent = countdownSeconds - 1 - tick
                // toInt truncates toward zero. With 5.5 seconds, tick 0 gives 4.5 and shows 4, and
                // tick 4 gives 0.5 and finishes.
                val caseValue = percent.toInt()
                timeOutTv?.text = "${caseValue}$tipText"

                // Stopping before the callback means no later tick can run onCountdownFinished a
                // second time.
                if (caseValue <= 0) {
                    stopTicker()
                    onCountdownFinished()
                }
            }

    }

    /**
     * Does nothing when no ticker was started.
     */
    private fun stopTicker() {
        tickDisposable?.dispose()
    }

    /**
     * Marks the current drama viewed, then branches on the guide-test code. For 1002, 1107 or
     * 1004, control passes to ShowDramaPopupCallback with the fast-ad config. For any other code,
     * an ad is loaded here, with a position id chosen by code group.
     */
    private fun showDramaA() {
        if (dramaList.size > currentIndex) {
            DataCenter.getInstance().markViewed(dramaList[currentIndex])
        }

        DataCenter.getInstance().getWithdrawGuideTest { code ->
            if (UserUtil.isCode1002(code)
                || UserUtil.isCode1107(code)
                || UserUtil.isCode1004(code)
            ) {
                DataCenter.getInstance().fastAdConfig(ShowDramaPopupCallback(this, code))
            } else {
                val param = AdParam()
                param.activity = getActivity()
                if (UserUtil.isCode1101(code)
                    || UserUtil.isCode1102(code)
                    || UserUtil.isCode1103(code)
                    || UserUtil.isCode1106(code)
                    || UserUtil.isCode1104(code)
                ) {
                    param.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    param.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                adManager = AdLoadManager(param)
                // compareAndSet lets only the first caller start a load; the flag is cleared
                // through clearTimeout or hideLoading, which call resetAndDismiss.
                if (showing.compareAndSet(false, true)) {
                    // The loading dialog is scheduled 500 ms later, so a load that ends sooner can
                    // cancel it through dismissAll before it ever appears.
                    startDelayLoading()
                    val manager = adManager!!
                    manager.setAdListener(DramaPlayCallback(this, manager, code))
                    manager.loadWithDefaultTimeout()
                }
            }
        }
    }

    /**
     * Shows secondAdToast for one second when the fast-ad config has non-empty text; a null config
     * or empty text shows nothing.
     */
    private fun checkShowToast() {
        DataCenter.getInstance().fastAdConfig { config ->
            config?.let {
                val toastText = it.secondAdToast
                if (!toastText.isNullOrEmpty()) {
                    DramaToastDialogView(this.context)
                        .show(toastText, 1000L, 1000L)
                }
            }
        }
    }

    /**
     * Uses the context directly when it is an Activity; otherwise it asks ActivityUtils to find
     * the Activity behind the context, and the result may be null.
     */
    fun getActivity(): Activity? {
        val activity = if (context is Activity) {
            context as Activity
        } else {
            null
        }

        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Runs only when the countdown is enabled. A null config keeps the previous countdownSeconds,
     * and a positive value shows its whole part before the ticker starts. The ticker starts only
     * if timeOutTv exists; zero or less hides the label.
     */
    private fun checkBtnTimeOut() {
        if (timeoutBtnEnabled) {
            DataCenter.getInstance().fastAdConfig { config ->
                config?.let {
                    countdownSeconds = it.autoPlayDramaSec
                }

                if (countdownSeconds > 0) {
                    timeOutTv?.let {
                        it.visibility = VISIBLE
                        it.text = "${countdownSeconds.toInt()}$tipText"
                        startTicker()
                    }
                } else {
                    timeOutTv?.visibility = GONE
                }
            }
        } else {
            timeOutTv?.visibility = GONE
        }
    }

    /**
     * One 500 ms timer; its result goes to the main thread, where the dialog is created once and
     * reused. The !! requires that getActivity find an Activity.
     */
    private fun startDelayLoading() {
        delayDisposable = Observable.timer(
            500L,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The dialog is built on the first delay only; later loads show the same instance.
                if (loadingDialog == null) {
                    loadingDialog = CoverPageLoadingDialog(
                        this.getActivity()!!,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true,
                        false
                    )
                }
                loadingDialog?.show()
            }
    }

    /**
     * Clearing showing first allows the next showDramaA to load again.
     */
    private fun resetAndDismiss() {
        showing.set(false)
        dismissAll()
    }

    /**
     * Returns without any setup when the layout has no pager.
     */
    private fun setUpViewPager() {
        val viewPager = this.viewPager ?: return

        // Keeping one neighbour on each side laid out means the side pages stay visible through
        // the padding below.
        viewPager.offscreenPageLimit = 1

        // Child 0 of a ViewPager2 is its internal RecyclerView. Padding of 70 dp on each side,
        // with clipToPadding off, lets the neighbouring pages peek in beside the current one.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val padding = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_70)
        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.clipToPadding = false

        this.recyclerView = recyclerView

        viewPager.setPageTransformer(ViewPagerTransformer())
        viewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {

            // The old page's cover background is hidden at once. The new page's is shown in a
            // post, after layout, because findViewHolderForAdapterPosition returns null for a
            // holder that is not yet laid out.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val oldIndex = currentIndex

                currentIndex = position

                this@NewUserTipView.recyclerView?.let {
                    val holder1 = it.findViewHolderForAdapterPosition(oldIndex)
                    if (holder1 is NewUserTipHolder) {
                        holder1.hideCoverBg()
                    }
                    it.post {
                        val holder2 = it.findViewHolderForAdapterPosition(currentIndex)
                        if (holder2 is NewUserTipHolder) {
                            holder2.showCoverBg()
                        }
                    }
                }

                // The same bounds check as the button click, so pages beyond dramaList track a
                // null drama.
                var dramaItem: DramaItem? = null
                if (currentIndex < dramaList.size) {
                    dramaItem = dramaList[currentIndex]
                }

                if (skipFirstSelect) {
                    skipFirstSelect = false
                } else {
                    DramaTrackReporter.trackActivity51WithPopup(
                        dramaItem,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "",
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    DramaEventTracker.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        dramaItem
                    )
                }

                // Posted through the main service on every selection, including the first, which
                // the branch above skips.
                ComponentManager.getInstance().getMainService()
                    .post {
                        DramaTrackReporter.trackActivity1(
                            dramaItem,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            currentIndex + 1
                        )
                    }
            }
        })

        // Pages come from episodeItems; dramaList is read at the same index and gives null past
        // its end.
        adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
            override fun getItemCount(): Int {
                return episodeItems.size
            }

            override fun onBindViewHolder(
                holder: NewUserTipHolder, position: Int
            ) {
                val item = if (position < dramaList.size) {
                    dramaList[position]
                } else {
                    null
                }

                // The listener captures the bound position. The tapped page's drama is tracked,
                // while the reported index is currentIndex + 1.
                holder.itemView.setOnClickListener {
                    // 关闭倒计时
                    stopTicker()

                    listener?.onItemClick()

                    var dramaItem: DramaItem? = null
                    if (position < dramaList.size) {
                        dramaItem = dramaList[position]
                    }
                    DramaTrackReporter.trackActivity2(
                        dramaItem,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1
                    )
                    DramaEventTracker.trackPopupButtonClick(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        dramaItem
                    )
                    needAd(NewUserTipPagerCallback(this@NewUserTipView))
                }

                // Each page pairs its recommendation with the resolved drama (or null) when it is
                // bound.
                episodeItems[position].let {
                    holder.onBind(it, item)
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ): NewUserTipHolder {
                val holder = NewUserTipHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                )
                return holder
            }
        }

        // The adapter must be set before setCurrentItem, because a page can only be selected once
        // the pager has items; false jumps there without animation.
        viewPager.adapter = adapter

        viewPager.setCurrentItem(initialPosition, false)
    }

    /**
     * Wraps the Boolean callback in NewUserTipNeedAdCheck and hands it to the guide-test lookup.
     */
    private fun needAd(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().getWithdrawGuideTest(NewUserTipNeedAdCheck(callback))
    }

    /**
     * An empty result reports onResult(false). Otherwise, the recommendations replace episodeItems
     * and their titles are split by DramaUtil.containsKeyword. For example, with centers [0, 1, 0,
     * 1], initialPosition becomes 3, and the lists then go to NewUserTipDataLoader.
     */
    private fun requestData() {
        DataCenter.getInstance().getNewUserRecommend { episodeItems ->
            if (episodeItems.isEmpty()) {
                listener?.onResult(this@NewUserTipView, false)
            } else {
                this@NewUserTipView.episodeItems.clear()
                this@NewUserTipView.episodeItems.addAll(episodeItems)
                val floatList = ArrayList<String>()
                val containsKeywordList = ArrayList<String>()
                episodeItems.forEachIndexed { index, it ->
                    val title = it.dramaName
                    if (DramaUtil.containsKeyword(title)) {
                        containsKeywordList.add(title)
                    } else {
                        floatList.add(title)
                    }
                    if (it.center == 1) {
                        initialPosition = index
                    }
                }

                // Fetch source type
                DataCenter.getInstance().dramaSourceType(
                    NewUserTipDataLoader(floatList, containsKeywordList, this)
                )
            }
        }
    }

    /**
     * The pager is built before the margin is updated and onShow is called. Tracking and
     * checkBtnTimeOut are posted, so the countdown starts after this call returns.
     */
    private fun onDataReady(i: Int, list: List<DramaItem1>) {
        setUpViewPager()

        updateTopMargin(i, list)

        listener?.onShow(this)

        var dramaItem: DramaItem? = null
        if (currentIndex < dramaList.size) {
            dramaItem = dramaList[currentIndex]
        }
        ComponentManager.getInstance().getMainService()
            .post {
                DramaTrackReporter.trackActivity50WithPopup(
                    dramaItem,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    currentIndex + 1,
                    "",
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                DramaEventTracker.trackPopupClose(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    dramaItem
                )

                checkBtnTimeOut()
            }
    }

    fun getListener(): NewUserTipListener? = listener

    /**
     * The first listener set with no data triggers the fetch. With data already loaded,
     * onResult(false) is reported immediately.
     */
    fun setListener(listener: NewUserTipListener?) {
        this.listener = listener
        if (episodeItems.isEmpty()) {
            requestData()
        } else {
            notifyResult(false)
        }
    }

    /**
     * Disposing the timer stops a dialog that is still pending; dismiss closes one already shown.
     * The showing flag is not reset here.
     */
    private fun dismissAll() {
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * 吐司 - 点击关闭
     */
    private fun showToastThenClose(runnable: Runnable) {
        // Shows nothing when the config is null or its toast text is empty. If
        // selectDramaAdCloseSec is set (for example 3), the toast lasts 3000 ms, and after the
        // same delay the close dialog is created once and given runnable. Without that value, the
        // toast lasts 3000 ms and no close listener is set.
        DataCenter.getInstance().fastAdConfig { config ->
            config?.let {
                val toastText = it.secondAdToast
                if (!toastText.isNullOrEmpty()) {
                    val droppedToast = DramaToastDialogView(this.context)
                    val durationSec = it.selectDramaAdCloseSec
                    if (durationSec != null) {
                        val durationMs = durationSec.toLong() * 1000
                        droppedToast.show(toastText, 1000, durationMs)
                        ThreadHelper.postToMainDelayed({
                            if (closeDialog == null) {
                                closeDialog = DramaCloseDialogView(this.context, it.selectDramaAdCloseType)
                            }
                            closeDialog?.setCloseListener(runnable)
                        }, durationMs)
                    } else {
                        droppedToast.show(toastText, 1000, 3000)
                    }
                }
            }
        }
    }

    /**
     * Has an effect on the countdown only if set before checkBtnTimeOut runs.
     */
    fun setTimeoutBtnEnabled(timeoutBtnEnabled: Boolean) {
        this.timeoutBtnEnabled = timeoutBtnEnabled
    }

    /**
     * noDescription is true when every recommendation is empty (which includes an empty list). For
     * source type 1, it also requires that no drama have a cover URL, because NewUserTipHolder
     * falls back to that text. With all recommendations empty and one cover URL, the margin
     * becomes 20 dp.
     */
    private fun updateTopMargin(
        i: Int, episodeItems: List<DramaItem1>
    ) {
        var noDescription = episodeItems.all {
            TextUtils.isEmpty(it.recommendation)
        }

        if (i == 1 && noDescription) {
            noDescription = dramaList.none {
                !TextUtils.isEmpty(it?.getCoverUrl())
            }
        }

        freeGetBtnCl?.let {
            // The cast requires the parent's layout params to be MarginLayoutParams; assigning
            // them back requests a new layout.
            val marginParams = it.layoutParams as ViewGroup.MarginLayoutParams

            if (noDescription) {
                marginParams.topMargin = 0
            } else {
                marginParams.topMargin = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_20)
            }

            it.layoutParams = marginParams
        }
    }

    /**
     * Stops the ticker and the loading timer or dialog, so no callbacks reach a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTicker()
        dismissAll()
    }

    /**
     * Reports the auto-play and tracks it like a button click, then needAd decides: true shows the
     * ad through showDramaA, and false goes straight to goToWatch.
     */
    private fun onCountdownFinished() {
        listener?.onAutoPlay()

        var dramaItem: DramaItem? = null
        if (currentIndex < dramaList.size) {
            dramaItem = dramaList[currentIndex]
        }

        DramaTrackReporter.trackActivity51WithPopup(
            dramaItem,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            currentIndex + 1,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        DramaEventTracker.trackPopupButtonClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            dramaItem
        )

        needAd {
            if (it) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * For source type 1 with a valid index, the play screen opens with the drama id (0 when the
     * item is null) and success is true. For type 1 with an index out of range, success stays
     * false and onCancel is not called. For other types, onCancel is called. The nav bar is reset
     * either way, then the result is reported.
     */
    fun goToWatch() {
        DataCenter.getInstance().dramaSourceType { type ->
            var success = false
            if (type == 1) {
                if (currentIndex < dramaList.size) {
                    val item = dramaList[currentIndex]
                    success = true
                    DramaPlayActivity.startDramaPlay(
                        (item?.getDramaId() ?: 0).toString(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        currentIndex + 1,
                        "",
                        context
                    )
                }
            } else {
                listener?.onCancel()
            }

            if (context is Activity) {
                BarUtils.setNavBarColor(
                    context as Activity, ContextCompat.getColor(context, R.color.color_ffffff)
                )
            }

            notifyResult(success)
        }
    }

    fun notifyResult(result: Boolean) {
        listener?.onResult(this, result)
    }

    /**
     * Scales pages from 0.7 at an offset of ±1 up to 1 at the centre. The pivot sits on the edge
     * facing the current page, so the shrunken neighbours stay close to it. At position −0.5 the
     * scale is 0.5 × 0.3 + 0.7 = 0.85.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {

        private val mMinScale = 0.7f
        private val mDefaultScale = 1f


        override fun transformPage(page: View, position: Float) {

            val pageWidth = page.width

            val pageHeight = page.height

            // The pivot starts at the centre; each branch below then moves pivotX to the edge
            // facing the current page.
            page.pivotY = (pageHeight / 2).toFloat()

            page.pivotX = (pageWidth / 2).toFloat()

            when {

                position < -1 -> { // [-Infinity,-1)

// This page is way off-screen to the left.

                    page.scaleX = mMinScale
                    page.scaleY = mMinScale
                    page.pivotX = pageWidth.toFloat()
                }

                position <= 1 -> { // [-1,1]

// Modify the default slide transition to shrink the page as well

                    if (position < 0) {

                        val scaleFactor = (1 + position) * (mDefaultScale - mMinScale) + mMinScale
                        page.pivotX = pageWidth.toFloat()
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor

                    } else {

                        val scaleFactor = (1 - position) * (mDefaultScale - mMinScale) + mMinScale
                        page.pivotX = 0f
                        page.scaleX = scaleFactor
                        page.scaleY = scaleFactor
                    }
                }

                else -> { // (1,+Infinity]

// This page is way off-screen to the right.

                    page.pivotX = 0f
                    page.scaleX = mMinScale
                    page.scaleY = mMinScale

                }
            }

        }
    }


    /**
     * A carousel page: the cover image, a description line and a cover background that only the
     * selected page shows.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descTv: TextView? by lazy {
            itemView.findViewById(R.id.drama_new_user_tip_item_desc_tv)
        }

        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.drama_new_user_tip_item_cover_iv)
        }

        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.drama_new_user_tip_item_cover_bg_v)
        }

        /**
         * INVISIBLE keeps the view's layout space, so toggling the background does not shift the
         * page.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        /**
         * The cover loads from state.getPlayUrl() only when a drama is present. The description
         * prefers the recommendation, then the drama's getCoverUrl, and the line is hidden when
         * both are empty.
         */
        fun onBind(data: DramaItem1, state: DramaItem?) {
            var desc = ""
            if (state != null) {
                ImageLoader2.load(
                    itemView.context, coverRiv, state.getPlayUrl() ?: ""
                )
            }

            if (!TextUtils.isEmpty(data.recommendation)) {
                desc = data.recommendation
            } else if (state != null) {
                val coverUrl = state.getCoverUrl()
                if (!TextUtils.isEmpty(coverUrl)) {
                    desc = coverUrl
                }
            }

            descTv?.let {
                if (!TextUtils.isEmpty(desc)) {
                    it.text = desc
                    it.visibility = View.VISIBLE
                } else {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /** The video icon of the "free get" button. */
    internal val tipImage: ImageView? get() = videoIconIv

    /** The recommended dramas of the new-user config, in their order. */
    internal val recommendList: MutableList<DramaItem1> get() = episodeItems

    /** The dramas that the recommended entries resolve to, one a page (null where none was found). */
    internal val dramaItems: MutableList<DramaItem?> get() = dramaList

    /**
     * Replaces the button label.
     */
    internal fun setLabel(label: String) {
        freeGetTv?.text = label
    }

    /**
     * Passes sourceType on as the i argument of onDataReady, where 1 enables the cover-URL check
     * in updateTopMargin.
     */
    internal fun bindDramas(sourceType: Int, list: List<DramaItem1>) {
        onDataReady(sourceType, list)
    }

    /** Shows the ad before the chosen drama. */
    internal fun loadAd() {
        showDramaA()
    }

    /** Closes the tip by opening the chosen drama. */
    internal fun hide() {
        goToWatch()
    }

    /**
     * Same effect as hide: goToWatch.
     */
    internal fun hideTip() {
        goToWatch()
    }

    /** Ends the wait for the ad: the delayed loading dialog is cancelled or closed. */
    internal fun clearTimeout() {
        resetAndDismiss()
    }

    /**
     * Same effect as clearTimeout: it resets the showing flag and dismisses the loading dialog.
     */
    internal fun hideLoading() {
        resetAndDismiss()
    }

    /** The ad has played: the countdown stops. */
    internal fun onLoadFinished() {
        stopTicker()
    }

    companion object {
        @JvmField
        val DEFAULT_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** Runs [action] on the view's thread once the view is laid out. */
        internal fun postAction(view: View, action: () -> Unit) {
            view.post(action)
        }
    }

    /**
     * onShow comes from onDataReady and onItemClick from button or page taps. onAutoPlay comes
     * from the finished countdown and onCancel from goToWatch for non-1 source types. onResult
     * comes from an empty fetch, from setListener with data already loaded, and from goToWatch.
     */
    interface NewUserTipListener {
        // 自动播放
        fun onAutoPlay()

        // 返回
        fun onCancel()

        // 展示
        fun onShow(newUserTipView: View)

        // 结果
        fun onResult(newUserTipView: View, success: Boolean)

        //  点击
        fun onItemClick()
    }
}
