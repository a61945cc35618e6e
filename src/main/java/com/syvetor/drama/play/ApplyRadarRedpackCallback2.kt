/*
 * A no-argument callback that runs the play activity's presenter queryEarnProgressRedEnvelope when
 * invoked.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda

class ApplyRadarRedpackCallback2(private val `$dramaPlayActivity`: com.syvetor.drama.play.DramaPlayActivity):
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        `$dramaPlayActivity`.presenter.queryEarnProgressRedEnvelope()
    }
}
