/*
 * Shows or preloads the pause ad only when UserUtil.isCode2001 accepts the code; every other code
 * returns with no effect.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

class PauseUserCodeCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : Function1<Int, Unit> {
    
    override fun invoke(code: Int) {
        if (UserUtil.isCode2001(code)) {
            presenter.showOrPreloadAdOnPause(activity)
        }
    }
}
