package com.syvetor.drama.main

internal class NewUserTipHandler(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(shouldShowTip: Boolean) {
        if (shouldShowTip) {
            presenter.view?.showNewUserTip(true)
        }
    }
}
