/*
 * Creates a new UpLevelDramaDialog for the given activity on every call.
 */
package com.syvetor.drama.play

class UpLevelDramaDialogFactory(
    private val activity: DramaPlayActivity) : () -> UpLevelDramaDialog {

    override fun invoke(): UpLevelDramaDialog {
        return UpLevelDramaDialog(activity)
    }


}
