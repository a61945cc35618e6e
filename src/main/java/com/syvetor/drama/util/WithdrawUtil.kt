/*
 * Checks whether a reward has just pushed the user's balance across a withdrawal threshold. It
 * fetches balance info asynchronously from DataCenter. It then reports through the callback
 * whether the threshold was crossed, the threshold used and the user's withdraw info.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.DramaModels

object WithdrawUtil {

    val tag = StringDecoder.decode(byteArrayOf(71, 48, 68, 81, 66, 88, 89, 113, 52, 109, 120, 75, 78, 106, 103, 67), byteArrayOf(55, 80, 49, 88, 54, 99, 90, 62, 30, 94, 67, 95, 45, 51, 42, 78))

    fun isReachAllMoneyWithdrawThreshold(beforeAwardBalance: Double, callback: (Boolean, Double, DramaModels.BalanceInfo.UserWithdrawInfo?) -> Unit) {
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            val parseDouble: Double = (balanceInfo.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.toDouble())
            // Reports true only when the threshold is crossed now, with a missing config counting
            // as 0. For example, threshold 1.0 and balance 1.2 give true for a prior balance of
            // 0.5, but false for 1.0.
            if (beforeAwardBalance < parseDouble && balanceInfo.balance >= parseDouble) {
                callback(true, parseDouble, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, parseDouble, balanceInfo.userWithdrawInfo)
            }
        }
    }
    fun isReachWithdrawThreshold(beforeAwardBalance: Double, callback: (Boolean, Double, DramaModels.BalanceInfo.UserWithdrawInfo?) -> Unit) {
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            val beforeAwardBalanceStr = DataCenter.getInstance().buildSignedParam(balanceInfo, beforeAwardBalance.toString())
            val afterAwardBalanceStr = DataCenter.getInstance().buildSignedParam(balanceInfo, balanceInfo.balance.toString())
            if (beforeAwardBalanceStr.toDouble() < balanceInfo.withdrawMinMoney && afterAwardBalanceStr.toDouble() >= balanceInfo.withdrawMinMoney) {
                callback(true, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            } else {
                callback(false, balanceInfo.withdrawMinMoney, balanceInfo.userWithdrawInfo)
            }
        }
    }
}
