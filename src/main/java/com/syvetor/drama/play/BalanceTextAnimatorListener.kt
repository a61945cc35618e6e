/*
 * Waits for the balance animation to finish. It then sets the balance text to the starting balance
 * plus the added amount, as added and formatted by AmountUtils from the two strings.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import unnamed.AmountUtils

internal class BalanceTextAnimatorListener(
    private val balance: String,
    private val addBalance: String,
    private val view: RadarRedPacketsView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val addedFormat = AmountUtils.addAndFormat(
            originalStr = balance,
            addendStr = addBalance
        )
        view.tvBalanceNum.setText(addedFormat)
    }
}
