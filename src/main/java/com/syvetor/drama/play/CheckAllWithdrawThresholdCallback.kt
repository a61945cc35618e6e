/*
 * Handles a withdrawal threshold result and does nothing unless reached is true. It then takes the
 * discount's count plus one, so a null discount gives 0 + 1 = 1 and a count of 3 gives 4. That
 * number, amount and withdrawTimes (0 if null) go in order to analytics,
 * DataCenter.updateTicketCount and DramaNetModel.requestByCategory.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.DramaModels
import unnamed.SensorsTracker
import unnamed.StringDecoder

internal object CheckAllWithdrawThresholdCallback : (Boolean, Double, DramaModels.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(reached: Boolean, amount: Double, discount: DramaModels.BalanceInfo.UserWithdrawInfo?) {
        val tag = WithdrawUtil.tag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reached
        if (reached) {
            val allTimes = discount?.count ?: 0
            val newTimes = allTimes + 1
            val type = discount?.withdrawTimes ?: 0
            SensorsTracker.trackWithdrawalThreshold(newTimes, amount, type)
            DataCenter.getInstance().updateTicketCount(newTimes)
            DramaNetModel.getInstance().requestByCategory(newTimes)
        }
    }
}
