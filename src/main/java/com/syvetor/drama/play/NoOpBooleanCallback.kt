/*
 * Shared Boolean callback that discards its argument, for callers needing no result.
 */
package com.syvetor.drama.play

object NoOpBooleanCallback : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {}
}
