/*
 * Sends the user to an ARouter page and waits on EventBus for an InnerBuyDoneEvent to settle the
 * captured episode's unlock. run must come before the event, since it registers this object and
 * the handler unregisters it.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import unnamed.DramaItem
import unnamed.InnerBuyDoneEvent
import unnamed.RefreshEvent
import unnamed.StringDecoder

internal class CanNotUserMovieTicketRunnable(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : Runnable {
    @Subscribe
    fun eventInnerBuyDone(event: InnerBuyDoneEvent) {
        activity.unlockDramaDialog.callDismiss()
        // Unregistering here stops a later purchase event from running this handler again for the
        // same episode.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.getInstance().checkMemberStatus(fun(event: Boolean) {
            // A true result unlocks the episode with no extra data, while false posts a refresh
            // and reports the failure.
            if (event) {
                activity.dramaRewardArrived(unLockEpisode, null)
            } else {
                EventBus.getDefault().post(RefreshEvent(1))
                activity.dramaRewardArrivedFail(unLockEpisode)
            }
            // Scanning resumes whether or not the membership check passed.
            activity.resumeScanRedPacked()
        })
    }

    override fun run() {
        // Register first so the buy-done event is received after navigation
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .navigation(activity)
    }
}
