/*
 * Shows a short toast for the page's activity after certain ad events, depending on DataCenter's
 * cached withdraw-guide status. Event 5 needs isCode2001, event 4 needs the presenter's
 * any-unlock-state check, and event 1 needs one of five UserUtil checks. Each toast removes the
 * presenter's cancelToastRunnable from the main thread before posting it again, so the 3000 ms
 * delay restarts from the latest toast. Other events, and any branch while the page view is null,
 * show nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.ToastHelper

class UnlockSkitAdShowedCallback(
    private val presenter: DramaPlayPresenter,
) : Function1<Int, Unit> {
    
    override fun invoke(event: Int) {
        if (event == 5) {
            val statusCode = DataCenter.getInstance().getCachedWithdrawGuide()
            // If there is no page view, neither the toast nor the cancel is scheduled.
            if (UserUtil.isCode2001(statusCode) && presenter.getPageView() != null) {
                ThreadHelper.removeFromMain(presenter.cancelToastRunnable)
                ToastHelper.showToast(
                    presenter.getPageView()?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The delay is in milliseconds. For example, a toast at t=0 followed by another at
                // t=2000 ms moves the cancel to t=5000 ms.
                ThreadHelper.postToMainDelayed(presenter.cancelToastRunnable, 3000L)
            }
        } else if (event == 4 && presenter.isAnyUnlockState(DataCenter.getInstance().getCachedWithdrawGuide())) {
            if (presenter.getPageView() != null) {
                ThreadHelper.removeFromMain(presenter.cancelToastRunnable)
                ToastHelper.showToast(
                    presenter.getPageView()?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                ThreadHelper.postToMainDelayed(presenter.cancelToastRunnable, 3000L)
            }
        } else if (event == 1) {
            val statusCode = DataCenter.getInstance().getCachedWithdrawGuide()
            // Unlike PauseUnlockStateCallback, this check leaves out code 1005, so a 1005 status
            // shows no toast on event 1.
            if ((UserUtil.isCode1102(statusCode) || 
                 UserUtil.isCode1103(statusCode) || 
                 UserUtil.isCode1107(statusCode) || 
                 UserUtil.isCode1106(statusCode) || 
                 UserUtil.isCode1104(statusCode)) && 
                presenter.getPageView() != null
            ) {
                ThreadHelper.removeFromMain(presenter.cancelToastRunnable)
                ToastHelper.showToast(
                    presenter.getPageView()?.activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                ThreadHelper.postToMainDelayed(presenter.cancelToastRunnable, 3000L)
            }
        }
    }
}
