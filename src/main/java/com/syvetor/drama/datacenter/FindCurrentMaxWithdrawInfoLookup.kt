/*
 * Looks up a cached withdrawal record whose level target is at or above the current level, but
 * only after the user's recorded level falls below it, and passes the record or null straight to
 * the callback.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaModels.WithdrawInfo
import unnamed.UserInfo4

class FindCurrentMaxWithdrawInfoLookup(
    private val center: DataCenter,
    private val withdrawInfo: (WithdrawInfo?) -> Unit,
    private val movieTicketBalanceBean: UserInfo4
) : (Long, Int) -> Unit {
    override fun invoke(currentExp: Long, curLevel: Int) {
        val list = center.cachedRecords
        // If the bean's level is not below curLevel, no search runs, e.g. bean level 4 with
        // curLevel 4 goes straight to null.
        if (!list.isNullOrEmpty() && movieTicketBalanceBean.level < curLevel) {
            for ((index, withdrawInfo) in list.withIndex()) {
                if (withdrawInfo.type == 0 && withdrawInfo.withdrawStatus == 3) {
                    val limits = withdrawInfo.withdrawConditions

                    if (null != limits && limits.isNotEmpty()) {
                        val limit = limits[0]
                        if (limit.conditionType == 4) {
                            // This is the reverse of the reached-target test used elsewhere:
                            // target 5 with level 3 matches, target 2 does not.
                            if (limit.targetNum >= curLevel) {
                                // this.withdrawInfo names the callback property, since the loop
                                // variable shadows it.
                                this.withdrawInfo.invoke(withdrawInfo)
                                return
                            }
                        }
                    }
                }
            }
        }
        withdrawInfo.invoke(null)
    }
}
