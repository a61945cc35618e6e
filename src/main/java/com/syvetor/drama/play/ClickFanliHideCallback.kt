/*
 * Double-it dialog close action: resumes the paused radar events, then reports the amount.
 */
package com.syvetor.drama.play

internal class ClickFanliHideCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) : Function0<Unit> {
    override fun invoke() {
        view.resumeRadarEvent()
        view.onStringSetter?.invoke(addBalance)
    }
}
