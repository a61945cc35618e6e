/*
 * Hosts an episode player: it asks its presenter for a drama's detail, builds one playlist entry
 * per episode, and passes player events on to a host callback and to tracking reports.
 * lazyFetchData sets up layout tweaks and the player's control callback, then requests the detail.
 * requestDramaDetailResult fills the labels and the video list. The player callbacks share timing
 * fields and the flags passivePause, passiveResume and callContinueEntrance, which decide which
 * reports fire and when the finish runnable runs. Unlocking starts in prepareEpisode, which stores
 * a pending action, and ends in dramaRewardArrived, which runs it once.
 */
package com.syvetor.drama.play.inner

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
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DimensionUtils
import unnamed.DramaDetailCallback
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.EpisodeItem
import unnamed.FeatureFlags
import unnamed.PlaybackProgressCache
import unnamed.RefreshEvent
import unnamed.StringDecoder
import unnamed.TextEllipsizer
import unnamed.ThreadHelper
import unnamed.UserInfo4

/**
 * Reached through this ARouter path. The presenter built in newBasePresenter answers through the
 * DramaDetailCallback method requestDramaDetailResult.
 */
@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaDetailCallback {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + InnerDramaPlayView::class.java.simpleName
    }

    /**
     * Each view lookup is lazy and uses the fragment's view, so it runs on first use. If that
     * first use comes before the view exists, the cached value stays null for good.
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }
    val innerDramaPlayView by lazy {  view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view)}


    /**
     * Every pending message is dropped before each switchEpisode call and again in onDestroyView,
     * so a queued resume or pause can't act on a stale episode.
     */
    val resumePauseHandler: Handler by lazy { ResumePauseHandlerProvider() }

    val dp16 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_16)
    /**
     * Top margin given to the arrow and the top episode label in operate mode 5.
     */
    val dp62 = DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_62)

    /**
     * Action handed over by prepareEpisode while an episode unlock is pending. dramaRewardArrived
     * runs it once and clears it, and while it is set that method does not jump straight to the
     * episode.
     */
    private var showAdIfNeededCallback: Runnable? = null
    /**
     * Set from SystemClock.elapsedRealtime in onPlay and onStart. onPause subtracts it to find how
     * long playback ran.
     */
    private var startPlayTime :Long= 0L
    private var endPlayTime :Long= 0L
    private var startPlayTimeByRecord:Long = 0L

    var sessionId: String = ""
    /**
     * Episodes listed here make hasEpisode return false, even when the drama reports them as
     * unlocked.
     */
    val hasUnLockList: MutableList<DramaItem.Episode> = arrayListOf()

    /**
     * Set by onPlay and by the continue-watching report in onStart, so that report fires at most
     * once.
     */
    private var callContinueEntrance: Boolean = false
    /**
     * Set by resumeVideo so the next onStart sends trackActivity54 once, then cleared.
     */
    private var passiveResume: Boolean = false
    /**
     * Set by pauseVideo so the next onPause sends trackActivity53 once. onStart clears it.
     */
    private var passivePause: Boolean = false
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = null
    /**
     * Milliseconds of the current episode left before viewDramaFinishRunnable should run. Null
     * means no countdown is tracked.
     */
    var currentViewFinishEpisode: Long? = null
    var dramaItem: DramaItem? = null

    /**
     * Keys for ARouter's Autowired injection from the route's extras. The defaults apply when an
     * extra is absent.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0 // 模块位置标记



    override fun layoutResID(): Int {
        return R.layout.gz_inner_drama_play_fragment
    }

    override fun lazyFetchData() {
        // Chooses which bottom container to show. The three red-pocket codes all pick flBottom2,
        // and every other type picks flBottom. If the chosen view is null, nothing else happens
        // for this callback.
        UserUtil.needShowNewUserRedPocket loop@ { showRedPocket, redPocketType ->
            val viewGroup = when (true) {
                UserUtil.isCode1(redPocketType) -> flBottom2
                UserUtil.isCode2(redPocketType) -> flBottom2
                UserUtil.isCode3(redPocketType) -> flBottom2
                else -> flBottom
            }
            viewGroup ?: return@loop
            viewGroup.visibility = View.VISIBLE
            // Posted so the container has been laid out and height is real. When the navigation
            // bar is visible, the height shrinks by 16dp; for example, 120px minus a 48px dp16
            // gives 72px.
            viewGroup.post {
                activity?.let {
                    if (!BarUtils.isNavBarVisible(it.window)) {
                        return@post
                    }
                    viewGroup.layoutParams.height  = viewGroup.height - DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_16)
                    viewGroup.requestLayout()
                }
            }
        }
        ivArrow?.setOnClickListener {
            dramaPlayCallBack?.closeOnClick()
        }
        // Mode 5 pushes the arrow and the top episode label down by dp62. Any other mode hands the
        // margin choice to ArrowMarginUpdater through DataCenter.
        OperateModeUtil.getInstance().getOperateMode { value ->
            if (value == 5) {
                ivArrow?.post {
                    // The cast assumes both views sit directly in a FrameLayout.
                    val layoutParams = (ivArrow!!.layoutParams as FrameLayout.LayoutParams)
                    layoutParams.topMargin = dp62
                    ivArrow!!.requestLayout()

                }
                topDramaEpisode?.post {
                    val lp = (topDramaEpisode!!.layoutParams as FrameLayout.LayoutParams)
                    lp.topMargin = dp62
                    topDramaEpisode!!.requestLayout()

                }
            } else {
                DataCenter.getInstance()
                    .isLotteryAndLevelWithdrawVersion(ArrowMarginUpdater(this))
            }
        }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        selectEpisode2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        innerDramaPlayView?.let {
            it.setControlCallBack(object :InnerDramaPlayView.ControlCallBack{
                // Stops the finish countdown and stores what is left. For example, 10000 ms
                // remaining and 3000 ms played since startPlayTime leaves 7000 ms for onStart to
                // reschedule.
                override fun onPause(position: Int) {
                    dramaItem?.let { drama ->
                        viewDramaFinishRunnable?.let { it1 -> ThreadHelper.removeFromMain(it1) }
                        currentViewFinishEpisode?.let {
                            // 记录当前剧已观看时长
                            currentViewFinishEpisode =  it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                        // Only pauses started through pauseVideo are reported. Other pauses only
                        // notify the host.
                        if (passivePause) {
                            DramaTrackReporter.trackActivity53(
                                drama,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            passivePause = false
                        }
                        dramaPlayCallBack?.onVideoStatusChanged(drama.gzZpDrama.current)
                    }
                }

                override fun onPlay(position: Int) {
                    dramaItem?.let { drama ->
                        PlaybackProgressCache.getInstance().updateProgress(-1)
                        dramaEpisode?.text = "$position"
                        topDramaEpisode?.text = "$position"
                        DramaNotificationManagement.getInstance().fetchDramaDataAlt()
                        // Writes the playing episode number into the drama, so later selection,
                        // completion and tracking use it. transientCount holds the same value for
                        // onComplete and setLastLockDramaIndex.
                        drama.gzZpDrama?.current = position
                        dramaPlayCallBack?.onEpisodeChanged(position)
                        callContinueEntrance = true
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        // Clears the countdown. The ViewProgressHandler below gets the finish
                        // ratio for this episode, and a new countdown can start from it.
                        currentViewFinishEpisode = null
                        viewDramaFinishRunnable?.let { it1 -> ThreadHelper.removeFromMain(it1) }
                        startPlayTime = SystemClock.elapsedRealtime()
                        drama.transientCount = position
                        drama.transientId = this@InnerDramaPlayFragment.continueEntrance
                        drama.gzZpDrama?.run {
                            // Requests play info for the current episode. EpisodeUnlockedHandler
                            // and PlayCallbackNotifier receive the outcomes.
                            DataCenter.getInstance().requestDramaPlayInfo(
                                drama,
                                dramaId,
                                current,
                                1,
                                dramaName,
                                coverUrl,
                                3,
                                EpisodeUnlockedHandler(this@InnerDramaPlayFragment, drama, this),
                                PlayCallbackNotifier(this@InnerDramaPlayFragment, this)
                            )
                        }
                        innerDramaPlayView?.let {  innerDramaPlayView ->
                            DataCenter.getInstance().getViewFinishEpisodeRatio(
                                ViewProgressHandler(
                                    this@InnerDramaPlayFragment,
                                    innerDramaPlayView,
                                    drama
                                )
                            )
                        }
                    }

                }

                override fun onComplete(position: Int) {
                    dramaItem?.let { drama ->
                        val episode = drama.transientCount
                        val total = drama.gzZpDrama.maxEpisodeNo
                        // Only finishing the last episode notifies the host. With maxEpisodeNo 40,
                        // a completed episode 40 calls onDramaItemChanged, and episode 39 does
                        // nothing.
                        if (episode != null && episode == total) {
                            dramaPlayCallBack?.onDramaItemChanged(drama)
                        }
                    }
                }

                override fun onStart(position: Int) {
                    dramaItem?.let { drama ->
                        startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        startPlayTime = SystemClock.elapsedRealtime()
                        // Restarts the countdown stored by onPause. A negative remainder means the
                        // time already ran out, so the runnable runs now. Otherwise it is posted
                        // with that many milliseconds of delay.
                        viewDramaFinishRunnable?.let {
                            currentViewFinishEpisode?.let {
                                if (it < 0) {
                                    viewDramaFinishRunnable?.run()
                                } else {
                                    ThreadHelper.postToMainDelayed(viewDramaFinishRunnable, it)
                                }
                            }
                        }
                        if (passiveResume) {
                            DramaTrackReporter.trackActivity54(drama, moduleName, moduleOrder, searchKeywords)
                            passiveResume = false
                        }
                        // 继续观看
                        if (!TextUtils.isEmpty(drama.transientId) && !callContinueEntrance) {
                            DramaTrackReporter.trackActivity54(drama, moduleName, moduleOrder, searchKeywords)
                            callContinueEntrance = true
                        }
                        // Any start cancels a pending passive-pause report, so a later ordinary
                        // pause is not counted as one.
                        passivePause = false
                        dramaPlayCallBack?.onProgressChanged(drama.gzZpDrama.current)
                    }
                }

                override fun onError(what: Int) {
                    dramaPlayCallBack?.onDurationChanged(what)
                }

                // True only when a drama is loaded, the episode is not in hasUnLockList, and the
                // drama says it is unlocked. With no drama loaded, every position is treated as
                // unavailable.
                override fun hasEpisode(position: Int): Boolean {
                    dramaItem?.let { drama ->
                        return !hasUnLockList.any { it.episodeIndex != null && it.episodeIndex == position } && drama.isEpisodeUnlocked(position)
                    }
                    return false
                }

                @SuppressLint("")
                override fun onEpisodeChanged(newEpisodeIndex: Int) {
                    // Cancels the finish countdown so it can't fire for the episode being left.
                    viewDramaFinishRunnable?.let { it1 -> ThreadHelper.removeFromMain(it1) }
                    dramaItem?.let { drama ->
                        drama.transientCount?.run {
                            DramaTrackReporter.trackActivity5(
                                drama,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                        }
                    }
                    dramaPlayCallBack?.onEpisodeSwitched(newEpisodeIndex)
                }

                override fun prepareEpisode(targetEpisodeIndex: Int, action: Runnable?) {
                    dramaItem?.let { drama ->
                        val episode = drama.episodeAt(targetEpisodeIndex) ?: return
                        showAdIfNeededCallback = action
                        dramaPlayCallBack?.onUnlockRequested(episode)
                    }
                }
            })
            innerDramaPlayView?.let {  innerDramaPlayView ->
                innerDramaPlayView.setOnVideoTouchClickListener {
                    dramaPlayCallBack?.onPageClosed()
                }
            }
            // Must come after the control callback is set, since the reply in
            // requestDramaDetailResult gives the player its video list.
            presenter.requestDramaDetail(dramaId)
        }
    }

    var viewDramaFinishRunnable: Runnable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registrations made in onViewCreated. Without this, events and app-status
        // callbacks would reach a fragment whose views are gone.
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        resumePauseHandler.removeCallbacksAndMessages(null)

        // Saves the current drama and play position so playback can pick up from them.
        innerDramaPlayView?.let { innerDramaPlayView ->
            PlaybackProgressCache.getInstance().currentDrama = dramaItem
            PlaybackProgressCache.getInstance().updateProgress(innerDramaPlayView.getCurrentPosition())
        }
        innerDramaPlayView?.onResume()
        viewDramaFinishRunnable?.let { ThreadHelper.removeFromMain(it) }
    }

    override fun onPause() {
        super.onPause()
        innerDramaPlayView?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        // A pause requested through pauseVideo survives the fragment being resumed. Only
        // resumeVideo clears needPauseVideo.
        if (!needPauseVideo){
            innerDramaPlayView?.togglePlay()
        }
    }

    private var needPauseVideo:Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
    }

    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        // A missing detail shows a toast and leaves the screen, so none of the code below runs on
        // null.
        if (dramaItem == null) {
            if (FeatureFlags.isPushEnabled()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        // The cache and the host get the drama before any label or playlist work, and
        // this.dramaItem is set for the player callbacks.
        PlaybackProgressCache.getInstance().currentDrama = dramaItem
        dramaPlayCallBack?.onDramaUnlocked(dramaItem)
        this.dramaItem = dramaItem

        // Uses the same red-pocket rule as lazyFetchData, so the episode selector that gets the
        // listener is the one inside the visible container.
        UserUtil.needShowNewUserRedPocket loop@ { showRedPocket, redPocketType ->
            val viewGroup = when (true) {
                UserUtil.isCode1(redPocketType) -> selectEpisode2
                UserUtil.isCode2(redPocketType) -> selectEpisode2
                UserUtil.isCode3(redPocketType) -> selectEpisode2
                else -> selectEpisode
            }
            viewGroup?.let {
                viewGroup.setOnClickListener {
                    // 弹出选集弹窗
                    DramaTrackReporter.trackActivity56(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    // Pauses through pauseVideo so onResume won't restart playback while the
                    // dialog is open. ResumePlaybackAction handles the resume.
                    pauseVideo()
                    activity?.let {
                        SelectEpisodeDialog.createAndShow(
                            it,
                            dramaItem,
                            DetailResultHandler(this, dramaItem),
                            ResumePlaybackAction(this, dramaItem),
                            RequestDramaDetailTrackAction(dramaItem, this)
                        )
                    }
                }
            }
        }
        val title = dramaItem.gzZpDrama.dramaName
        // The title is cut to 15 characters by TextEllipsizer before it is used in the title,
        // description and episode-title labels.
        val shortTitle = TextEllipsizer.truncate(title, 15)
        dramaTitle?.text = shortTitle
        dramaStatus?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "${dramaItem!!.gzZpDrama.current}"
        topDramaEpisode?.text = "${dramaItem!!.gzZpDrama.current}"
        dramaEpisodeDesc?.text = "$shortTitle${dramaItem!!.gzZpDrama.maxEpisodeNo}"+StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisodeTitle?.text = shortTitle
        dramaEpisodeTotal?.text = "${dramaItem!!.gzZpDrama.maxEpisodeNo}"+StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Shows the episode count times the balance, truncated by toInt. If the balance is
        // fractional, the fraction is lost; for example, 80 episodes at 0.5 show 40.
        DataCenter.getInstance().getEpisodeBalance {
            dramaEpisodeMoreMoney?.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + (dramaItem.gzZpDrama.maxEpisodeNo * it).toInt() + ""
        }
        // 临时 任务 id
        dramaItem.transientTitle = sessionId
        // A drama already stored in DataCenter passes its transientTitle to this one and is
        // cleared. This drama then becomes the stored current one.
        if (DataCenter.getInstance().getCurrentDrama() != null) {
            this.dramaItem?.transientTitle = DataCenter.getInstance().getCurrentDrama()?.transientTitle
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            this.dramaItem?.transientTitle = dramaItem.transientTitle
        }
        DataCenter.getInstance().setCurrentDrama(dramaItem)
        // 临时 通知剧集
        DramaNotificationManagement.getInstance().fetchDramaData()
        // 设置新视频剧集
        innerDramaPlayView?.run {
            val videoList = mutableListOf<EpisodeItem>()
            // Builds one entry per episode from 1 to maxEpisodeNo. Each URL swaps the decoded
            // token in playUrl for the episode number. A maxEpisodeNo below 1 gives an empty list.
            for (episodeIndex in 1..dramaItem.gzZpDrama.maxEpisodeNo) {
                EpisodeItem().apply {
                    coverUrl = dramaItem.gzZpDrama?.coverUrl
                    url = dramaItem.gzZpDrama?.playUrl?.replace(
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), "$episodeIndex"
                    )
                    index = episodeIndex
                    episode = dramaItem.episodeAt(episodeIndex)
                    videoList.add(this)
                }
            }
            // Playback starts at the drama's current episode.
            setVideoList(videoList, dramaItem.gzZpDrama.current)
        }
    }

    fun setLastLockDramaIndex() {
        // Does nothing once detached. Otherwise it switches back to transientCount, the last
        // episode onPlay saw, after dropping queued handler messages.
        if(isDetached){
            return
        }
        dramaItem?.run {
            gzZpDrama?.let {
                transientCount?.run {
                    val playIndex = this
                    resumePauseHandler.removeCallbacksAndMessages(null)
                    innerDramaPlayView?.switchEpisode(playIndex)
                }
            }
        }
    }

    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {

        }

        // Going to the background saves the same drama and position as onDestroyView does.
        override fun onBackground(activity: Activity?) {
            innerDramaPlayView?.let {innerDramaPlayView->
                dramaItem?.let { it ->
                    PlaybackProgressCache.getInstance().currentDrama = it
                    PlaybackProgressCache.getInstance().updateProgress(innerDramaPlayView.getCurrentPosition())
                }

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: RefreshEvent) {
        // The subscriber already runs on the main thread. Posting pushes the work to a later
        // main-loop turn. Status 0 pauses, and every other status resumes.
        ThreadHelper.postToMainThread {
            if (event.status == 0){
                pauseVideo()
            }else{
                resumeVideo()
            }
        }
    }
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo4?) {
        if(isDetached){
            return
        }
        // Marks the episode unlocked before any switch, so hasEpisode can accept it.
        episode.locked = false
        // With no pending prepareEpisode action, playback goes straight to the rewarded episode.
        if (showAdIfNeededCallback == null) {
            resumePauseHandler.removeCallbacksAndMessages(null)
            innerDramaPlayView?.switchEpisode(episode.episodeIndex)
        }
        showAdIfNeededCallback?.let {
            it?.let {
                // The reward report uses vipInfo from userInfo when a user is given, and the
                // loaded drama otherwise. The pending action then runs once and is cleared.
                userInfo?.run {
                    DramaTrackReporter.trackActivity6(
                        vipInfo,
                        moduleName,
                        moduleOrder,
                        searchKeywords,
                        this
                    )
                } ?: kotlin.run {
                    DramaTrackReporter.trackActivity6(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords,
                        null
                    ) // 看广告
                }
                it.run()
                showAdIfNeededCallback = null
            }
        }
    }

    override fun newBasePresenter(): InnerDramaPlayPresenter {
        return InnerDramaPlayPresenter(this)
    }
    private fun pauseVideo() {
        // passivePause makes the next onPause send its report. needPauseVideo stops onResume from
        // restarting playback.
        passivePause = true
        innerDramaPlayView?.pausePlayback()
        needPauseVideo = true

    }

    internal fun resumeVideo() {
        passiveResume = true
        // The player resumes now only if the fragment is resumed. Otherwise clearing
        // needPauseVideo lets onResume start it later.
        if (isResumed) {
            innerDramaPlayView?.togglePlay()
        }
        needPauseVideo = false
    }
}
