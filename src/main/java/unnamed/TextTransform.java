package unnamed;

public final class TextTransform {

    private TextTransform() {
    }

    /** The text as it is. */
    public static String transform(String input) {
        // Returns the same reference, null included, with no copy made.
        return input;
    }
}
