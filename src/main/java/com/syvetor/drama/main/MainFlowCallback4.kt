/*
 * On a successful result, posts to the main service a task that shows the new-user red pocket
 * dialog; failure and the group id are ignored.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

/**
 * 新用户红包第 4 流程回调。
 */
class MainFlowCallback4(

    private val presenter: DramaMainPresenter
) : (Boolean, Int) -> Unit {

    override fun invoke(successful: Boolean, groupId: Int) {
        if (successful) {
            val mMainService = ComponentManager.getInstance().getMainService()
            mMainService.post(Runnable {
                presenter.view?.showNewUserRedPocketDialog(true)
            })
        }
    }
}
