package com.syvetor.drama.main

import unnamed.DramaEventTracker

internal class ShowRedPocketAfterLoadAction(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        DramaEventTracker.trackBasicEvent()
        presenter.view?.dismissNewUserRedPocketLoadingView()
        presenter.view?.showNewUserRedPocketDialog(true)
    }
}
