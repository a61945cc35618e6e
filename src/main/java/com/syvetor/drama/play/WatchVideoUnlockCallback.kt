/*
 * Handles the plain watch-video unlock result: success resets AppStatStore's counter and hides
 * loading, while failure shows an auto-hiding loading message.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.AppStatStore

/**
 * 看视频解锁回调
 */
class WatchVideoUnlockCallback(
    private val activity: DramaPlayActivity
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            AppStatStore.resetCounter()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Unlike the 1102 variant, the message is shown in the same call with no delay.
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
