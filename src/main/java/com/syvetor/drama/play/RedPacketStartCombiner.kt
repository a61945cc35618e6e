/*
 * The radar animation calls this with a screen position and two ending functions. It gives the big
 * red packet dialog the amount and the go and close actions built from those endings. It then
 * positions the dialog, notifies the listener, pauses radar events and shows the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RedPacketStartCombiner(
    private val view: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>
) : Function3<IntArray, Function0<Unit>, Function0<Unit>, Unit> {
    override fun invoke(
        xy: IntArray,
        endAni: Function0<Unit>,
        endNoAni: Function0<Unit>
    ) {
        // Amount and actions are set before show() so the dialog's buttons act on this packet's
        // values.
        view.radarRedPacketsBigViewDialog.addBalance = (addBalance)
        view.radarRedPacketsBigViewDialog.goRunnable = (
            RedPacketGoCallback(
                endNoAni, view, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance
            )
        )
        view.radarRedPacketsBigViewDialog.closeRunnable = (
            RedPacketCloseCallback(
                endAni, view, showRadarRedPacketsDialogCloseFun, addBalance, validCache, active
            )
        )
        view.radarRedPacketsBigViewDialog.xy(xy)
        view.onTripleCallback?.invoke(
            addBalance,
            validCache.count.toString(),
            active
        )
        // Only the close action resumes radar events. The go action passes the close hook on to
        // the big video instead.
        view.pauseRadarEvent()
        view.radarRedPacketsBigViewDialog.show()
    }
}
