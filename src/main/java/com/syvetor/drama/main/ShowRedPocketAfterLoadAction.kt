/*
 * Records a tracking event, then swaps the red pocket loading view for the dialog. The event is
 * recorded even when the presenter has no view.
 */
package com.syvetor.drama.main

import unnamed.DramaEventTracker

internal class ShowRedPocketAfterLoadAction(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        DramaEventTracker.trackActivityStateEleven()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
