/*
 * Handles the result of a red envelope ad request. A null result shows a loading message that
 * hides itself after one second. A non-null result hides loading, passes the string to
 * startWatchVideo and reports the activity-7 event with it. Both branches end by posting
 * RefreshEvent(0) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.RefreshEvent
import unnamed.StringDecoder

class WatchRedpackResultLambda(
    private val dramaActivity: DramaPlayActivity,
    private val startWatchVideo: (String?) -> Unit
) : Function1<String?, Unit> {
    override fun invoke(redEnvelope: String?) {
        if (redEnvelope == null) {
            // 无结果：短暂显示加载提示，1 秒后隐藏
            dramaActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // All pending callbacks on this handler are cleared first, so only the newest
            // one-second hide stays scheduled. For example, a second null result 0.5 s after the
            // first restarts the wait, and loading hides 1 s after the second result.
            dramaActivity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
            dramaActivity.loadingV2DialogNoADHandler.postDelayed({
                dramaActivity.hideLoading()
            }, 1000)
        } else {
            dramaActivity.hideLoading()
            // Loading is hidden before the video callback runs, and tracking follows afterwards.
            startWatchVideo.invoke(redEnvelope)

            DramaTrackReporter.trackActivity7Redpacket(
                dramaActivity.dramaItem,
                dramaActivity.moduleName,
                dramaActivity.moduleOrder,
                dramaActivity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                redEnvelope
            )
        }
        // This post runs for both null and non-null results, after any tracking.
        EventBus.getDefault().post(RefreshEvent(0))
    }
}
