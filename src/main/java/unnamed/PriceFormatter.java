package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PriceFormatter {

    private PriceFormatter() {
    }

    /** The amount with the given number of decimals (rounded down), "0" when it is not a number. */
    public static String format(Object amount, int decimals) {
        double value = NumberConverter.toDouble(amount, 0);
        // String.valueOf avoids the double's binary expansion: 12.349 with 2 decimals gives
        // "12.34", "abc" gives "0.00".
        return new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.DOWN).toPlainString();
    }
}
