/*
 * Result handler given to the inner-screen ad load in the fifth flow.
 */
package com.syvetor.drama.main

/**
 * 新用户红包第 5 流程回调。
 *
 * 处理红包请求结果，失败时展示新用户提示。
 */
class MainFlowCallback5Result(

    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            presenter.view?.dismissNewUserRedPocketLoadingView2()
        } else {
            // The loading view is hidden in both branches; only failure adds the tip.
            presenter.view?.dismissNewUserRedPocketLoadingView2()
            presenter.view?.showNewUserTip(true)
        }
    }
}
