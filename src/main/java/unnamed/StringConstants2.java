package unnamed;

public final class StringConstants2 {
    /** The largest int, as text. */
    public static final String maxIntText = String.valueOf(Integer.MAX_VALUE);

    private StringConstants2() {
    }
}
