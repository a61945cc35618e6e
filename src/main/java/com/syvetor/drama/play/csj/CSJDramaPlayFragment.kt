/*
 * Hosts drama playback: it requests a drama's detail through its presenter, fills the title,
 * status and episode labels, and embeds the player fragment supplied by a DramaPage into
 * fl_container as a child fragment. Playback callbacks arrive through the ExposureListenerAdapter
 * built in requestDramaDetailOnIGZDPDramaListener; they drive unlock requests, label updates,
 * tracking reports, a one-time resume-position seek and watch-time accounting kept in
 * cumulativeViewsMiss and startPlayTimeByRecord. The host activity hears about changes through
 * dramaPlayCallBack, and RefreshEvent messages on EventBus pause or resume the embedded player.
 * Until gzDPWidget is set, the pause and resume paths leave playback alone.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppStatStore
import unnamed.DimensionUtils
import unnamed.DownloadLogWriter
import unnamed.DramaDetailListener
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaPage
import unnamed.DramaTrackReporter
import unnamed.ExposureListenerAdapter
import unnamed.FeatureFlags
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.TextEllipsizer
import unnamed.ThreadHelper
import unnamed.UserInfo4

/**
 * 穿山甲
 *
 */
@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaDetailListener {

    /**
     * Copied into the drama's transientTitle in requestDramaDetailResult unless DataCenter already
     * holds a current drama, whose title then wins.
     */
    var sessionId: String = ""
    /**
     * These lazy lookups resolve against the fragment's view at first access and cache the result,
     * so a first access before the view exists stores null for the fragment's lifetime.
     */
    private val dramaTitle: TextView? by lazy {
        view?.findViewById(R.id.drama_title)
    }
    private val dramaEpisode: TextView? by lazy {
        view?.findViewById(R.id.drama_episode)
    }
    private val dramaEpisodeDesc: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_desc)
    }
    private val dramaStatus: TextView? by lazy {
        view?.findViewById(R.id.drama_status)
    }

    /**
     * Only one of the two bottom bars is made visible in onViewCreated, chosen by the user's
     * red-pocket code.
     */
    private val flBottom: ViewGroup? by lazy {
        view?.findViewById(R.id.fl_bottom)
    }

    private val selectEpisode: TextView? by lazy {
        view?.findViewById(R.id.select_episode)
    }

    private val flBottom2: ViewGroup? by lazy {
        view?.findViewById(R.id.fl_bottom2)
    }

    private val dramaEpisodeTitle: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_title)
    }

    private val dramaEpisodeTotal: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_total)
    }

    private val selectEpisode2: TextView? by lazy {
        view?.findViewById(R.id.select_episode2)
    }

    private val dramaEpisodeMoreMoney: TextView? by lazy {
        view?.findViewById(R.id.drama_episode_more_money)
    }

    val ivArrow: ImageView? by lazy {
        view?.findViewById(R.id.iv_arrow)
    }

    val topDramaEpisode: TextView? by lazy {
        view?.findViewById(R.id.top_drama_episode)
    }


    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = null
    private var dramaItem: DramaItem? = null
    /**
     * Resolved once when the fragment is constructed; dp62 becomes the top margin applied in
     * operate mode 5.
     */
    val dp16 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_16)
    val dp62 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_62)
    /**
     * Set by requestDramaDetailResultDpWidget; pauseVideo, resumeVideo, onPause, onResume and the
     * seek logic do nothing to playback while it is null.
     */
    var gzDPWidget: DramaPage? = null

    /**
     * Route extras injected by ARouter; when an extra is absent, the default shown here stays in
     * place.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    internal var dramaId = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    internal var moduleName = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    internal var searchKeywords = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    internal var continueEntrance = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    internal var moduleOrder = 0

    /**
     * Stored when an episode unlock is requested in onExposureEvent, then invoked once and cleared
     * in dramaRewardArrived.
     */
    private var showAdIfNeededCallback: ExposureListenerAdapter.DramaRewardListener? = null
    /**
     * Any episode whose index is listed here makes onExposureCheck return false, whatever the
     * drama item says.
     */
    val hasUnLockList = mutableListOf<DramaItem.Episode>()

    /**
     * Set by pauseVideo and consumed by onSecondExposure, so a pause this fragment caused is
     * reported once.
     */
    private var passivePause = false
    /**
     * Set by resumeVideo and consumed by onExposureClose, so a resume this fragment caused is
     * reported once.
     */
    private var passiveResume = false
    /**
     * Start of the current play stretch; onSecondExposure subtracts the time since then from
     * currentViewFinishEpisode.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L
    /**
     * Base time for cumulativeViewsMiss; watched milliseconds are the elapsed realtime minus this
     * value.
     */
    private var startPlayTimeByRecord = 0L
    var cumulativeViewsMiss = 0L
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Remaining delay in milliseconds before viewDramaFinishRunnable should fire; null means no
     * timer is being tracked for the current episode.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Keeps the continue-entrance report to once; onExposureUpdate also sets it, so the report
     * happens only if a close callback comes before any episode update.
     */
    private var callContinueEntrance = false

    /**
     * Limits the cached-position seek in onExposureUpdate to the first episode update of this
     * fragment.
     */
    private var needAutoJumpCumulativeViewsMiss = true

    /**
     * A pending pause: while true, onResume does not restart the child player, and
     * onExposureUpdate applies the pause once the next episode starts.
     */
    private var needPauseVideo = false

    /**
     * resumeVideo clears every callback and message on this handler before resuming.
     */
    private val videoStatusChangeHandler: Handler by lazy {
        VideoStatusHandlerProvider()
    }

    //App切到后台时累计观看时长并保存
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {}
        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
            AppStatStore.saveCachedTimestamp(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Forwards the close request to the host; nothing happens when no callback is attached.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.let {
            it.closeOnClick()
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Starts the detail request; the presenter reports back through requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        DownloadLogWriter.logToFile(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        DownloadLogWriter.logToFile(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * A null item shows toasts and leaves via the back action. Otherwise it notifies the host,
     * stores the item, wires the episode selector, fills labels, asks the presenter to build the
     * player, and hands the drama over to DataCenter as current.
     */
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        DownloadLogWriter.logToFile(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        if (dramaItem == null) {
            if (FeatureFlags.isPushEnabled()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.let {
            it.onDramaUnlocked(dramaItem)
        }
        this.dramaItem = dramaItem
        this.dramaItem?.transientId = dramaItem.transientId
        DownloadLogWriter.logToFile(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))
        // Uses the same code test as onViewCreated: codes 1, 2 or 3 pick selectEpisode2, any other
        // code picks selectEpisode.
        UserUtil.needShowNewUserRedPocket { _, code ->
            with(if (UserUtil.isCode1(code) || UserUtil.isCode2(code) || UserUtil.isCode3(code))
                selectEpisode2 else selectEpisode) {
                this?.setOnClickListener {
                    DramaTrackReporter.trackActivity56(
                        dramaItem, moduleName, moduleOrder, searchKeywords
                    )
                    // Status 0 reaches videoStatusChange, which pauses playback while the episode
                    // dialog is shown.
                    EventBus.getDefault().post(RefreshEvent(0))
                    activity?.let {
                        SelectEpisodeDialog.createAndShow(it, dramaItem,
                            CSJDramaPlayFragmentDetailResultLambda(this@CSJDramaPlayFragment, dramaItem),
                            CSJDramaPlayFragmentDetailFailLambda(this@CSJDramaPlayFragment, dramaItem),
                            CSJDramaPlayFragmentTrackAction(dramaItem, this@CSJDramaPlayFragment))
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
        }

        // TextEllipsizer limits the title to 15 characters; the same shortened title feeds three
        // labels.
        val title = TextEllipsizer.truncate(dramaItem.title, 15)
        dramaTitle?.text = title
        // Status 0 selects the first text variant and any other status the second; the description
        // and total labels follow the same split.
        dramaStatus?.text = if (dramaItem.gzdpDrama.status == 0)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "" + dramaItem.currentProgress + ""
        topDramaEpisode?.text = "" + dramaItem.currentProgress + ""
        dramaEpisodeDesc?.text =
            if (dramaItem.gzdpDrama.status == 0)
                title + "" + dramaItem.gzdpDrama.totalEpisodes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else
                title + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.totalEpisodes + ""

        dramaEpisodeTitle?.text = title
        dramaEpisodeTotal?.text = if (dramaItem.gzdpDrama.status == 0)
            "${dramaItem.gzdpDrama.totalEpisodes}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        else
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.totalEpisodes + ""
        // The product is cut toward zero by toInt: 80 episodes at a balance of 0.55 gives 44.0,
        // shown as 44, and 3 at 0.5 gives 1.5, shown as 1.
        DataCenter.getInstance().getEpisodeBalance {
            dramaEpisodeMoreMoney?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.gzdpDrama.totalEpisodes * it).toInt() + ""
        }
        // The player is only built while the fragment is attached to a context; otherwise no
        // DramaPage is ever delivered.
        context?.let { context ->
            presenter.createDramaDetail(context, dramaItem)
        }

        // A title left by a previous current drama takes priority over sessionId, and that drama
        // is cleared before this one is registered.
        dramaItem.transientTitle = sessionId
        if (DataCenter.getInstance().getCurrentDrama() != null) {
            this.dramaItem?.transientTitle = DataCenter.getInstance().getCurrentDrama()?.transientTitle
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            this.dramaItem?.transientTitle = dramaItem.transientTitle
        }
        DataCenter.getInstance().setCurrentDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().fetchDramaData()
    }

    /**
     * The child fragment is committed with commitAllowingStateLoss, so a commit after state is
     * saved does not throw. The view with id fl_container then gets a click action that tells the
     * host the page closed.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaPage) {
        this.gzDPWidget = gzDPWidget
        val fragment: Fragment? = gzDPWidget.getFragment()
        if (fragment != null) {
            childFragmentManager.beginTransaction().add(R.id.fl_container, fragment, "").commitAllowingStateLoss()
        }
        view?.apply {
            val csjPlayView = findViewById<CsjPlayView>(R.id.fl_container)
            csjPlayView?.apply {
                clickAction = Runnable {
                    dramaPlayCallBack?.onPageClosed()
                }
            }
        }
    }

    /**
     * Drives the child player's pause directly and marks it as fragment-caused. needPauseVideo
     * ends true in both branches, so onResume keeps the player paused until resumeVideo or
     * onExposureUpdate clears it.
     */
    private fun pauseVideo() {
        if (gzDPWidget != null) {
            passivePause = true
            needPauseVideo = false
            gzDPWidget?.getFragment()?.onPause()
            gzDPWidget?.getFragment()?.setUserVisibleHint(false)
        }
        needPauseVideo = true
    }

    /**
     * The child player restarts only while this fragment is resumed, but the pending-pause flag is
     * cleared either way.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (this.isResumed) {
            if (gzDPWidget != null) {
                passiveResume = true
                gzDPWidget?.getFragment()?.onResume()
                gzDPWidget?.getFragment()?.setUserVisibleHint(true)
            }
        }
        needPauseVideo = false
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Undoes the registrations made in onViewCreated, frees the widget, books the watch time since
     * the last base into the cache, and cancels a pending finish runnable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
        AppStatStore.saveCachedTimestamp(dramaItem, cumulativeViewsMiss)
        viewDramaFinishRunnable?.let {
            ThreadHelper.removeFromMain(it)
        }
    }

    /**
     * Mirrors the host lifecycle into the child player fragment.
     */
    override fun onPause() {
        super.onPause()
        if (gzDPWidget != null) {
            gzDPWidget?.getFragment()?.onPause()
            gzDPWidget?.getFragment()?.setUserVisibleHint(false)
        }
    }

    /**
     * Skipped while a pause is pending, so lifecycle resumes don't override a pause requested
     * through RefreshEvent.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            if (gzDPWidget != null) {
                gzDPWidget?.getFragment()?.onResume()
                gzDPWidget?.getFragment()?.setUserVisibleHint(true)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so the bar's height is measured before it is reduced; with a visible navigation
        // bar the height shrinks by 16 dp, e.g. 200 px becomes 200 minus the dp value in pixels.
        UserUtil.needShowNewUserRedPocket { _, code ->
            with(if (UserUtil.isCode1(code) || UserUtil.isCode2(code) || UserUtil.isCode3(code))
                flBottom2 else flBottom) {
                this?.visibility = View.VISIBLE
                //布局完成后，导航栏可见时减小底部高度
                this?.post {
                    //activity不为null时才能进行设置参数
                    activity?.let {
                        if (BarUtils.isNavBarVisible(it.window)) {
                            this.layoutParams.height = this.height - DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_16)
                            this.requestLayout()
                        }
                    }
                }
            }
        }

        // Paired with the unregister calls in onDestroyView; EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        val realOperateModeValue = OperateModeUtil.getInstance()
        // Mode 5 moves the arrow and top episode label down by 62 dp; the cast assumes both sit in
        // a FrameLayout and throws otherwise. Every other mode defers to the DataCenter check.
        realOperateModeValue.getOperateMode { operateMode ->
            if (operateMode == 5) {
                val dp62 = this.dp62
                ivArrow?.post {
                    var lp = ivArrow?.layoutParams
                    (lp as FrameLayout.LayoutParams).topMargin = dp62
                    ivArrow?.requestLayout()
                }
                topDramaEpisode?.post {
                    var lp = topDramaEpisode?.layoutParams
                    (lp as FrameLayout.LayoutParams).topMargin = dp62
                    topDramaEpisode?.requestLayout()
                }
            } else {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdrawVersion(CSJDramaPlayFragmentOnViewCreatedLambda(this))
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Each returned adapter is bound to one drama item and updates both that item and this
     * fragment's timing state.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem): ExposureListenerAdapter {
        return object : ExposureListenerAdapter() {
            override fun onExposureEvent(
                index: DramaInfo?,
                listener: DramaRewardListener?,
                extra: Map<String, Any?>?
            ) {
                // The episode number read from extra selects an episode; if it exists, the reward
                // listener is kept for dramaRewardArrived and the host is asked to unlock it. A
                // non-Int value throws inside the try, so no unlock is requested.
                extra?.let {
                    try {
                        it[StringDecoder.decode(byteArrayOf(), byteArrayOf())]?.let {
                            item.apply {
                                val episode = episodeAt(it as Int)
                                if (episode != null) {
                                    showAdIfNeededCallback = listener
                                    dramaPlayCallBack?.onUnlockRequested(episode)
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            /**
             * Cancels a pending finish runnable, reports when an episode index was recorded, then
             * copies the episode number from info into the drama. The labels show the raw map
             * value even when the cast fails.
             */
            override fun onExposureCount(count: Int, info: Map<String, Any?>?) {
                super.onExposureCount(count, info)
                viewDramaFinishRunnable?.let {
                    ThreadHelper.removeFromMain(it)
                }
                val currentEpisodeIndex = item.transientCount
                currentEpisodeIndex?.let {
                    DramaTrackReporter.trackActivity5(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                }

                info?.let {
                    try {
                        item.gzdpDrama.currentEpisode = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        item.transientCount?.let {
                            DramaNotificationManagement.getInstance().fetchDramaDataAlt(
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                    dramaEpisode?.text = "" + it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text = "" + it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            /**
             * Replaces the accumulated time with the player's reported duration and restarts
             * measurement from now.
             */
            override fun onExposureDuration(index: Int, duration: Long) {
                super.onExposureDuration(index, duration)
                cumulativeViewsMiss = duration
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            /**
             * Returning false for any episode in hasUnLockList comes first; other episodes follow
             * the item's unlock state.
             */
            override fun onExposureCheck(
                index: DramaInfo?,
                drama: Int,
                map: Map<String, Any?>?
            ): Boolean {
                hasUnLockList.forEach {
                    if (it?.episodeIndex == drama) {
                        return false
                    }
                }
                return item.isEpisodeUnlocked(drama)
            }

            /**
             * Shrinks the remaining finish delay by the time just played: 30,000 ms left after
             * 12,000 ms played leaves 18,000 ms.
             */
            override fun onSecondExposure(map: Map<String, Any?>?) {
                super.onSecondExposure(map)

                viewDramaFinishRunnable?.let {
                    ThreadHelper.removeFromMain(it)
                }
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                if (passivePause) {
                    DramaTrackReporter.trackActivity53(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                    passivePause = false
                }

                dramaPlayCallBack?.let {
                    it.onVideoStatusChanged(item.currentProgress)
                }
            }

            /**
             * Sets the total to the time since the last base instead of adding to it, then
             * restarts both bases. A negative remaining delay runs the finish runnable at once;
             * 18,000 posts it 18 s later.
             */
            override fun onExposureClose(map: Map<String, Any?>?) {
                super.onExposureClose(map)
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                this@CSJDramaPlayFragment.startPlayTimeByRecord = SystemClock.elapsedRealtime()
                this@CSJDramaPlayFragment.startPlayTime = SystemClock.elapsedRealtime()

                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let {
                        if (it < 0) {
                            viewDramaFinishRunnable?.run()
                        } else {
                            ThreadHelper.postToMainDelayed(viewDramaFinishRunnable, it)
                        }
                    }
                }
                if (passiveResume) {
                    DramaTrackReporter.trackActivity54(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                    passiveResume = false
                }
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaTrackReporter.trackActivity54(
                        item, moduleName, moduleOrder, searchKeywords
                    )
                    callContinueEntrance = true
                }
                passivePause = false
                dramaPlayCallBack?.let {
                    it.onProgressChanged(item.currentProgress)
                }
            }

            /**
             * Each episode update resets watch time, records the episode in transientCount and
             * transientId, requests play info, and reschedules finish tracking.
             */
            override fun onExposureUpdate(map: Map<String, Any?>?) {
                super.onExposureUpdate(map)

                map?.let {
                    try {
                        item.gzdpDrama.currentEpisode = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (ignored: Exception) {
                    }
                }
                dramaPlayCallBack?.let {
                    it.onEpisodeChanged(item.currentProgress)
                }
                callContinueEntrance = true

                cumulativeViewsMiss = 0L
                this@CSJDramaPlayFragment.startPlayTimeByRecord = SystemClock.elapsedRealtime()

                // A cached 45,000 ms seeks the previous widget index to 42,000 ms and counts
                // 42,000 ms as already watched; skipped for the test group, and tried only once.
                if (needAutoJumpCumulativeViewsMiss) {
                    val any = AppStatStore.getCachedTimestamp(item)
                    if (any > 0L && !UserGroupTestManager.getInstanceLazy().isChannelIdInTestGroup()) {
                        gzDPWidget?.let {
                            val index = it.currentDramaIndex - 1
                            it.seekTo(index, any - 3 * 1000)
                            cumulativeViewsMiss = any - 3 * 1000
                            this@CSJDramaPlayFragment.startPlayTimeByRecord =
                                SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }

                currentViewFinishEpisode = null
                viewDramaFinishRunnable?.let {
                    ThreadHelper.removeFromMain(it)
                }
                startPlayTime = SystemClock.elapsedRealtime()


                val endIndex: Int = item.currentProgress
                item.transientCount = endIndex
                item.transientId = continueEntrance

                item.gzdpDrama?.let { drama ->
                    DataCenter.getInstance().requestDramaPlayInfo(
                        item, drama.dramaId.toString(), endIndex, 1, drama.title,
                        drama.type, 1, CSJDramaPlayFragmentDPVideoPlayLambda(this@CSJDramaPlayFragment, item, endIndex),
                        CSJDramaPlayFragmentDPVideoPlayErrorLambda(this@CSJDramaPlayFragment, endIndex)
                    )
                }

                // The duration read from the map is handed with the episode index to the
                // finish-ratio lookup; a non-Int value skips it.
                map?.let {
                    try {
                        val duration = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance().getViewFinishEpisodeRatio(
                            CSJDramaPlayFragmentDPVideoDurationLambda(this@CSJDramaPlayFragment, duration, item, endIndex))
                    } catch (ignored: Exception) {
                    }
                }

                // Applies a pause that was requested before this episode started.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }


            /**
             * Notifies the host only when the recorded episode matches the current progress,
             * meaning onExposureUpdate has already handled this episode.
             */
            override fun onExposureDetail(extra: Map<String, Any?>?) {
                super.onExposureDetail(extra)

                val currentEpisodeIndex = item.transientCount
                val getCurrentEpisodeIndex = item.currentProgress

                if (currentEpisodeIndex != null && currentEpisodeIndex == getCurrentEpisodeIndex) {
                    dramaPlayCallBack?.onDramaItemChanged(item)
                }
            }

        }
    }

    /**
     * Moves the widget back to the last recorded episode and resumes; nothing happens without an
     * item, a drama or a recorded index.
     */
    fun setLastLockDramaIndex() {
        val item = dramaItem
        if (item != null && item.gzdpDrama != null) {
            val currentDramaIndex = item.transientCount
            if (currentDramaIndex != null) {
                val index: Int = currentDramaIndex
                gzDPWidget?.let {
                    it.currentDramaIndex = index
                }
                resumeVideo()
            }
        }

    }


    /**
     * Ignored once detached. The episode index must be non-null or the assertion throws. The
     * stored reward listener fires once, and the report uses the user's VIP info when user data is
     * present.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo4?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.let {
            it.currentDramaIndex = episode.episodeIndex!!
        }
        showAdIfNeededCallback?.let {
            if (userInfo != null) {
                DramaTrackReporter.trackActivity6(
                    userInfo.vipInfo, moduleName, moduleOrder, searchKeywords, userInfo
                )
            } else {
                DramaTrackReporter.trackActivity6(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            it.onDramaRewardArrived()
            showAdIfNeededCallback = null
        }

        // Resumes the child player directly, without checking needPauseVideo or whether this
        // fragment is resumed.
        gzDPWidget?.let {
            gzDPWidget?.getFragment()?.onResume()
            gzDPWidget?.getFragment()?.setUserVisibleHint(true)
        }
    }

    /**
     * Already on the main thread, the handler still reposts so the switch runs after the current
     * message; status 0 pauses and any other status resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: RefreshEvent) {
        ThreadHelper.postToMainThread {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }
}
