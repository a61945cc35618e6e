package unnamed;

public final class TextChecker {

    private TextChecker() {
    }

    /** True when the text is null or only whitespace. */
    public static boolean isBlankText(CharSequence text) {
        // Null is caught first, so the loop below never calls length on null.
        if (text == null) {
            return true;
        }
        // An empty text has no characters to test, so it counts as blank.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
