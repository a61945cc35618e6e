/*
 * When a dialog arrives, calls UserUtil.needShowNewUserRedPocket and passes that dialog, the
 * balance bean and the activity to ReceiveAwardGuideCallback to handle the answer.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog
import unnamed.UserInfo4

class ReceiveAwardDialogReadyCallback(val movieTicketBalanceBean: UserInfo4, val activity: DramaPlayActivity) :
    Function1<BaseDialog, Unit> {
    override fun invoke(p1: BaseDialog) {
        UserUtil.needShowNewUserRedPocket(ReceiveAwardGuideCallback(movieTicketBalanceBean, p1, activity))
    }
}
