/*
 * Groups static helpers whose bodies ignore every argument. Each generic method returns null, each
 * int method returns 0, and the two void methods do nothing, so no result depends on input or
 * shared state.
 */
package unnamed;

import kotlin.SinceKotlin;

/**
 * The annotation tells the Kotlin compiler that these declarations are for Kotlin code targeting
 * the stated language version or later.
 */
@SinceKotlin(version = "1.2")
public class IntentUtilKt {
    /**
     * Callers get null for any code, so a caller must null-check the result before using it.
     */
    public static <T> T getExtra(int code, long first, Object value) {
        return null;
    }

    public static <T> T findValue(int code, Object first, Object second, Object third, Object fourth) {
        return null;
    }

    public static int computeKey(int code, long first, long second, Object value) {
        return 0;
    }

    public static <T> T lookupString(int code) {
        return null;
    }

    public static int readIndex(int code, long first, Object value) {
        return 0;
    }

    public static int countItems(int code, Object first, Object second, Object third, Object fourth) {
        return 0;
    }

    public static <T> T fetchBundleValue(int code, long first, long second, Object value) {
        return null;
    }

    public static void releaseHolder(Object value) {
    }

    public static <T> T unwrapValue(Object value) {
        return null;
    }

    public static int codeOf(int code) {
        return 0;
    }

    public static void setStage(int code) {
    }

    public static int compareSlot(int code, Object first, Object second) {
        return 0;
    }

    public static <T> T pickValue(int code, Object first, Object second) {
        return null;
    }

    public static int sizeOf(Object value) {
        return 0;
    }
}
