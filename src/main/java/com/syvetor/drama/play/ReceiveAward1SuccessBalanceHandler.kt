/*
 * Records a popup close for a result code and, in most branches, attaches the balance view to the
 * play activity's animation container with the stored ticket balance. Code 5 is checked first,
 * then the three flags in fixed order, so the first match wins.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * The flags are shared Ref.BooleanRef holders, so each call reads their current values, not the
 * values held at construction.
 */
internal class ReceiveAward1SuccessBalanceHandler(
    private val playActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo4,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : Function1<Int, Unit> {

    override fun invoke(code: Int) {
        if (code == 5) {
            DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            playActivity.dramaBalanceView.onAttachView(playActivity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest2.element) {
            DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
            playActivity.dramaBalanceView.onAttachView(playActivity.flAni, null, null, movieTicketBalanceBean)
        } else if (isWithdrawGuideTest4.element) {
            playActivity.dramaBalanceView.onAttachView(playActivity.flAni, null, null, movieTicketBalanceBean)
            DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
        } else if (isWithdrawGuideTest123.element) {
            // Only this branch records the close without attaching the balance view. When the code
            // is not 5 and every flag is false, nothing happens.
            DramaEventTracker.trackPopupClose(StringDecoder.decode(byteArrayOf(), byteArrayOf()), playActivity.dramaItem)
        }
    }
}
