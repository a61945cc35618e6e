/*
 * Shows the new-user red pocket dialog, then reports the new-user flow finished 200 ms later on
 * the main thread.
 */
package com.syvetor.drama.main

import unnamed.ThreadHelper

internal class RedPocketDelayedShowTask(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
        ThreadHelper.postToMainDelayed({ presenter.onNewUserFlowFinished() }, 200L)
    }
}
