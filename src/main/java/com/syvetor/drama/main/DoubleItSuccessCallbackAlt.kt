/*
 * After a successful Double It, shows the envelope view with the balance change, then schedules
 * the new-user tip at 1000 ms and hides the view at 3000 ms. The hide is posted after the tip, so
 * the tip appears while the view is still visible.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.DecimalMath
import unnamed.DramaModels.BalanceInfo
import unnamed.ProgressRedpack
import unnamed.ThreadHelper

/**
 * Double It 成功回调 lambda
 */
class DoubleItSuccessCallbackAlt(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpack,
    private val ivRedPocketPosition: IntArray
) : Function1<BalanceInfo, Unit> {
    override fun invoke(balanceInfo: BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // Old balance is derived as balance minus awardNumber, e.g. 8 minus 3 gives 5, and is
        // passed with the award and the red pocket's screen position.
        fragment.doubleItRedEnvelopeView?.bindBalanceNum(
            DecimalMath.subtractToBigDecimal(balanceInfo.balance.toString(), redPackBean.awardNumber.toString()).toString(),
            redPackBean.awardNumber.toString(),
            ivRedPocketPosition,
            1f
        )
        ThreadHelper.postToMainDelayed({ fragment.showNewUserTip(true) }, 1000)
        ThreadHelper.postToMainDelayed({
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000)
    }
}
