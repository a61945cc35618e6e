package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Sums of money given as strings (balances, rewards): exact decimal arithmetic, shown with at most two decimals. */
object AmountUtils {

    fun subtractToBigDecimal(minuendStr: String?, subtrahendStr: String?): BigDecimal =
        toDecimal(minuendStr).subtract(toDecimal(subtrahendStr))

    fun formatNumber(numberStr: String?): String =
        toDecimal(numberStr).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    fun addAndFormat(originalStr: String?, addendStr: String?): String =
        formatNumber(toDecimal(originalStr).add(toDecimal(addendStr)).toPlainString())

    private fun toDecimal(value: String?): BigDecimal =
        value?.trim()?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
