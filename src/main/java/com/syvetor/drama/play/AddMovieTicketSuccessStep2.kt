/*
 * Receives the success dialog and starts the next stage of the ticket-success chain. It asks
 * DataCenter for user statistical data and hands every captured value, plus the dialog, to
 * AddMovieTicketSuccessStep3.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BaseDialog
import unnamed.DramaItem
import unnamed.UserInfo4

internal class AddMovieTicketSuccessStep2(
    private val movieTicketBalanceBean: UserInfo4,
    private val keyword: String,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function1<BaseDialog, Unit> {

    override fun invoke(successMovieTicketDramaDialog: BaseDialog) {
        // Nothing is returned to the caller; control continues only through the Step3 callback,
        // which receives the LotteryInfo.
        DataCenter.getInstance().requestUserStatisticalData(
            AddMovieTicketSuccessStep3(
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
