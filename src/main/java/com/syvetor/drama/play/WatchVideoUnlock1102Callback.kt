/*
 * Handles the 1102 watch-video unlock result: success resets AppStatStore's counter and hides
 * loading, while failure shows an auto-hiding loading message after a delay.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.AppStatStore
import unnamed.ThreadHelper

/**
 * 看视频解锁(1102版本)回调
 */
class WatchVideoUnlock1102Callback(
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
            // The 300 ms main-thread delay is the only difference from WatchVideoUnlockCallback.
            ThreadHelper.postToMainDelayed({ 
                activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf())) 
            }, 300)
        }
    }
}
