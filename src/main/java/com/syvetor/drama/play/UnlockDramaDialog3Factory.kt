/*
 * Creates a new UnlockDramaDialog3 for the given activity on every call.
 */
package com.syvetor.drama.play

class UnlockDramaDialog3Factory(
    private val activity: DramaPlayActivity) : () -> UnlockDramaDialog3 {

    override fun invoke(): UnlockDramaDialog3 {
        return UnlockDramaDialog3(activity)
    }


}
