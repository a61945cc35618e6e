package com.syvetor.drama.play

internal class ClickFanliCallback(
    private val view: RadarRedPacketsView
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        view.getDoubleItRedEnvelopeViewDialog().setAddBalance(addBalance)
        view.getDoubleItRedEnvelopeViewDialog().setCloseRunnable(
            ClickFanliHideCallback(view, addBalance)
        )
        view.getDoubleItRedEnvelopeViewDialog().setWatchVideoRunnable(
            ClickFanliWatchVideoCallback(view, addBalance)
        )
        view.getOnAddBalanceCallback()?.invoke(addBalance)
        view.prepareRedPacketView()
        view.getDoubleItRedEnvelopeViewDialog().show()
    }
}
