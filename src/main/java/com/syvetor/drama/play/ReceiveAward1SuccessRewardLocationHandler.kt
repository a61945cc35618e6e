/*
 * Turns a pair of icon screen locations into a code-driven handler. Each call builds a new
 * ReceiveAward1SuccessRewardHandler that holds the locations, the shared flags and the dialog
 * callback, and passes it to OperateModeUtil's getOperateMode. The branch taken depends on the
 * code that handler is later invoked with, and a null location is passed through unchanged.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

internal class ReceiveAward1SuccessRewardLocationHandler(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1SuccessRewardHandler(
                playActivity, isWithdrawGuideTest2, isWithdrawGuideTest4, isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable, ivMoveTickectLocation, ivRedPocketLocation
            )
        )
    }
}
