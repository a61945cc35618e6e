/*
 * Hides the play activity's loading indicator when invoked, whatever Boolean result it receives.
 */
package com.syvetor.drama.play

class AdClosedCallback(val activity: DramaPlayActivity) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        activity.hideLoading()
    }

}
