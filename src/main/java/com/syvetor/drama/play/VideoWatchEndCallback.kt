/*
 * Int-array callback that calls the pause callback when set, then finishes the success dialog with
 * the stored balance.
 */
package com.syvetor.drama.play

/**
 * 视频观看结束回调
 */
internal class VideoWatchEndCallback(private val view: RadarRedPacketsView, private val addBalance: String) : (IntArray?) -> Unit {
    override fun invoke(cGet: IntArray?) {
        this.view.apply {
            onPauseCallback?.invoke()
            doubleItSuccessRedEnvelopeViewDone(cGet, addBalance)
        }
    }
}
