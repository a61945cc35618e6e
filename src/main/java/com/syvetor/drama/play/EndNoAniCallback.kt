/*
 * Adapts the no-animation end action to an int-array callback; the array is ignored.
 */
package com.syvetor.drama.play

/**
 * 结束无动画回调
 */
internal class EndNoAniCallback(private val endNoAni: () -> Unit) : (IntArray?) -> Unit {
    override fun invoke(cGet: IntArray?) {
        endNoAni()
    }

}
