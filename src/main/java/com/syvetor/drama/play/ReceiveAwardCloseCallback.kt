/*
 * Handles the level-up dialog's close action by sending a popup tracking event with the activity's
 * drama item, module name, module order and search keywords, then posting RefreshEvent(1) on the
 * default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

/**
 * The Boolean argument is ignored, so every close tracks and refreshes the same way.
 */
class ReceiveAwardCloseCallback(val activity: DramaPlayActivity) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        DramaTrackReporter.trackActivity51WithPopup(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        EventBus.getDefault().post(RefreshEvent(1))
    }
}
