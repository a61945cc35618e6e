/*
 * Routes the operate-mode result. For modes 4 and 5 it looks up the current maximum withdraw info
 * for the balance bean and hands it to ShowUpLevelDialogCallback; any other mode only posts
 * RefreshEvent(1).
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.RefreshEvent
import unnamed.UserInfo4

class WithdrawStatusCallback(
    val movieTicketBalanceBean: UserInfo4,
    val activity: DramaPlayActivity
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // only operate modes 4 and 5 go on to the level-up withdraw dialog
        if (p1 == 4 || p1 == 5) {
            DataCenter.getInstance()
                .findCurrentMaxWithdrawInfo(movieTicketBalanceBean, ShowUpLevelDialogCallback(activity))
        } else {
            // Every other mode ends the chain here, with no dialog shown.
            EventBus.getDefault().post(RefreshEvent(1))
        }
    }
}
