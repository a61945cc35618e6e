/*
 * Receives the Boolean and Int from the new-user check and ignores the Boolean. It then asks
 * DataCenter whether the current balance can be withdrawn, passing the Int to
 * ReceiveAwardResultCallback as withdrawGuideTest along with the bean, dialog and activity.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BaseDialog
import unnamed.UserInfo4

class ReceiveAwardGuideCallback(
    val movieTicketBalanceBean: UserInfo4,
    val dialog: BaseDialog,
    val activity: DramaPlayActivity
) : Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        DataCenter.getInstance().currentBalanceCouldWithDraw(
            ReceiveAwardResultCallback(
                movieTicketBalanceBean,
                p2,
                dialog,
                activity
            )
        )
    }
}
