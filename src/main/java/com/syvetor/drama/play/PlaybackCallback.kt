/*
 * Extends EmptyCallback at two lifecycle points, calling super first in each. On finish, the
 * presenter's preloadAOnPause runs for the activity; on destroy, a RefreshEvent(1) is posted.
 */
package com.syvetor.drama.play

import unnamed.EmptyCallback
import unnamed.RefreshEvent
import org.greenrobot.eventbus.EventBus

class PlaybackCallback(private val playActivity: DramaPlayActivity) : EmptyCallback() {

    override fun onFinish() {
        super.onFinish()
        val playPresenter = playActivity.presenter
        playPresenter.preloadAOnPause(playActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(RefreshEvent(1))
    }
}
