/*
 * A no-argument callback whose invocation does nothing.
 */
package com.syvetor.drama.play

object TestCallback : () -> Unit {
    override fun invoke() {

    }
}
