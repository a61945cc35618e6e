package unnamed;

/**
 * How the bid price of the loader chains is controlled (filter, intercept, placeholder or priority price),
 * which load mode runs, and whether ads run in debug mode. Nothing is controlled until a mode is set.
 */
public final class AdConfig3 {
    public static final int PRICE_MODE_NONE = 0;
    public static final int PRICE_MODE_FILTER = 1;
    public static final int PRICE_MODE_INTERCEPT = 2;
    public static final int PRICE_MODE_PLACEHOLDER = 3;
    public static final int PRICE_MODE_PRIORITY = 4;

    /**
     * Price modes exclude each other: one int holds the mode, so setting a mode ends the previous
     * one.
     */
    private static int priceMode = PRICE_MODE_NONE;
    /**
     * At 0, or any value outside 1 to 4, every isModeX check returns false.
     */
    private static int loadMode;
    private static Double interceptPrice;
    private static Double priorityPrice;
    /**
     * Starts from AppEnvironment.isDebug() when the class loads; setDebug replaces it afterwards.
     */
    private static boolean debug = AppEnvironment.isDebug();

    private AdConfig3() {
    }

    /**
     * The price is kept only for intercept and priority. Other modes leave both stored prices as
     * they were, so an older price stays readable after a mode switch.
     */
    public static void setPriceMode(int mode, Double price) {
        priceMode = mode;
        if (mode == PRICE_MODE_INTERCEPT) interceptPrice = price;
        if (mode == PRICE_MODE_PRIORITY) priorityPrice = price;
    }

    public static void setLoadMode(int mode) {
        loadMode = mode;
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isFilterPriceMode() {
        return priceMode == PRICE_MODE_FILTER;
    }

    public static boolean isInterceptPriceMode() {
        return priceMode == PRICE_MODE_INTERCEPT;
    }

    public static boolean isPlaceholderPriceMode() {
        return priceMode == PRICE_MODE_PLACEHOLDER;
    }

    public static boolean isPriorityMode() {
        return priceMode == PRICE_MODE_PRIORITY;
    }

    public static Double getInterceptPrice() {
        return interceptPrice;
    }

    public static Double getPriorityPrice() {
        return priorityPrice;
    }

    public static boolean isModeOne() {
        return loadMode == 1;
    }

    public static boolean isModeTwo() {
        return loadMode == 2;
    }

    public static boolean isModeThree() {
        return loadMode == 3;
    }

    public static boolean isModeFour() {
        return loadMode == 4;
    }

    public static boolean isDebug() {
        return debug;
    }
}
