package unnamed;

/** Gives the default log handler: lines go to logcat. */
public final class LoggerFactory {
    private static final LoggerFactory INSTANCE = new LoggerFactory();
    private final Logger3 printer = new LogcatPrinter();

    public static LoggerFactory getInstance() {
        return INSTANCE;
    }

    public LogHandler getHandler() {
        // Every handler returned writes through the one shared printer.
        return printer::log;
    }
}
