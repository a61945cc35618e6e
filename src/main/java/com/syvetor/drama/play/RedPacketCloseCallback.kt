/*
 * Close action for the big red packet dialog: runs the animated ending, resumes the radar events
 * paused when the dialog opened, runs the caller's close hook, and reports the amount, valid count
 * and active flag.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class RedPacketCloseCallback(
    private val endAni: Function0<Unit>,
    private val view: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : Function1<IntArray?, Unit> {
    override fun invoke(xy: IntArray?) {
        endAni.invoke()
        view.resumeRadarEvent()
        showRadarRedPacketsDialogCloseFun.invoke()
        view.onTripleCallback3?.invoke(
            addBalance,
            validCache.count.toString(),
            active
        )
    }
}
