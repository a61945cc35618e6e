/*
 * Reacts to a new-user result, given a first-request flag and an integer code, by picking one
 * red-pocket path on the presenter. The checks run in order and the first match returns. On a
 * first request, isCode1 opens the red-pocket dialog, while isCode5, isCode6 or isCode8 waits for
 * the main service and then starts the loading view, the inner-screen ad and a fail timer. isCode7
 * registers a red-pocket callback on any request, and every other case calls
 * showNewUserTip(false).
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

internal class MainFlowNewUserCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {

    override fun invoke(isFirstRequest: Boolean, code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        // A first request that passes isCode1 never reaches the later checks, and newUserRedPocket
        // is cleared before the dialog opens.
        if (isFirstRequest && UserUtil.isCode1(code)) {
            UserUtil.newUserRedPocket = (false)
            presenter.showNewUserRedPocketDialog(false)
            return
        }
        if (isFirstRequest && (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code))) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The loading work is deferred until the main service's runWhenReady runs this block.
            ComponentManager.getProvider().getMainService().runWhenReady {
                showNewUserLoading(presenter, activity)
            }
            return
        }
        // This check does not require a first request.
        if (UserUtil.isCode7(code)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.getNewUserRedPocketCallback(NewUserRedPocketCallback(presenter.view as DramaMainFragment))
            return
        }
        presenter.view?.showNewUserTip(false)
    }

    private fun showNewUserLoading(presenter: DramaMainPresenter, activity: Activity) {
        presenter.view?.showNewUserRedPocketLoadingView()
        // The start time is stamped on the presenter before the ad load begins.
        presenter.startTime = System.currentTimeMillis()
        presenter.loadAndShowNewUserInnerScreenAd(
            activity,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            RedPocketResultHandler(presenter, activity),
            RedPocketDelayedShowTask(presenter)
        )
        // The fail task goes to a separate timer, while the result handler and delayed-show task
        // go to the load call itself.
        presenter.startNewUserInnerScreenAdTimber(RedPocketFailTask(presenter, activity))
    }
}
