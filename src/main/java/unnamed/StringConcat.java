/*
 * Joins an array of strings in order through one StringBuilder, and exposes a shared
 * DefaultHandler through two static fields.
 */
package unnamed;

public class StringConcat {

    public static DefaultHandler instance;
    public static DefaultHandler defaultInstance;
    static {
        // Both fields start as the same anonymous handler, so defaultInstance keeps it even after
        // instance is reassigned.
        instance = defaultInstance = new DefaultHandler() {};
    }

    /**
     * 优化字符串拼接
     *
     * @param data 数据
     * @return 返回拼接后的字符串
     */
    public static String concat(final String[] data) {
        // The capacity of 400 only presizes the builder; longer results still fit. A null element
        // is appended as "null", and a null array throws.
        final StringBuilder builder = new StringBuilder(400);
        for (final String value : data) {
            builder.append(value);
        }
        return builder.toString();
    }
}
