package unnamed;

public final class NumberConverter {

    private NumberConverter() {
    }

    /** The text as a number, or the default when it is empty or not a number. */
    public static double toDouble(Object value, double defaultValue) {
        // Numbers convert directly; anything else goes through toString and trim, e.g. " 3.5 "
        // gives 3.5 and "abc" the default.
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
