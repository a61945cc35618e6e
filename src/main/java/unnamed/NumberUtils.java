package unnamed;

import java.math.BigDecimal;

/**
 * Static helpers for rounding, finding a maximum, formatting numbers into text and checking
 * digit-only strings. formatNumber, formatPercent and formatValue each pass one double to
 * String.format with a pattern from StringDecoder.decode. formatByteSize divides by 1024 until the
 * value falls below 1024, then rounds it and appends text from StringDecoder.decode.
 */
public class NumberUtils {
    /**
     * Rounds half up to one decimal place on the exact binary value of the double: 2.25 is stored
     * exactly and gives 2.3, but 0.15 is stored as slightly less than 0.15 and gives 0.1.
     */
    public static double roundToOneDecimal(double res) {
        long netWorkStartTime = System.currentTimeMillis();
        double result = new BigDecimal(res).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long elapsed = System.currentTimeMillis() - netWorkStartTime;
        if (elapsed > 1715053719000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Starts from the first element, so an empty array throws ArrayIndexOutOfBoundsException and a
     * null array throws NullPointerException; for {3, 9, 4} the result is 9.
     */
    public static int maxOf(int[] values) {
        long netWorkStartTime = System.currentTimeMillis();
        int max = values[0];
        for (int val : values) {
            if (val > max) {
                max = val;
            }
        }
        long elapsed = System.currentTimeMillis() - netWorkStartTime;
        if (elapsed > 1715053719000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return max;
    }

    /**
     * The double is the only argument passed to String.format, so the pattern must hold a single
     * numeric placeholder.
     */
    public static String formatNumber(double val) {
        long netWorkStartTime = System.currentTimeMillis();
        String result = String.format(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                val
        );
        long elapsed = System.currentTimeMillis() - netWorkStartTime;
        if (elapsed > 1715053719000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String formatPercent(double val) {
        long netWorkStartTime = System.currentTimeMillis();
        String result = String.format(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                val
        );
        long elapsed = System.currentTimeMillis() - netWorkStartTime;
        if (elapsed > 1715053719000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public static String formatValue(double val) {
        long netWorkStartTime = System.currentTimeMillis();
        String result = String.format(
                StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}),
                val
        );
        long elapsed = System.currentTimeMillis() - netWorkStartTime;
        if (elapsed > 1715053719000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Each step divides by 1024 and compares the result with 1: for size 1536 and decimals 2, kb
     * is 1.5, mb is below 1, so the result is "1.50" followed by the appended text.
     */
    public static String formatByteSize(double size, int decimals) {
        long netWorkStartTime = System.currentTimeMillis();
        double kb = size / 1024.0;
        // Sizes below 1024, including zero and negatives, are returned without rounding, as the
        // double's own text, for example "512.0".
        if (kb < 1.0) {
            String result = size + StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
            long elapsed = System.currentTimeMillis() - netWorkStartTime;
            if (elapsed > 1715053719000L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return result;
        } else {
            double mb = kb / 1024.0;
            if (mb < 1.0) {
                // Building from Double.toString rounds the short decimal form, so a kb value of
                // 2.675 gives 2.68 with two decimals.
                String result = new BigDecimal(Double.toString(kb))
                        .setScale(decimals, BigDecimal.ROUND_HALF_UP)
                        .toPlainString()
                        + StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
                long elapsed = System.currentTimeMillis() - netWorkStartTime;
                if (elapsed > 1715053719000L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return result;
            } else {
                double gb = mb / 1024.0;
                if (gb < 1.0) {
                    String result = new BigDecimal(Double.toString(mb))
                            .setScale(decimals, BigDecimal.ROUND_HALF_UP)
                            .toPlainString()
                            + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {});
                    long elapsed = System.currentTimeMillis() - netWorkStartTime;
                    if (elapsed > 1715053719000L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return result;
                } else {
                    double tb = gb / 1024.0;
                    if (tb < 1.0) {
                        String result = new BigDecimal(Double.toString(gb))
                                .setScale(decimals, BigDecimal.ROUND_HALF_UP)
                                .toPlainString()
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {});
                        long elapsed = System.currentTimeMillis() - netWorkStartTime;
                        if (elapsed > 1715053719000L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return result;
                    } else {
                        // The top step has no upper bound: any value of 1024 or more at this level
                        // stays in this unit. It builds the BigDecimal from the exact binary
                        // double, unlike the lower steps.
                        String result = new BigDecimal(tb)
                                .setScale(decimals, BigDecimal.ROUND_HALF_UP)
                                .toPlainString()
                                + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {});
                        long elapsed = System.currentTimeMillis() - netWorkStartTime;
                        if (elapsed > 1715053719000L) {
                            System.out.println(elapsed
                                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return result;
                    }
                }
            }
        }
    }

    /**
     * Returns true only when every char is a digit, so an empty string gives true, while "-1" and
     * "1.5" give false. Character.isDigit also accepts non-ASCII digits, so the result does not
     * guarantee that Integer.parseInt will succeed.
     */
    public static boolean isNumeric(String value) {
        long netWorkStartTime = System.currentTimeMillis();
        if (value == null) {
            long elapsed = System.currentTimeMillis() - netWorkStartTime;
            if (elapsed > 1715053719000L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                long elapsed = System.currentTimeMillis() - netWorkStartTime;
                if (elapsed > 1715053719000L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - netWorkStartTime;
        if (elapsed > 1715053719000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }
}
