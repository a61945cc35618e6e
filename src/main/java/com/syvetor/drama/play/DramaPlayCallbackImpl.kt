/*
 * Routes the drama player's callbacks into the play activity by toggling the lock-episode icon,
 * resuming or pausing red-packet scanning, and passing unlock, movie-ticket and drama-change
 * requests to DataCenter checks with dedicated callback objects. The shared onVideoStatus flag is
 * set to 1 by the episode-switch, progress and episode-change callbacks, which also hide the lock
 * icon, and to 0 by onVideoStatusChanged, which shows it. Whichever of these ran last decides what
 * onPageClosed posts.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.RefreshEvent
import unnamed.StringDecoder

class DramaPlayCallbackImpl(private val playActivity: DramaPlayActivity) : DramaPlayActivity.DramaPlayCallBack {

    override fun onTimeUpdated(time: Int) {
        // Each time update becomes a DataCenter version check whose callback receives the activity
        // and the elapsed time, so any follow-up happens inside that callback.
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(ViewDramaFinishOuterCallback(playActivity, time))
    }

    override fun onEpisodeSwitched(index: Int) {
        //解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        playActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        playActivity.onVideoStatus = 1
    }

    override fun onPlayerReady() {
        playActivity.resumeScanRedPacked()
    }

    override fun onDurationChanged(duration: Int) {
        // Unlike the progress and episode callbacks, this hides the lock icon but leaves
        // onVideoStatus unchanged.
        playActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        //解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onPageClosed() {
        // Values other than 0 and 1 post nothing and skip the presenter.
        when (playActivity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(RefreshEvent(1))
            }
            1 -> {
                // In the 1 case the refresh event carries 0, and the presenter's showAOnPause is
                // called with the activity.
                EventBus.getDefault().post(RefreshEvent(0))
                val playPresenter = playActivity.presenter
                playPresenter.showAOnPause(playActivity)
            }
        }
    }

    override fun onProgressChanged(progress: Int) {
        //解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        playActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        playActivity.onVideoStatus = 1
    }

    override fun onEpisodeChanged(position: Int) {
        //解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        playActivity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        playActivity.onVideoStatus = 1
        EventBus.getDefault().post(RefreshEvent(1))
        val config = DataCenter.getInstance().getDramaIndexByCache()
        // A missing cached index or fastAdConfig makes the ?. chain yield null, so no tracking
        // happens; only a status of exactly 0 records the detail event.
        if (config?.fastAdConfig?.status == 0) {
            DramaEventTracker.trackDramaDetail(playActivity.dramaItem)
        }
    }

    override fun onRewardCompleted() {
        playActivity.pauseScanRedPacked()
    }

    override fun closeOnClick() {
        playActivity.onBackPressed()
    }

    override fun onVideoStatusChanged(status: Int) {
        playActivity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        playActivity.onVideoStatus = 0
        //解码结果未使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onPlayStart() {
        playActivity.resumeScanRedPacked()
    }

    override fun onUnlockRequested(episode: DramaItem.Episode) {
        // Unlock and movie-ticket requests both go through the member-status check and differ only
        // in the callback that receives the episode.
        DataCenter.getInstance().checkMemberStatus(ShowAdIfNeededCallback(playActivity, episode))
    }

    override fun onDramaUnlocked(dramaItem: DramaItem) {
        // Later readers of the activity's dramaItem, such as the background quit report, see the
        // unlocked item.
        playActivity.dramaItem = dramaItem
    }

    override fun onDramaItemChanged(item: DramaItem) {
        DataCenter.getInstance().userMode(OnDramaOverHandler(item, playActivity))
    }

    override fun onMovieTicketRequested(episode: DramaItem.Episode) {
        DataCenter.getInstance().checkMemberStatus(CheckUseMovieTicketCallback(playActivity, episode))
    }

    companion object {
        fun openDramaOverDialog(playActivity: DramaPlayActivity) {
            // Opening posts RefreshEvent(0) and closing posts RefreshEvent(1); both runnables are
            // assigned before show().
            EventBus.getDefault().post(RefreshEvent(0))
            playActivity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(RefreshEvent(1))
            }
            playActivity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                // Finishing after navigation removes the play screen from the back stack.
                playActivity.finish()
            }
            playActivity.dramaOverDramaDialog.show()
        }
    }
}
