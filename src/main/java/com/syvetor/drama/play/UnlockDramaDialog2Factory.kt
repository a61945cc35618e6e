/*
 * Creates a new UnlockDramaDialog2 for the given activity on every call.
 */
package com.syvetor.drama.play

class UnlockDramaDialog2Factory(
    private val activity: DramaPlayActivity) : () -> UnlockDramaDialog2 {

    override fun invoke(): UnlockDramaDialog2 {
        return UnlockDramaDialog2(activity)
    }


}
