/*
 * Answers through a boolean callback whether a withdrawal record's amount fits within a freshly
 * fetched balance.
 */
package com.syvetor.drama.datacenter

import unnamed.DecimalMath
import unnamed.DramaModels.BalanceInfo
import unnamed.DramaModels.WithdrawInfo

class CouldWithDrawBalanceCheck(
    private val withdrawInfo: WithdrawInfo,
    private val couldWithDrawFun: (Boolean) -> Unit
) : (BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: BalanceInfo) {
        // The balance is passed as a string so DecimalMath compares the two values as decimal
        // text; the answer is false only when the amount is reported greater.
        if (!DecimalMath.isGreaterThan(withdrawInfo.amount, balanceInfo.balance.toString())) {
            couldWithDrawFun.invoke(true)
        } else {
            couldWithDrawFun.invoke(false)
        }
    }
}
