/*
 * Only task type 4 passes true to the callback; every other value passes false.
 */
package com.syvetor.drama.main

class FloatWindowCallback(private val callback: (show: Boolean) -> Unit) : Function1<Int, Unit> {

    override fun invoke(taskType: Int) {
        if(taskType == 4) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

}
