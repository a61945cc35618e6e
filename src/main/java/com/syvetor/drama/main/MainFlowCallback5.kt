/*
 * Works like the third-flow callback but uses the second loading view: on success it posts a task
 * that shows that view, records the start time, loads the inner-screen ad with the fifth-flow
 * result and tip handlers, and starts the timer with the fifth-flow finish action.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

/**
 * 新用户红包第 5 流程回调。
 */
class MainFlowCallback5(

    private val presenter: DramaMainPresenter
    , private val activity: Activity
) : (Boolean, Int) -> Unit {

    override fun invoke(successful: Boolean, groupId: Int) {
        if (successful) {
            val mMainService = ComponentManager.getInstance().getMainService()
            mMainService.post(Runnable {
                presenter.view?.showNewUserRedPocketLoadingView2()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), MainFlowCallback5Result(presenter), MainFlowCallback5Tip(presenter))
                presenter.startNewUserInnerScreenAdTimber(MainFlowCallback5Finish(presenter))
            })
        }
    }
}
