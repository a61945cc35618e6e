package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaIndex
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class CloseRunnableCallback(val activity: DramaPlayActivity,val unLockEpisode: DramaItem.Episode): (DramaIndex.LotteryInfo) -> Unit{
    override fun invoke(tipData : DramaIndex.LotteryInfo) {
        EventBus.getDefault().post(RefreshEvent(1))
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
            val extendedTrackData = DramaTrackReporter.ExtendedTrackData(it)
            extendedTrackData.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackActivity51FromData(extendedTrackData)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
