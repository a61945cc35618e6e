package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo4

class CanUserMovieTicketCallback(
    private val dramaActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val balanceBean: UserInfo4
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val isLotteryWithdrawUser =
            OperateModeUtil.getInstance().isLotteryWithdrawMode(it) ||
                    OperateModeUtil.getInstance().isBigCashbackMode(it)
                    ||
                    (OperateModeUtil.getInstance().isWeakNetEarnMode(it) && DataCenter.getInstance().userCode.let { userCode ->
                        UserUtil.isCode1102(
                            userCode
                        ) || UserUtil.isCode1103(userCode) || UserUtil.isCode1107(
                            userCode
                        ) || UserUtil.isCode1106(userCode)
                                || UserUtil.isCode1104(userCode)
                    }
                            )
        if (isLotteryWithdrawUser) {
            dramaActivity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.VISIBLE
            dramaActivity.flUseMovieTicketCommonUser.visibility = View.INVISIBLE
            DataCenter.getInstance().getGlobalAdAwardTicket(
                MovieTicketUseCallback(
                    dramaActivity,
                    episode,
                    balanceBean
                )
            )
        } else {
            dramaActivity.flUseMovieTicketLotteryAndLevelWithdrawUser.visibility = View.INVISIBLE
            dramaActivity.flUseMovieTicketCommonUser.visibility = View.VISIBLE
        }
    }
}
