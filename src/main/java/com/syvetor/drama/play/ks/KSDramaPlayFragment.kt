/*
 * Hosts a third-party short-drama player page in a fragment and routes its page, video and unlock
 * callbacks to DataCenter, DramaTrackReporter and the hosting activity's DramaPlayCallBack.
 * lazyFetchData builds the player page and mounts its fragment. Most listener paths first go
 * through refreshDramaItem, which fills or updates dramaItem before the follow-up work runs. On
 * each play start it may request play info and schedules a delayed "watched to the end" report;
 * pause shrinks the remaining delay and resume re-posts it. An unlock request keeps the player's
 * reward callback until dramaRewardArrived or dramaRewardArrivedFail answers it, and EventBus
 * RefreshEvents pause or resume playback.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Drama
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.Marker3
import unnamed.NoOpLifecycle
import unnamed.RefreshEvent
import unnamed.ThreadHelper
import unnamed.UserInfo4

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<NoOpLifecycle>(), Marker3 {

    /**
     * Null until refreshDramaItem gets a non-null drama and the detail request returns; after that
     * only its gzKsDrama is swapped, so transientCount and transientId carry over between
     * episodes.
     */
    private var dramaItem: DramaItem? = null
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = null
    /**
     * Set in showAdIfNeeded when the episode is locked; cleared by dramaRewardArrived, but left in
     * place by dramaRewardArrivedFail.
     */
    private var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    /**
     * Milliseconds still to wait before the finish report fires; lowered on each pause by the time
     * played since startPlayTime.
     */
    private var currentViewFinishEpisode: Long? = null
    /**
     * Stamped with elapsedRealtime whenever the finish runnable is posted, so a pause can work out
     * how much of the delay has already passed.
     */
    private var startPlayTime: Long = 0L
    private var endPlayTime: Long = 0L
    /**
     * Set on every play start, so the continue-entrance report in onVideoPlayResume fires only if
     * a resume arrives before any play start.
     */
    private var callContinueEntrance = false
    var sessionId: String = ""

    // Reports the episode as fully watched once the remaining play time has elapsed
    private var viewDramaFinishRunnable: Runnable? = null

    /**
     * Module name, order and search keywords are passed unchanged as context to every
     * DramaTrackReporter call in this fragment.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * Copied into dramaItem.transientId on each play start.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    override fun layoutResID(): Int = R.layout.gz_drama_play_ks_fragment

    /**
     * Builds nothing when there is no current balance info. The page is built with the three
     * listeners below. commitAllowingStateLoss lets the swap happen even after the state has been
     * saved.
     */
    override fun lazyFetchData() {
        DataCenter.getInstance().getCurrentBalanceInfo()?.apply {
            val page = ComponentManager.getProvider().ksProvider()
                .createPlayerContentPage(this,
                    onPageListener,
                    onVideoListener,
                    onInteractListener)
            loadTubeContentPage = page
            page?.run {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, fragment)
                    .commitAllowingStateLoss()
            }
        }

    }

    /**
     * With a cached item the drama is swapped in and successCallback runs at once; otherwise the
     * callback runs only when the detail request returns. With no item and a null drama, nothing
     * happens and the callback never runs.
     */
    private fun refreshDramaItem(
        drama: Drama?,
        successCallback: () -> Unit,
    ) {
        dramaItem?.run {
            gzKsDrama = drama
            dramaPlayCallBack?.onDramaUnlocked(this)
            successCallback.invoke()
        } ?: run {
            drama?.let {
                DataCenter.getInstance().requestDramaDetailKS(it) { dramaItem ->
                    this@KSDramaPlayFragment.dramaItem = dramaItem
                    dramaPlayCallBack?.onDramaUnlocked(dramaItem)
                    successCallback.invoke()
                }
            }
        }

    }

    /**
     * Each time a page is entered, the refreshed item becomes DataCenter's current drama.
     */
    private val onPageListener = object : GZKsContentPage.PageListener {
        override fun onPageEnter(drama: Drama?) {
            refreshDramaItem(drama) {
                DataCenter.getInstance().setCurrentDrama(dramaItem)
                DramaNotificationManagement.getInstance().fetchDramaData()
            }
        }

        override fun onPageResume(drama: Drama?) {
        }

        override fun onPagePause(drama: Drama?) {
        }

        override fun onPageLeave(drama: Drama?) {
        }
    }

    private val onVideoListener = object : GZKsContentPage.VideoListener {
        override fun onVideoPlayCompleted(drama: Drama?) {
            // transientCount holds the last episode that started, so equality with the total means
            // the final episode finished, e.g. episode 30 of 30.
            dramaItem?.let {
                if (it.transientCount == drama?.tube?.totalEpisodeCount) {
                    dramaPlayCallBack?.onDramaItemChanged(it)
                }
            }
        }

        override fun onVideoPlayStart(drama: Drama?) {
            refreshDramaItem(drama) {
                // Reported only when the item already has a transientCount set by an earlier start
                // or reward.
                dramaItem?.transientCount?.let {
                    DramaTrackReporter.trackActivity5(dramaItem, moduleName, moduleOrder, searchKeywords)
                }
                DramaNotificationManagement.getInstance().fetchDramaDataAlt()
                // Drops the pending finish report of the previous episode before a new one is
                // scheduled.
                viewDramaFinishRunnable?.apply {
                    ThreadHelper.removeFromMain(this)
                }
                callContinueEntrance = true
                dramaItem?.transientId = continueEntrance
                dramaItem?.gzKsDrama?.run {
                    tube?.run {
                        dramaPlayCallBack?.onEpisodeChanged(tube.episodeNumber)
                        val lastEpisode = dramaItem?.transientCount
                        val currentEpisode = tube.episodeNumber
                        // Play info is requested only when the episode differs from the last one
                        // started, so replaying the same episode does not request it again.
                        if (lastEpisode == null || lastEpisode != currentEpisode) {
                            DataCenter.getInstance()
                                .requestDramaPlayInfo(dramaItem!!,
                                    tube.tubeId.toString(),
                                    tube.episodeNumber,
                                    1,
                                    tube.tubeName,
                                    "",
                                    2,
                                    {
                                        dramaPlayCallBack?.onTimeUpdated(tube.episodeNumber)
                                    },
                                    {
                                        dramaPlayCallBack?.onTimeUpdated(tube.episodeNumber)
                                    })
                        }
                        // Updated after the comparison, so the next start is compared against this
                        // episode.
                        dramaItem?.transientCount = tube.episodeNumber
                        DramaTrackReporter.trackActivity3(dramaItem, moduleName, moduleOrder, searchKeywords)
                        DataCenter.getInstance().getViewFinishEpisodeRatio {
                            // The ratio is multiplied by the id in scope to give a delay in ms;
                            // e.g. 0.8 × 60000 gives 48000 ms, and tmpViewFinishDuration is 48.
                            currentViewFinishEpisode = (it * id).toLong()
                            val tmpViewFinishDuration = currentViewFinishEpisode!! / 1000
                            viewDramaFinishRunnable?.apply {
                                ThreadHelper.removeFromMain(this)
                            }
                            if (currentViewFinishEpisode!=null) {
                                viewDramaFinishRunnable = Runnable {
                                    DataCenter.getInstance()
                                        .requestDramaPlayInfo(dramaItem!!,
                                            tube.tubeId.toString(),
                                            tube.episodeNumber,
                                            2,
                                            tube.tubeName,
                                            "",
                                            2,
                                            {
                                                DramaTrackReporter.trackActivity4ViewTime(dramaItem,
                                                    moduleName,
                                                    moduleOrder,
                                                    searchKeywords,
                                                    tmpViewFinishDuration)
                                            },
                                            {
                                            })
                                }
                                // The clock starts when the report is posted, so onVideoPlayPaused
                                // can subtract the time played.
                                startPlayTime = SystemClock.elapsedRealtime()
                                ThreadHelper.postToMainDelayed(viewDramaFinishRunnable, currentViewFinishEpisode!!)
                            }
                        }
                    }
                }
            }
        }

        override fun onVideoProgress(drama: Drama?, progress: Int, duration: Int) {
        }

        // Cancels the pending report and keeps the remaining delay; e.g. 48000 ms left and a pause
        // after 10000 ms leaves 38000.
        override fun onVideoPlayPaused(drama: Drama?) {
            viewDramaFinishRunnable?.apply {
                ThreadHelper.removeFromMain(this)
            }
            currentViewFinishEpisode?.let {
                currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
            }
        }

        // A negative remainder runs the report at once and returns, which skips the
        // continue-entrance check below; zero or more re-posts it with that remainder.
        override fun onVideoPlayResume(drama: Drama?) {
            viewDramaFinishRunnable?.run {
                currentViewFinishEpisode?.apply {
                    if (this < 0) {
                        this@run.run()
                        return
                    } else {
                        startPlayTime = SystemClock.elapsedRealtime()
                        ThreadHelper.postToMainDelayed(this@run, this)
                    }
                }
            }
            // Reported at most once, only when a continue entrance was passed in.
            if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                DramaTrackReporter.trackActivity54(dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords)
                callContinueEntrance = true
            }
        }

    }

    private val onInteractListener = object : GZKsContentPage.InteractListener {
        // An episode that is already unlocked in dramaItem gets its reward at once. Otherwise the
        // callback is stored and the activity is asked to unlock the episode, using the tube's own
        // locked flag.
        override fun showAdIfNeeded(
            activity: Activity?,
            drama: Drama?,
            callback: GZKsContentPage.InteractListener.RewardCallback?,
        ) {
            drama?.run {
                refreshDramaItem(this) {
                    dramaItem?.episodeAt(drama.tube.episodeNumber)?.run {
                        if (!locked) {
                            callback?.onRewardArrived()
                            return@refreshDramaItem
                        }
                    }
                    this@KSDramaPlayFragment.rewardCallback = callback
                    dramaPlayCallBack?.onUnlockRequested(DramaItem.Episode.create(tube.episodeNumber,
                        tube.locked))
                }
            }
        }

        // An unknown drama or tube is treated as locked.
        override fun isLocked(drama: Drama?): Boolean {
            return drama?.tube?.locked ?: true
        }
    }

    /**
     * Pausing and resuming the player are each tracked with their own report.
     */
    private fun pauseVideo() {
        ComponentManager.getProvider().ksProvider().pausePlayer()
        DramaTrackReporter.trackActivity53(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        ComponentManager.getProvider().ksProvider().resumePlayer()
        DramaTrackReporter.trackActivity54(dramaItem, moduleName, moduleOrder, searchKeywords)

    }

    /**
     * Ignored after detach, and it does nothing unless an unlock request is pending. The report
     * gets the vipInfo and userInfo when userInfo is present, and dramaItem otherwise. Setting
     * transientCount to the current episode keeps the next play start from requesting its play
     * info again.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo4?) {
        if (isDetached) {
            return
        }

        rewardCallback?.apply {
            userInfo?.run {
                DramaTrackReporter.trackActivity6(userInfo.vipInfo,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    this)
            } ?: kotlin.run {
                DramaTrackReporter.trackActivity6(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }
            dramaItem?.apply {
                gzKsDrama?.run {
                    tube?.run {
                        this@apply.transientCount = tube.episodeNumber
                        DataCenter.getInstance()
                            .requestDramaPlayInfo(dramaItem!!,
                                tube.tubeId.toString(),
                                tube.episodeNumber,
                                1,
                                tube.tubeName,
                                "",
                                2,
                                {
                                    // Resolves to the stored RewardCallback through the enclosing
                                    // apply, so it still reaches the player after rewardCallback
                                    // has been cleared.
                                    onRewardArrived()
                                    dramaPlayCallBack?.onTimeUpdated(tube.episodeNumber)
                                },
                                {
                                    dramaPlayCallBack?.onTimeUpdated(tube.episodeNumber)
                                })
                    }
                }
            }
            // Cleared before the play-info request answers; the success lambda keeps its own
            // reference to the callback.
            rewardCallback = null
        }
    }

    /**
     * Tells the player the reward failed with code 2, but keeps the callback.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        rewardCallback?.apply {
            onRewardFail(2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so events reach only a fragment whose view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancels a pending finish report so it cannot fire after the view is gone, then detaches
        // the player listeners.
        viewDramaFinishRunnable?.apply {
            ThreadHelper.removeFromMain(this)
        }
        ComponentManager.getProvider().ksProvider().clearListeners()
    }

    override fun newBasePresenter(): NoOpLifecycle {
        return NoOpLifecycle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: RefreshEvent) {
        // Although the event already arrives on the main thread, it is posted again, so the pause
        // or resume runs after the current event handling. Status 0 pauses playback and any other
        // status resumes it.
        ThreadHelper.postToMainThread {
            if (event.status == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }
}
