package com.syvetor.drama.play

import unnamed.DramaModels.BalanceInfo
import unnamed.ViewLocationUtil

class BalanceNumCallback(
    private val view: DoubleItRedEnvelopeView,
    private val balanceInfo: BalanceInfo
) : (String) -> Unit {
    override fun invoke(totalBalance: String) {
        view.showBalanceAdd(
            balanceInfo.balance,
            totalBalance,
            ViewLocationUtil.ViewLocator.locate(view.peekIvRedPocket()),
            8f
        )

    }
}
