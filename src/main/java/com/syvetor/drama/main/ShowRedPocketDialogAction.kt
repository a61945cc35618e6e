/*
 * Shows the new-user red pocket dialog whenever the presenter still has a view.
 */
package com.syvetor.drama.main

internal class ShowRedPocketDialogAction(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
