/*
 * Shows or preloads the pause ad when the status code passes one of six UserUtil checks: 1005,
 * 1102, 1103, 1107, 1106 or 1104. Any other code is ignored.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.util.UserUtil

class PauseUnlockStateCallback(
    private val presenter: DramaPlayPresenter,
    private val activity: Activity,
) : Function1<Int, Unit> {
    
    override fun invoke(statusCode: Int) {
        if (UserUtil.isCode1005(statusCode) ||
            UserUtil.isCode1102(statusCode) ||
            UserUtil.isCode1103(statusCode) ||
            UserUtil.isCode1107(statusCode) ||
            UserUtil.isCode1106(statusCode) ||
            UserUtil.isCode1104(statusCode)
        ) {
            presenter.showOrPreloadAdOnPause(activity)
        }
    }
}
