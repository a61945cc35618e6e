package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.RadarRedpack

internal class ShowBalanceNumCallback(
    private val redpack: RadarRedpack,
    private val view: RadarRedPacketsView
) : Function1<String?, Unit> {
    override fun invoke(redpackId: String?) {
        DataCenter.getInstance().fetchDramaDetail(
            id = redpack.dramaId,
            action = view.getEpisodeNum(),
            type = 0,
            extraData = redpackId,
            callback = BalanceLoadedCallback(view)
        )
    }
}
