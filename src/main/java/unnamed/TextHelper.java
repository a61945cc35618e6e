package unnamed;

public final class TextHelper {

    private TextHelper() {
    }

    /**
     * Whitespace counts as content here, unlike TextChecker.isBlankText.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
