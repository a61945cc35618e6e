/*
 * Plays the balance-increase view after a successful Double It, shows the new-user tip one second
 * later and hides the envelope view after three seconds. Both delayed steps are posted to the main
 * thread and read the fragment's view again when they run, so a view that is null by then is
 * skipped.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.DecimalMath
import unnamed.DramaModels.BalanceInfo
import unnamed.ProgressRedpack
import unnamed.ThreadHelper

/**
 * Double It 成功回调 lambda：展示余额增加动画，随后显示新用户提示并隐藏红包视图
 */
class DoubleItSuccessCallback(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpack,
    private val ivRedPocketPosition: IntArray
) : Function1<BalanceInfo, Unit> {
    override fun invoke(p1: BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // The first figure is the new balance minus the award, e.g. balance 12.5 and award 2.5
        // give 10.0. The view therefore gets the pre-award balance and the award amount
        // separately.
        fragment.doubleItRedEnvelopeView?.bindBalanceNum(
            DecimalMath.subtractToBigDecimal(p1.balance.toString(), redPackBean.awardNumber.toString()).toString(),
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
