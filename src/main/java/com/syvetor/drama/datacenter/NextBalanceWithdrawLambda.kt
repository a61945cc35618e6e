/*
 * Finds the next withdrawal record that the Int argument has not yet reached and delivers it to
 * withdrawInfoFun. It scans center.cachedRecords in order. Both the match and the null fallback go
 * through ThreadHelper.postToMainThread, so the caller always gets the result asynchronously. The
 * Long argument is not read.
 */
package com.syvetor.drama.datacenter

import kotlin.jvm.internal.Lambda

import unnamed.DramaModels
import unnamed.ThreadHelper

internal class NextBalanceWithdrawLambda(
    private val center: DataCenter,
    private val withdrawInfoFun: (withdrawInfo: DramaModels.WithdrawInfo?) -> Unit
) : Lambda<Unit>(2), (Long, Int) -> Unit {
    override fun invoke(p1: Long, p2: Int) {
        val balance = p2
        val withdrawInfoFun = withdrawInfoFun
        // Read once; a null or empty list falls straight through to posting null.
        val recordList = center.cachedRecords

        // Posts the first record with state 0 and type 3 whose first condition
        // has type 4 and a threshold above the given value, or null if none
        if (recordList != null && !recordList.isEmpty()) {
            for (li in recordList) {
                if (li.withdrawStatus == 0 && li.type == 3) {
                    val conditions = li.withdrawConditions
                    if (conditions != null && !conditions.isEmpty()) {
                        // Only the first condition is examined; later conditions on the same
                        // record never affect the match.
                        val condition = conditions[0]
                        // The comparison is strict. With a value of 100, a target of 100 is
                        // skipped and a target of 101 matches.
                        if (condition.conditionType == 4 && condition.targetNum > balance) {
                            ThreadHelper.postToMainThread { withdrawInfoFun(li) }
                            return
                        }
                    }
                }
            }
        }

        ThreadHelper.postToMainThread { withdrawInfoFun(null) }
    }
}
