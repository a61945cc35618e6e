/*
 * Takes a total balance string and passes it to the view's bindBalanceNum, along with the stored
 * balance and the red pocket's located position.
 */
package com.syvetor.drama.play

import unnamed.DramaModels.BalanceInfo
import unnamed.ViewLocationUtil

class BalanceNumCallback(
    private val view: DoubleItRedEnvelopeView,
    private val balanceInfo: BalanceInfo
) : (String) -> Unit {
    override fun invoke(totalBalance: String) {
        view.bindBalanceNum(
            balanceInfo.balance.toString(),
            totalBalance,
            ViewLocationUtil.ViewLocator.locate(view.ivRedPocket),
            8f
        )

    }
}
