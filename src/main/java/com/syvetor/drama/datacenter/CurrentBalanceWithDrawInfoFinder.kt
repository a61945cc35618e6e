/*
 * Scans the data center's cached withdrawal records for the first one whose level requirement the
 * current level already meets, and delivers it, or null, on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaModels.WithdrawInfo
import unnamed.ThreadHelper

class CurrentBalanceWithDrawInfoFinder(
    private val center: DataCenter,
    private val withdrawInfoFun: (WithdrawInfo?) -> Unit
) : (Long, Int) -> Unit {
    override fun invoke(currentExp: Long, curLevel: Int) {
        val list = center.cachedRecords
        // A null or empty cache skips the scan and falls through to the null answer.
        if (!list.isNullOrEmpty()) {
            for ((index, withdrawInfo) in list.withIndex()) {
                if (withdrawInfo.type == 0 && withdrawInfo.withdrawStatus == 3) {
                    val limits = withdrawInfo.withdrawConditions

                    if (null != limits && limits.isNotEmpty()) {
                        // Only the first condition of each record is examined; any later
                        // conditions are ignored.
                        val limit = limits[0]
                        if (limit.conditionType == 4) {
                            // Matches when the level has reached the target, e.g. target 3 with
                            // level 5 matches, while level 2 does not.
                            if (curLevel >= limit.targetNum) {
                                ThreadHelper.postToMainThread {
                                    withdrawInfoFun.invoke(withdrawInfo)
                                }
                                // Returning here keeps the null answer below from also being
                                // posted, so the callback gets exactly one call.
                                return
                            }
                        }
                    }
                }
            }
        }
        ThreadHelper.postToMainThread {
            withdrawInfoFun.invoke(null)
        }
    }
}
