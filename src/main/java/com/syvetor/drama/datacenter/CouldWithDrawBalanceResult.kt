/*
 * Turns an optional withdrawal record into a yes/no answer.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaModels.WithdrawInfo

class CouldWithDrawBalanceResult(
    private val couldWithDrawFun: (Boolean) -> Unit,
    private val center: DataCenter
) : (WithdrawInfo?) -> Unit {
    override fun invoke(info: WithdrawInfo?) {
        // With no record, false is sent at once; otherwise the balance is fetched and judged by
        // CouldWithDrawBalanceCheck.
        if (null == info) {
            couldWithDrawFun.invoke(false)
        } else {
            center.getBalanceInfo(CouldWithDrawBalanceCheck(info, couldWithDrawFun))
        }
    }
}
