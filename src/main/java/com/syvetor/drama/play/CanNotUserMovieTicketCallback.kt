/*
 * Decides how to react when a movie ticket can't be used to unlock an episode, and offers helpers
 * for the other unlock paths. invoke first requests the user's statistics and then the withdraw
 * guide test group, so every later step runs inside those two nested callbacks. Member users get a
 * tracking record and the unlock dialog. Non-members are passed to an operate-mode lookup through
 * UnlockCountCallback. checkWatchVideo decides from popup settings and cached counters whether a
 * video must be watched, and the remaining methods start balance or ad unlock requests with their
 * own callbacks.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AppStatStore
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class CanNotUserMovieTicketCallback(val activity: DramaPlayActivity,val unLockEpisode: DramaItem.Episode) : (Boolean) -> Unit {

    override fun invoke(isMemberUser: Boolean) {
        DataCenter.instance.requestUserStatisticalData { userStatisticalData ->
            UserUtil.isWithdrawGuideTestGroup { isWithdrawGuideTestGroup ->
                if (isWithdrawGuideTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
                    // A popup close event is tracked only for test-group users who have never
                    // added a ticket, and it fires before and apart from the member branch.
                    DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
                }
                // Members see the unlock dialog directly. Everyone else waits for the operate
                // mode.
                if (isMemberUser) {
                    val status = 3
                    val trackData = DramaTrackReporter.TrackData()
                    val dramaIndex = DataCenter.instance.getDramaIndexByCache()
                    val lotteryInfo = dramaIndex?.userStatisticalData
                    val c = lotteryInfo?.todayAddTicketTimes
                    trackData.dramaItem = activity.dramaItem
                    trackData.moduleName = activity.moduleName
                    trackData.moduleOrder = activity.moduleOrder
                    trackData.searchKeywords = activity.searchKeywords
                    trackData.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The sequence is one past today's ticket additions in the cached index, or 2
                    // when the cache or its count is null: for example, 2 additions today gives 3.
                    trackData.popupSequence = (c ?: 1) + 1
                    // The same record is stored on the activity as the last dialog-show tracking
                    // data and then reported.
                    activity.lastUnlockDramaDialogShowTrack50Data = trackData
                    DramaTrackReporter.trackActivity50FromData(trackData)
                    // The dialog opens for the episode this callback was built with, with status
                    // 3.
                    activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, status)
                } else {
                    OperateModeUtil.getInstance().getOperateMode(UnlockCountCallback(activity, unLockEpisode))
                }
            }
        }
    }

    // True once today's count reaches threshold + limit - 1 (with the current chance past the threshold).
    fun checkWatchVideo(info: DramaModels.PopupInfo?): Boolean {
        if (info != null) {
            // When the interval is null, none of the counters are read and the method falls
            // through to false.
            if (info.forceViewAdIntervalTimes == null) {
                val limit = info.forceViewAdIntervalTimes
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val inputChances6 =
                    "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + limit + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
            } else {
                val limit = info.forceViewAdIntervalTimes
                "" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var inputChances6 =
                    "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + limit + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                // The threshold is the popup index at which forced ads begin.
                val threshold = info.forceViewAdStartRedPacketIndex
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                inputChances6 = "" + threshold + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val dramaIndex = DataCenter.instance.getDramaIndexByCache()
                val lotteryInfo = dramaIndex?.userStatisticalData
                val c = lotteryInfo?.todayAddTicketTimes
                // Same derivation as popupSequence in invoke: cached todayAddTicketTimes plus one,
                // or 2 when nothing is cached.
                val currentChanges = (c ?: 1) + 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                inputChances6 =
                    "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentChanges + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                // Below the threshold, the daily count is never consulted and the result is false.
                if (currentChanges >= threshold) {
                    val inputChances5 =
                        "" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val dailyCount = AppStatStore.dailyCount
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val inputChances = "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dailyCount
                    val limit = info.forceViewAdIntervalTimes
                    // With threshold 3 and interval 5, true needs a daily count of at least 7.
                    if (dailyCount >= threshold + limit - 1) {
                        val inputChances1 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val inputChances2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return true
                    } else {
                        val inputChances1 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val inputChances2 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

        }
        return false
    }

    /**
     * Both guide tests make the same add-balance request. Only the callback that handles the
     * response differs.
     */
    fun unLockDramaGuideTest5(activity: DramaPlayActivity, episode: DramaItem.Episode) {
        DataCenter.instance.getAddBalance(UnlockDramaCallback(activity, episode))
    }

    fun unLockDramaGuideTest6(activity: DramaPlayActivity, episode: DramaItem.Episode) {
        DataCenter.instance.getAddBalance(UnlockGuideRequestCallback(activity, episode))
    }

    /**
     * Nothing happens when the activity has no drama item. Otherwise loading is shown before the
     * presenter starts the ad at the item's current progress.
     */
    fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaItem.Episode) {
        val item = activity.dramaItem
        if (item != null) {
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAdWithoutKey(
                item,
                item.currentProgress,
                episode,
                WatchVideoUnlockCallback(activity)
            )
        }
    }

    /**
     * Like watchVideoUnlock, but it passes the nullable key to the presenter's keyed ad call and
     * reports to WatchVideoUnlock1102Callback.
     */
    fun watchVideoUnlock1102(activity: DramaPlayActivity, episode: DramaItem.Episode, key: String?) {
        val item = activity.dramaItem
        if (item != null) {
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(
                key,
                item,
                item.currentProgress,
                episode,
                WatchVideoUnlock1102Callback(activity)
            )
        }
    }
}
