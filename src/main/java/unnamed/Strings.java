package unnamed;

public final class Strings {

    private Strings() {
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
