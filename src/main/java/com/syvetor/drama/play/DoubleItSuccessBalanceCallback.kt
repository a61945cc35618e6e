/*
 * Takes fresh balance info and binds the balance minus addBalance, together with the added amount,
 * to the view at the given pocket position.
 */
package com.syvetor.drama.play

import unnamed.DecimalMath
import unnamed.DramaModels.BalanceInfo

class DoubleItSuccessBalanceCallback(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String,
    private val ivRedPocketPosition: IntArray,
) : (BalanceInfo) -> Unit {
    override fun invoke(it: BalanceInfo) {
        val newBalance = DecimalMath.subtractToBigDecimal(it.balance.toString(), addBalance).toString()
        view.bindBalanceNum(newBalance, addBalance, ivRedPocketPosition, 1f)
    }
}
