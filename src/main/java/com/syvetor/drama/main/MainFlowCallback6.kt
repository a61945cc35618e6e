/*
 * On a successful result, posts a task to the main service that shows the first loading view,
 * records the start time, loads the inner-screen ad with the sixth-flow result and dialog
 * handlers, and starts the timer with the sixth-flow finish action; a failed result does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder

/**
 * 新用户红包第 6 流程回调。
 */
class MainFlowCallback6(

    private val presenter: DramaMainPresenter
    , private val activity: Activity
) : (Boolean, Int) -> Unit {

    override fun invoke(successful: Boolean, groupId: Int) {
        if (successful) {
            val mMainService = ComponentManager.getInstance().getMainService()
            mMainService.post(Runnable {
                presenter.view?.showNewUserRedPocketLoadingView()
                presenter.startTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), MainFlowCallback6Result(presenter, activity), MainFlowCallback6Dialog(presenter))
                presenter.startNewUserInnerScreenAdTimber(MainFlowCallback6Finish(presenter, activity))
            })
        }
    }
}
