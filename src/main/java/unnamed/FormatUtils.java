/*
 * Stateless static helpers covering several jobs: formatting numbers with decoded patterns,
 * producing readable file sizes, checking for digits only, finding the maximum of an int array,
 * and rounding to one decimal place.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 格式化工具类
 */
public class FormatUtils {

    public static String formatWithPattern(double value) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    public static String formatFileSize(double size, int precision) {
        // Divides by 1024 at each step and stops at the first quotient below 1, then formats the
        // previous value with the suffix for that step. For example, with size 1536 and precision
        // 2, 1.5 is not below 1 but 1.5/1024 is, so the method returns "1.50" plus the second
        // suffix.
        double value = size / 1024.0;
        if (value < 1.0) {
            // Below 1024 the raw double is appended without rounding, so 500 prints as 500.0
            // followed by the suffix.
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            double value2 = value / 1024.0;
            if (value2 < 1.0) {
                // Double.toString keeps the short decimal form, and setScale with mode 4
                // (BigDecimal.ROUND_HALF_UP) rounds it to the given number of places.
                return new BigDecimal(Double.toString(value))
                        .setScale(precision, 4)
                        .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double value3 = value2 / 1024.0;
                if (value3 < 1.0) {
                    return new BigDecimal(Double.toString(value2))
                            .setScale(precision, 4)
                            .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    double value4 = value3 / 1024.0;
                    if (value4 < 1.0) {
                        return new BigDecimal(Double.toString(value3))
                                .setScale(precision, 4)
                                .toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        // Any value still at 1024 or more in the last unit ends up here. This
                        // branch builds the BigDecimal straight from the double, so the rounding
                        // applies to its exact binary value.
                        return new BigDecimal(value4).setScale(precision, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }
    }

    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        } else {
            for (int i = 0; i < str.length(); i++) {
                // Character.isDigit accepts any Unicode decimal digit, while signs, spaces and
                // decimal points give false. An empty string returns true because the loop never
                // runs.
                if (!Character.isDigit(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        }
    }

    public static String formatPercent(double percent) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), percent);
    }

    public static String formatDecimal(double number) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
    }

    public static int maxValue(int[] array) {
        // Starts from the first element, so an empty array throws ArrayIndexOutOfBoundsException.
        // The loop then checks index 0 a second time, which does no harm.
        int max = array[0];
        for (int i : array) {
            if (i > max) {
                max = i;
            }
        }
        return max;
    }

    public static double roundToOneDecimal(double value) {
        BigDecimal bd = new BigDecimal(value);
        // Rounds HALF_UP on the exact value of the double; for example, 2.25 gives 2.3.
        return bd.setScale(1, 4).doubleValue();
    }
}
