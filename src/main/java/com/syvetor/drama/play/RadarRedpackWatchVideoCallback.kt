/*
 * Handles the string result of a watch-video request on the play screen. A null string shows a
 * loading message, which a handler hides one second later. A non-null string hides loading and is
 * passed to startWatchVideoFunctionIt. Either way, a RefreshEvent(0) is then posted on the default
 * EventBus.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

import unnamed.RefreshEvent
import unnamed.StringDecoder

class RadarRedpackWatchVideoCallback(private val `$dramaPlayActivity`: com.syvetor.drama.play.DramaPlayActivity, private val startWatchVideoFunctionIt: Function1<in String, Unit>): Lambda<Unit>(1), Function1<String?, Unit> {
    /**
     * 延迟结束后隐藏加载框
     */
    private fun `hideLoadingAfterDelay`(`dramaPlayActivity`: com.syvetor.drama.play.DramaPlayActivity) {
        
        `dramaPlayActivity`.`hideLoading`()
        
    }

    override fun invoke(s: String?) {
    
        if (s == null) {
            `$dramaPlayActivity`.`showLoading`(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Clearing the handler's pending callbacks first means repeated null results leave one
            // one-second hide timer instead of stacking several.
            `$dramaPlayActivity`.`loadingV2DialogNoADHandler`.removeCallbacksAndMessages(null)
            val activity = `$dramaPlayActivity`
            `$dramaPlayActivity`.`loadingV2DialogNoADHandler`.postDelayed(Runnable {
                        
                        `hideLoadingAfterDelay`(activity)
                    },
                    1000L)
        } else {
            `$dramaPlayActivity`.`hideLoading`()
            startWatchVideoFunctionIt(s)
        }
        
        // Posted after both branches, so subscribers refresh whether or not a string arrived.
        EventBus.getDefault().post(
                RefreshEvent(0)
        )
    }
}
