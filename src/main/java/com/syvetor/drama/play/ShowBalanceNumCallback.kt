/*
 * Given a red packet id, which may be null, fetches drama detail for the packet's drama at the
 * view's current episode with feature type 0. The result goes to BalanceLoadedCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import unnamed.RadarRedpack

internal class ShowBalanceNumCallback(
    private val redpack: RadarRedpack,
    private val view: RadarRedPacketsView
) : Function1<String?, Unit> {
    override fun invoke(redpackId: String?) {
        DataCenter.getInstance().fetchDramaDetail(
            dramaId = redpack.dramaId,
            episodeIndex = view.currentIndex,
            featureType = 0,
            redpackId = redpackId,
            callback = BalanceLoadedCallback(view)
        )
    }
}
