/*
 * Int-array callback that calls the ad callback when set, then finishes the success dialog with
 * the stored balance.
 */
package com.syvetor.drama.play

/**
 * 视频观看失败回调
 */
internal class VideoWatchFailCallback(private val view: RadarRedPacketsView, private val addBalance: String) : (IntArray?) -> Unit {
    override fun invoke(cGet: IntArray?) {
        this.view.apply {
            onAdCallback?.invoke()
            doubleItSuccessRedEnvelopeViewDone(cGet, addBalance)
        }
    }

}
