/*
 * Attaches the activity's balance view over flAni using the two received int arrays and the
 * balance bean, then asks for the operate mode, which WithdrawStatusCallback handles.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.UserInfo4

class BalanceAnimationCallback(
    val activity: DramaPlayActivity,
    val movieTicketBalanceBean: UserInfo4
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        activity.dramaBalanceView.onAttachView(
            activity.flAni,
            p1,
            p2,
            movieTicketBalanceBean
        )
        OperateModeUtil.getInstance().getOperateMode(WithdrawStatusCallback(movieTicketBalanceBean, activity))
    }
}
