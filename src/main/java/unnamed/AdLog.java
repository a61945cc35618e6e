package unnamed;

/** The ad loaders' log: the same lines as {@link TimedLog}. */
public final class AdLog {
    private AdLog() {
    }

    /**
     * log and info write the same info line, so either name may be called.
     */
    public static void log(String tag, String msg) {
        TimedLog.info(tag, msg);
    }

    public static void info(String tag, String msg) {
        TimedLog.info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        TimedLog.debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        TimedLog.error(tag, msg);
    }
}
