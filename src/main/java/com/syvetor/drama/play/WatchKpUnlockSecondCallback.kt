/*
 * Hides the activity's loading indicator whenever called, ignoring the completion flag.
 */
package com.syvetor.drama.play

class WatchKpUnlockSecondCallback(private val activity: DramaPlayActivity): (Boolean) -> Unit{
    override fun invoke(completed: Boolean) {
        activity.hideLoading()
    }

}
