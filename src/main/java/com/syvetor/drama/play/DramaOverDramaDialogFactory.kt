/*
 * Builds a new DramaOverDramaDialog bound to the given activity on every call.
 */
package com.syvetor.drama.play

class DramaOverDramaDialogFactory(
    private val dramaActivity:DramaPlayActivity
) :Function0<DramaOverDramaDialog> {
    override fun invoke(): DramaOverDramaDialog {
        return DramaOverDramaDialog(dramaActivity)
    }
}
