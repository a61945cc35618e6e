/*
 * Handles a successful award. It clears the new-user red pocket flag and refreshes user info.
 * Normally the view shows the result; in quiet mode, an EmptyMarker event is posted from a worker
 * thread after 300 ms.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardResult
import unnamed.DramaEventTracker
import unnamed.EmptyMarker
import unnamed.ThreadHelper

class ReceiveAwardSuccessCallback(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter
): Function1<AwardResult, Unit> {

    override fun invoke(awardResult: AwardResult) {
        UserUtil.newUserRedPocket = (false)

        ComponentManager.instance.get().userInfo.refresh {
            // Tracking runs inside the refresh lambda, so the balance is recorded only once
            // refresh invokes it.
            DramaEventTracker.trackRedpacketPrice(awardResult.awardBalance)
        }

        if(!quiet) {
            presenter.getView()?.receiveAward(true, awardResult)
        } else {
            ThreadHelper.postToWorkerDelayed(Runnable {
                EventBus.getDefault().post(EmptyMarker())
            }, 300)
        }
    }

}
