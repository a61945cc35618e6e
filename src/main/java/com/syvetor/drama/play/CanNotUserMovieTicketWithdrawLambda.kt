/*
 * Reacts to lottery info inside the UserUtil test-group callback: it tracks the popup click when
 * due, posts a refresh, resumes scanning, reports any pending finish event and then marks the
 * captured episode's unlock as failed.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

internal class CanNotUserMovieTicketWithdrawLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<DramaModels.LotteryInfo, Unit> {
    override fun invoke(userStatisticalData: DramaModels.LotteryInfo) {
        UserUtil.isWithdrawGuideTestGroup(fun(isTestGroup: Boolean) {
            // Only test-group users whose totalAddTicketTimes is 0 are tracked.
            if (isTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
                DramaEventTracker.trackPopupButtonClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            EventBus.getDefault().post(RefreshEvent(1))
            activity.resumeScanRedPacked()
            activity.lastUnlockDramaDialogShowTrack50Data?.let {
                val finishData = DramaTrackReporter.ExtendedTrackData(it)
                finishData.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackActivity51FromData(finishData)
                // Nulling the stored data keeps the finish event from being reported twice.
                activity.lastUnlockDramaDialogShowTrack50Data = null
            }
            // No ad is offered on this path; the episode is failed directly.
            activity.dramaRewardArrivedFail(unLockEpisode)
        })

    }
}
