/*
 * Prepares and shows the double-it dialog for a reward amount. The dialog gets the amount plus
 * close and watch-video actions, and the view's listener is notified.
 */
package com.syvetor.drama.play

internal class ClickFanliCallback(
    private val view: RadarRedPacketsView
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        view.doubleItRedEnvelopeViewDialog.addBalance = (addBalance)
        view.doubleItRedEnvelopeViewDialog.closeRunnable = (
            ClickFanliHideCallback(view, addBalance)
        )
        view.doubleItRedEnvelopeViewDialog.watchVideoRunnable = (
            ClickFanliWatchVideoCallback(view, addBalance)
        )
        view.onStringCallback?.invoke(addBalance)
        // Radar events stay paused until the dialog's close action resumes them.
        view.pauseRadarEvent()
        view.doubleItRedEnvelopeViewDialog.show()
    }
}
