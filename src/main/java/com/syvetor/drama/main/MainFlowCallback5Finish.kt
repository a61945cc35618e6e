/*
 * Timer action for the fifth flow: records an activity-state event, hides the second loading view
 * and shows the new-user tip.
 */
package com.syvetor.drama.main

import unnamed.DramaEventTracker

class MainFlowCallback5Finish(

    private val presenter: DramaMainPresenter
) : () -> Unit {

    override fun invoke() {
        DramaEventTracker.trackActivityStateEleven()
        presenter.view?.dismissNewUserRedPocketLoadingView2()
        presenter.view?.showNewUserTip(true)
    }
}
