/*
 * Shows the new-user tip when invoked; it is passed to the fifth flow's ad load.
 */
package com.syvetor.drama.main

class MainFlowCallback5Tip(

    private val presenter: DramaMainPresenter
) : () -> Unit {

    override fun invoke() {
        presenter.view?.showNewUserTip(true)
    }
}
