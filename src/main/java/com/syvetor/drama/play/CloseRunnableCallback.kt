/*
 * Handles a closed lottery popup by posting RefreshEvent(1), resuming the red-packet scan,
 * reporting any pending dialog-2 track record as activity 51, and then reporting the reward as
 * failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaModels
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class CloseRunnableCallback(val activity: DramaPlayActivity,val unLockEpisode: DramaItem.Episode): (DramaModels.LotteryInfo) -> Unit{
    override fun invoke(tipData : DramaModels.LotteryInfo) {
        EventBus.getDefault().post(RefreshEvent(1))
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
            val extendedTrackData = DramaTrackReporter.ExtendedTrackData(it)
            extendedTrackData.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackActivity51FromData(extendedTrackData)
            // Cleared after reporting so the same record is sent as activity 51 only once.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
