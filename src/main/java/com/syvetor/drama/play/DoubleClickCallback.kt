/*
 * Forwards a double action's added amount to the view's balance callback and, when the amount is
 * non-null, fetches balance info and binds it to the view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DecimalMath

class DoubleClickCallback(
    private val view: DoubleItRedEnvelopeView,
    private val ivRedPocketPosition: IntArray,
) : (String?) -> Unit {
    override fun invoke(addBalance: String?) {
        view.balanceCallback?.invoke(addBalance)
        addBalance?.let {

            DataCenter.instance.getBalanceInfo {

                // The balance shown is the fetched balance with addBalance subtracted, passed
                // alongside the added amount.
                val newBalance = DecimalMath.subtractToBigDecimal(it.balance.toString(), addBalance.toString()).toString()

                view.bindBalanceNum(newBalance, addBalance, ivRedPocketPosition, 1f)
            }
        }

        // Runs even when addBalance is null.
        view.doubleSuccessCallback?.invoke()
    }
}
