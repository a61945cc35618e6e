/*
 * Double-it dialog watch-video action: reports the amount to the listener, then starts video
 * playback.
 */
package com.syvetor.drama.play

internal class ClickFanliWatchVideoCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) : Function0<Unit> {
    override fun invoke() {
        view.onStringListCallback?.invoke(addBalance)
        view.startWatchVideo()
    }
}
