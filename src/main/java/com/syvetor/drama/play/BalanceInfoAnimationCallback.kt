package com.syvetor.drama.play

import unnamed.AmountUtils
import unnamed.BalanceBean
import unnamed.ViewLocator

internal class BalanceInfoAnimationCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) : Function1<BalanceBean.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: BalanceBean.BalanceInfo) {
        view.setAlpha(0.6f)
        val finalOldBalance = AmountUtils.subtractToBigDecimal(
            minuendStr = balanceInfo.balance,
            subtrahendStr = addBalance
        ).toString()
        val oldBalance = AmountUtils.formatNumber(finalOldBalance)
        RadarRedPacketsView.animateBalance(
            view = view,
            oldBalance = oldBalance,
            addBalance = addBalance,
            positionArray = ViewLocator.locate(view.getRedPacketImage()),
            strokeWidth = 8f
        )
    }
}
