/*
 * Starts the radar red packet animation for a reward amount. The dialog step is delegated to
 * RedPacketStartCombiner, and the image is reset at the end.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RedPacketStartCallback(
    private val view: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        view.startRadarRedPacketAni(
            isBig = !active,
            showDialog = RedPacketStartCombiner(
                view, addBalance, validCache, active, showRadarRedPacketsDialogCloseFun
            ),
            onEnd = RedPacketImageResetCallback(view)
        )
    }
}
