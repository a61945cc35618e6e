/*
 * Shows or preloads the pause ad for the activity only when the presenter counts the status code
 * as any unlock state; other codes do nothing.
 */
package com.syvetor.drama.play

import android.app.Activity

class PauseAdStateCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : Function1<Int, Unit> {
    
    override fun invoke(statusCode: Int) {
        if (presenter.isAnyUnlockState(statusCode)) {
            presenter.showOrPreloadAdOnPause(activity)
        }
    }
}
