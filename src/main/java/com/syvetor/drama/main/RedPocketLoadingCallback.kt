/*
 * Always hides the new-user red pocket loading view, and only on failure also opens the red pocket
 * dialog. When the presenter has no view, nothing is shown.
 */
package com.syvetor.drama.main

internal class RedPocketLoadingCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            presenter.view?.dismissNewUserRedPocketLoadingView()
        } else {
            presenter.view?.dismissNewUserRedPocketLoadingView()
            presenter.view?.showNewUserRedPocketDialog(true)
        }
    }
}
