/*
 * Handles a withdrawal threshold result by settingValue and does nothing when reached is false.
 * When reached is true, settingValue plus one (1 if the discount is null) is tracked with amount
 * and withdrawTimes. That number is then stored through DataCenter.updateSetting and sent with
 * DramaNetModel.requestByCode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.DramaModels
import unnamed.SensorsTracker
import unnamed.StringDecoder

internal object CheckWithdrawThresholdCallback : (Boolean, Double, DramaModels.BalanceInfo.UserWithdrawInfo?) -> Unit {
    override fun invoke(reached: Boolean, amount: Double, discount: DramaModels.BalanceInfo.UserWithdrawInfo?) {
        val tag = WithdrawUtil.tag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reached
        if (reached) {
            val newCount = (discount?.settingValue ?: 0) + 1
            val type = discount?.withdrawTimes ?: 0
            SensorsTracker.trackWithdrawalThreshold(newCount, amount, type)
            DataCenter.getInstance().updateSetting(newCount)
            DramaNetModel.getInstance().requestByCode(newCount)
        }
    }
}
