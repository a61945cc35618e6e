package com.syvetor.drama.play

internal class ClickFanliCallback(
    private val view: RadarRedPacketsView
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        view.doubleItRedEnvelopeViewDialog.setAddBalance(addBalance)
        view.doubleItRedEnvelopeViewDialog.closeRunnable = (
            ClickFanliHideCallback(view, addBalance)
        )
        view.doubleItRedEnvelopeViewDialog.setWatchVideoRunnable(
            ClickFanliWatchVideoCallback(view, addBalance)
        )
        view.getOnAddBalanceCallback()?.invoke(addBalance)
        view.prepareRedPacketView()
        view.doubleItRedEnvelopeViewDialog.show()
    }
}
