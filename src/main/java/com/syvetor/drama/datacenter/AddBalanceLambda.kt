/*
 * Picks a top-up amount from the tiered config in the received balance info and hands it to the
 * callback as strings. The balance is converted to BigDecimal and compared against each stair in
 * list order. The first stair whose range contains the balance yields a random amount between
 * addBalanceMin and addBalanceMax. When noAdDivide is set, it also yields that amount divided by
 * noAdDivide. A missing config or a balance that matches no stair ends with callback(null, null).
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.util.Random

import kotlin.jvm.internal.Lambda

import unnamed.DramaModels
import unnamed.StringDecoder

internal class AddBalanceLambda(
    private val callback: (amount: String?, str: String?) -> Unit,
    private val center: DataCenter
) : Lambda<Unit>(1), (DramaModels.BalanceInfo) -> Unit {
    override fun invoke(p1: DramaModels.BalanceInfo) {
        val conf = p1.balanceStairConfig
        if (conf != null && conf.stairConfigs != null) {
            val balance = BigDecimal(p1.balance)
            val stairs = conf.stairConfigs!!
            // The messages below are built but never used
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val balanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
            for (it in stairs) {
                // Both bounds are inclusive and the loop stops at the first hit, so overlapping
                // stairs resolve to the earlier one. For example, a balance of 5 with stairs [0,5]
                // and [5,10] uses [0,5].
                if (balance >= BigDecimal(it.currBalanceMin) && BigDecimal(it.currBalanceMax) >= balance) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val rangeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.currBalanceMin +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.currBalanceMax
                    var actualPayment = BigDecimal(it.addBalanceMin)
                    val maxBalance = BigDecimal(it.addBalanceMax)
                    // compareTo ignores scale, so 1.0 and 1.00 count as equal. Equal bounds skip
                    // randomizing and return the minimum unchanged, without rescaling.
                    if (actualPayment.compareTo(maxBalance) != 0) {
                        // The scale comes from the minimum, before randomizing. For example, min
                        // 0.10, max 0.30 and nextDouble 0.5 give 0.20, rounded HALF_UP to that
                        // scale.
                        val scale = center.amountLevel(actualPayment)
                        //最小、最大金额，Random
                        actualPayment = BigDecimal.valueOf(Random().nextDouble())
                            .multiply(maxBalance.subtract(actualPayment))
                            .add(actualPayment)
                            .setScale(scale, RoundingMode.HALF_UP)
                    }
                    // DECIMAL128 keeps non-terminating quotients such as 1/3 from throwing, and
                    // the quotient is then rescaled by its own amountLevel. The result is null
                    // when noAdDivide is null, and a zero divisor makes divide throw.
                    var pointsForWithdrawal =
                        conf.noAdDivide?.let { actualPayment.divide(BigDecimal(it), MathContext.DECIMAL128) }?.let {
                            it.setScale(
                                center.amountLevel(
                                    it
                                ), RoundingMode.HALF_UP
                            )
                        }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val paymentMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + actualPayment
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val pointsMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + conf.noAdDivide +
                            "" + pointsForWithdrawal
                    // Returning right after the callback keeps the trailing null call from also
                    // firing.
                    callback(actualPayment.toString(), pointsForWithdrawal?.toString())
                    return
                }
            }
        }
        callback(null, null)
    }
}
