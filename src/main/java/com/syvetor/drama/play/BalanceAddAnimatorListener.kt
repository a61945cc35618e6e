/*
 * Sets the view's balance text to DecimalMath.addAndFormat of the stored balance and amount, only
 * once the animation ends, so the number changes after the motion finishes.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import unnamed.DecimalMath

class BalanceAddAnimatorListener(
    private val balance: String,
    private val amount: String,
    private val view: DoubleItRedEnvelopeView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.tvBalanceNum.text = DecimalMath.addAndFormat(balance, amount)
    }
}
