/*
 * On success, posts a task through the main service that shows the new-user red pocket dialog, but
 * only if the presenter still has a view.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

internal class MainFlowServiceCallback(
    private val presenter: DramaMainPresenter
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, code: Int) {
        if (success) {
            ComponentManager.getInstance().getMainService().postTask {
                presenter.view?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
