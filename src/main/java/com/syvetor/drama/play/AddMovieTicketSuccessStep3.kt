/*
 * Third stage of the chain. It takes the LotteryInfo from the statistics request and wraps it,
 * with the values carried from Step2, in a Step4 callback. That callback is given to
 * UserUtil.needShowNewUserRedPocket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.BaseDialog
import unnamed.DramaItem
import unnamed.DramaModels
import unnamed.UserInfo4

internal class AddMovieTicketSuccessStep3(
    private val movieTicketBalanceBean: UserInfo4,
    private val keyword: String,
    private val successMovieTicketDramaDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val successDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function1<DramaModels.LotteryInfo, Unit> {
    override fun invoke(userStatisticalData: DramaModels.LotteryInfo) {
        // needShowNewUserRedPocket answers by calling Step4 with a Boolean and an Int. Step4
        // forwards the Int as withdrawGuideTest.
        UserUtil.needShowNewUserRedPocket(
            AddMovieTicketSuccessStep4(
                userStatisticalData, movieTicketBalanceBean, keyword,
                successMovieTicketDramaDialog, activity, episode, successDialogRunnable
            )
        )
    }
}
