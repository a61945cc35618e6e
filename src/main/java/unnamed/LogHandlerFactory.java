package unnamed;

/** Argument checks of the logger. */
public final class LogHandlerFactory {
    public static <T> T checkNotNull(T value) {
        // A null fails at once with a bare NullPointerException; any other value comes back
        // unchanged.
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T create(T value) {
        // Same check as checkNotNull, under another name.
        return checkNotNull(value);
    }

    public static <T> T handleLog(T value) {
        return checkNotNull(value);
    }

    private LogHandlerFactory() {
    }
}
