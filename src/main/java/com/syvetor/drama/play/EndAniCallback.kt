/*
 * Adapts the no-argument end-animation action to an int-array callback, ignoring the array.
 */
package com.syvetor.drama.play

/**
 * 结束动画回调
 */
internal class EndAniCallback(private val endAni: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(cGet: IntArray?) {
        endAni()
    }
}
