/*
 * Fourth stage, run with a flag and a withdraw-guide code from the red-pocket check. It asks
 * DataCenter whether the current balance can be withdrawn, handing Step5 all earlier values plus
 * withdrawGuideTest.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BaseDialog
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.UserInfo4

internal class AddMovieTicketSuccessStep4(
    private val userStatisticalData: DramaModels.LotteryInfo,
    private val movieTicketBalanceBean: UserInfo4,
    private val keyword: String,
    private val successMovieTicketDramaDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isFront: Boolean, withdrawGuideTest: Int) {
        // Step5 receives the withdrawable answer as its show flag. It combines that flag with
        // withdrawGuideTest and the LotteryInfo to decide on the check-in popup.
        DataCenter.getInstance().currentBalanceCouldWithDraw(
            AddMovieTicketSuccessStep5(
                userStatisticalData,
                withdrawGuideTest,
                movieTicketBalanceBean,
                keyword,
                successMovieTicketDramaDialog,
                activity,
                episode,
                successDialogRunnable
            )
        )
    }
}
