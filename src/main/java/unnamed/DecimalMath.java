/*
 * Static helpers for decimal arithmetic, rounding, formatting and random integers. Double inputs
 * pass through Double.toString before becoming BigDecimal, so 0.1 enters as exactly 0.1 rather
 * than its binary expansion. String inputs go straight to the BigDecimal constructor, which throws
 * NumberFormatException on text it cannot parse. The scaled variants reject a negative scale
 * before doing any arithmetic and round half-up. divideDouble and divideStrings fall back to
 * DEFAULT_SCALE, and formatDouble routes through formatDoubleWithPattern.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMath {
    /**
     * Decimal places used by divideDouble and divideStrings, which take no scale argument; for
     * example, 1 / 3 gives 0.3333333333.
     */
    private static final int DEFAULT_SCALE = 10;

    /**
     * Multiplies exactly, then hands the double product to roundDouble. For example, 1.25 * 1.1 is
     * exactly 1.375, which rounds half-up to 1.38 at 2 places. A negative decimalPlaces throws
     * from roundDouble.
     */
    public static double multiplyDoubleScaled(double value1, double value2, int decimalPlaces) {
        BigDecimal bd1 = new BigDecimal(Double.toString(value1));
        BigDecimal bd2 = new BigDecimal(Double.toString(value2));
        BigDecimal result = bd1.multiply(bd2);
        return roundDouble(result.doubleValue(), decimalPlaces);
    }

    public static String formatDouble(double d) {
        return formatDoubleWithPattern(d);
    }

    /**
     * Rounds half-up at the given number of places. For example, 2.345 at 2 places gives 2.35, and
     * -2.345 gives -2.35 because HALF_UP moves a tie away from zero.
     */
    public static double roundDouble(double value, int decimalPlaces) {
        if (decimalPlaces < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Double.toString yields the shortest decimal that maps back to the same double, so 2.345
        // is seen as 2.345 rather than 2.34499999..., which lets a tie round upward.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    /**
     * No rounding is applied, and the result keeps the larger of the two input scales; for
     * example, "5.50" minus "2" gives 3.50.
     */
    public static BigDecimal subtractToBigDecimal(String num1, String num2) {
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.subtract(bd2);
    }

    /**
     * The remainder takes the sign of num1, so "-7" rem "3" is -1, which becomes -1.00 at scale 2.
     * A zero num2 makes remainder throw ArithmeticException.
     */
    public static String remainderToString(String num1, String num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.remainder(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Delegates with min 0, so the result ranges from 0 to max inclusive.
     */
    public static int randomUpTo(int max) {
        return randomInRange(0, max);
    }

    /**
     * compareTo ignores scale, so "2.0" against "2.00" counts as equal and returns false.
     */
    public static boolean isGreaterThan(String num1, String num2) {
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.compareTo(bd2) > 0;
    }

    /**
     * Counts from 1 to 9999 come back as plain digits. Larger counts are divided by 10000, rounded
     * half-up to one decimal and followed by a decoded suffix; for example, 123456 gives 12.3
     * before the suffix, and 10000 gives 1.0. Zero and negative counts return a decoded constant
     * instead of a number.
     */
    public static String formatCount(long num) {
        if (num <= 0) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (num < 10000) {
            return String.valueOf(num);
        } else {
            // Dividing by 10000.0 forces floating-point division; integer division would drop the
            // fraction before rounding.
            BigDecimal bigDecimal = new BigDecimal(num / 10000.0);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Signals a negative scale with the checked IllegalAccessException, unlike most sibling
     * helpers, so callers must catch or declare it.
     */
    public static String subtractScaled(String num1, String num2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        // For example, "1.005" minus "0.002" is 1.003, which gives "1.00" at scale 2.
        return bd1.subtract(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Subtracts the decimal forms, so 0.3 - 0.1 returns 0.2 instead of the plain double result
     * 0.19999999999999998.
     */
    public static double subtractDouble(double num1, double num2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(num1));
        BigDecimal bd2 = new BigDecimal(Double.toString(num2));
        return bd1.subtract(bd2).doubleValue();
    }

    /**
     * The product keeps all of its digits until setScale; for example, "1.15" times "3" is 3.45,
     * which gives "3.5" at scale 1.
     */
    public static String multiplyStringScaled(String num1, String num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.multiply(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Like subtractScaled, this throws the checked IllegalAccessException for a negative scale.
     * For example, "0.125" plus "0.125" is 0.250, which gives "0.25" at scale 2.
     */
    public static String addScaled(String num1, String num2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.add(bd2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * For example, 1.0 / 3.0 returns 0.3333333333. A zero divisor throws ArithmeticException from
     * BigDecimal.divide.
     */
    public static double divideDouble(double num1, double num2) {
        return divideDoubleScaled(num1, num2, DEFAULT_SCALE);
    }

    /**
     * Converts the exact product to double once, with no rounding step; 0.1 * 3 gives 0.3 instead
     * of 0.30000000000000004.
     */
    public static double multiplyDouble(double num1, double num2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(num1));
        BigDecimal bd2 = new BigDecimal(Double.toString(num2));
        return bd1.multiply(bd2).doubleValue();
    }

    /**
     * The exact sum is turned into a double before DecimalFormat sees it, so any digits beyond
     * double precision are lost at that step.
     */
    public static String addAndFormat(String num1, String num2) {
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        BigDecimal sum = bd1.add(bd2);

        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = formatter.format(sum.doubleValue());

        return result;
    }

    /**
     * A non-negative scale does not stop toString from using exponent form for tiny values; for
     * example, "0.0000001" at scale 7 prints as 1E-7.
     */
    public static String roundString(String num, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd = new BigDecimal(num);
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * Returns a value from min to max inclusive. Math.random() lies in [0, 1), so for min 1 and
     * max 6 the scaled value lies in [1, 7), and the cast truncates it to 1 through 6. Equal
     * bounds return max directly.
     */
    public static int randomInRange(int min, int max) {
        if (max == min) {
            return max;
        } else {
            return (int) (Math.random() * (max - min + 1) + min);
        }
    }

    /**
     * Text that Double.parseDouble rejects comes back unchanged instead of throwing. A null num
     * throws NullPointerException from parseDouble, which this catch does not cover.
     */
    public static String formatNumber(String num) {
        try {
            DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            double value = Double.parseDouble(num);
            return formatter.format(value);
        } catch (NumberFormatException e) {
            return num;
        }
    }

    /**
     * Fixing the quotient at scale places lets a non-terminating division finish instead of
     * throwing; for example, "2" / "3" gives "0.67" at scale 2. A zero divisor still throws
     * ArithmeticException.
     */
    public static String divideStringScaled(String num1, String num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * The exact product's scale is the sum of the input scales; for example, "1.5" times "0.25"
     * gives 0.375 at scale 3.
     */
    public static BigDecimal multiplyToBigDecimal(String num1, String num2) {
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.multiply(bd2);
    }

    public static BigDecimal addToBigDecimal(String num1, String num2) {
        BigDecimal bd1 = new BigDecimal(num1);
        BigDecimal bd2 = new BigDecimal(num2);
        return bd1.add(bd2);
    }

    /**
     * For example, "1" / "8" gives "0.1250000000" at DEFAULT_SCALE.
     */
    public static String divideStrings(String num1, String num2) {
        return divideStringScaled(num1, num2, DEFAULT_SCALE);
    }

    /**
     * 0.1 + 0.2 returns 0.3 here, where plain double addition gives 0.30000000000000004.
     */
    public static double addDouble(double num1, double num2) {
        BigDecimal bd1 = new BigDecimal(Double.toString(num1));
        BigDecimal bd2 = new BigDecimal(Double.toString(num2));
        return bd1.add(bd2).doubleValue();
    }

    /**
     * Works like remainderToString but returns the BigDecimal; for example, 10.5 rem 3 is 1.5,
     * which becomes 1.50 at scale 2.
     */
    public static BigDecimal remainderBigDecimal(BigDecimal num1, BigDecimal num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num1.remainder(num2).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Both operands pass through Double.toString, and the quotient is fixed at scale places before
     * converting back; for example, 2.0 / 3.0 at scale 3 gives 0.667.
     */
    public static double divideDoubleScaled(double num1, double num2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        BigDecimal bd1 = new BigDecimal(Double.toString(num1));
        BigDecimal bd2 = new BigDecimal(Double.toString(num2));
        return bd1.divide(bd2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Builds a new DecimalFormat on each call, so no formatter instance is shared between callers
     * or threads.
     */
    public static String formatDoubleWithPattern(double num) {
        DecimalFormat formatter = new DecimalFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(num);
    }
}
