/*
 * Creates a new UnlockDramaDialog for the given activity on every call.
 */
package com.syvetor.drama.play

class UnlockDramaDialogFactory(
    private val activity: DramaPlayActivity) : () -> UnlockDramaDialog {

    override fun invoke(): UnlockDramaDialog {
        return UnlockDramaDialog(activity)
    }


}
