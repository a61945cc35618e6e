/*
 * Receives fetched balance info, dims the radar view to 0.6 alpha, and starts the balance-add
 * animation from the red pocket image's screen location.
 */
package com.syvetor.drama.play

import unnamed.AmountUtils
import unnamed.DramaModels
import unnamed.ViewLocator

internal class BalanceInfoAnimationCallback(
    private val view: RadarRedPacketsView,
    private val addBalance: String
) : Function1<DramaModels.BalanceInfo, Unit> {
    override fun invoke(balanceInfo: DramaModels.BalanceInfo) {
        view.setAlpha(0.6f)
        // Works out the balance before the reward by subtracting the added amount; for example,
        // balance 10.50 with addBalance 0.30 gives 10.20.
        val finalOldBalance = AmountUtils.subtractToBigDecimal(
            minuendStr = balanceInfo.balance.toString(),
            subtrahendStr = addBalance
        ).toString()
        val oldBalance = AmountUtils.formatNumber(finalOldBalance)
        view.showBalanceAddAni(
            newBalance = oldBalance,
            addBalance = addBalance,
            fromLocation = ViewLocator.locate(view.ivRedPocket),
            tension = 8f
        )
    }
}
