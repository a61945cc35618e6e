/*
 * Go action for the big red packet dialog: runs the no-animation ending, then starts the big video
 * with the valid cache, active flag and close hook, and reports the amount, valid count and active
 * flag.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RedPacketGoCallback(
    private val endNoAni: Function0<Unit>,
    private val view: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    private val addBalance: String
) : Function1<IntArray?, Unit> {
    override fun invoke(xy: IntArray?) {
        endNoAni.invoke()
        view.startWatchBigVideo(
            validCache, active, showRadarRedPacketsDialogCloseFun
        )
        view.onTripleCallback2?.invoke(
            addBalance,
            validCache.count.toString(),
            active
        )
    }
}
