/*
 * Reacts to a fetched balance by requesting the drama detail for the episode at unLockCurrent,
 * then reports to the page view. On success it runs the withdraw-threshold checks that fit the
 * operate mode, attaches dramaItem and shows success. On failure it shows the error, and no
 * Boolean callback is invoked.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaModels.BalanceInfo
import unnamed.DramaItem
import unnamed.ListItemBean

internal class AddMovieTicketBalanceCallback(
    private val dramaItem: DramaItem,
    private val unLockCurrent: Int,
    private val presenter: DramaPlayPresenter,
    private val current: Int
) : Function1<BalanceInfo, Unit> {
    override fun invoke(balanceInfo: BalanceInfo) {
        // Read once here and captured by the success lambda below.
        val balance = balanceInfo.balance
        DataCenter.getInstance().requestDramaDetail(
            dramaItem, ListItemBean().apply {
                label = dramaItem.dramaId.toString()
                count = unLockCurrent
                // The episode count, falling back to 0 when episodes is null.
                index = dramaItem.episodes?.size ?: 0
            },
            {
                // Modes six and seven check both withdraw thresholds, try-out mode only the overall one
                when (true) {
                    // The first true condition wins, so mode six or seven takes precedence over
                    // try-out when both hold.
                    OperateModeUtil.getInstance().isRealOperateModeSix(),
                    OperateModeUtil.getInstance().isRealOperateModeSeven() -> {
                        presenter.checkWhetherReachAllWithdrawThreshold(balance)
                        presenter.checkWhetherReachWithdrawThreshold(balance)
                    }

                    OperateModeUtil.getInstance().isOperateModeTryOut() -> {
                        presenter.checkWhetherReachAllWithdrawThreshold(balance)
                    }

                    else -> {}
                }
                it.vipInfo = dramaItem
                val episode = dramaItem.episodeAt(unLockCurrent)
                presenter.getPageView()?.addMovieTicketSuccess(it, current, episode)
            },
            {
                val episode = dramaItem.episodeAt(unLockCurrent)
                presenter.getPageView()?.addMovieTicketError(it, current, episode)
            })
    }
}
