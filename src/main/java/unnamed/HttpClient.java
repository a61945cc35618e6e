/*
 * Static logging facade: every call forwards to one shared Logger4 that setLogger can replace, and
 * addAdapter and execute attach output adapters to whichever logger is current at the time of the
 * call. The LEVEL constants use the same numbers as android.util.Log priorities, from 2 for
 * verbose through 7 for assert.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class HttpClient {
    private HttpClient() {
    }
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;
    /**
     * Never null by contract. setLogger wraps the given logger through LogHandlerFactory, and
     * adapters passed to addAdapter earlier were given to the instance current at that time, so
     * set the logger before adding adapters.
     */
    @NonNull
    private static Logger4 logger = new DefaultLogger();

    // 添加日志适配器
    public static void addAdapter(@NonNull EventHandler adapter) {
        // Each adapter is wrapped by LogHandlerFactory before it is handed to the current logger's
        // print.
        logger.print(LogHandlerFactory.create(adapter));
    }

    // 通用日志方法，可指定日志级别
    public static void logLine(int level, @Nullable String tag,
                               @Nullable String message, @Nullable Throwable throwable) {
        logger.println(level, tag, message, throwable);
    }

    // 带标签的日志记录器
    public static Logger4 withTag(@Nullable String tag) {
        return logger.tag(tag);
    }

    // 设置日志记录器
    public static void setLogger(@NonNull Logger4 logger2) {
        logger = LogHandlerFactory.create(logger2);
    }

    public static void logObject(@Nullable Object object) {
        logger.d(object);
    }

    public static void logVerbose(@NonNull String message,
                                @Nullable Object... args) {
        logger.log(message, args);
    }

    public static void logDebug(@NonNull String message,
                              @Nullable Object... args) {
        logger.info(message, args);
    }

    public static void logInfo(@NonNull String message,
                             @Nullable Object... args) {
        logger.error(message, args);
    }

    public static void logAssert(@NonNull String message,
                               @Nullable Object... args) {
        logger.notice(message, args);
    }

    public static void logError(@NonNull String message,
                              @Nullable Object... args) {
        // Passes null as the throwable, so this reuses the same logger path as logThrowable.
        logger.logThrowable(null, message, args);
    }

    public static void logThrowable(@Nullable Throwable throwable,
                                    @NonNull String message,
                                    @Nullable Object... args) {
        logger.logThrowable(throwable, message, args);
    }

    public static void logWarn(@NonNull String message,
                             @Nullable Object... args) {
        logger.fatal(message, args);
    }

    public static void warnMessage(@Nullable String message) {
        logger.warn(message);
    }

    public static void logMessage(@Nullable String message) {
        logger.verbose(message);
    }

    public static void flush() {
        logger.flush();
    }

    // 添加带格式的日志适配器，回调决定是否输出
    public static void execute(@NonNull final ResponseCallback callback) {
        // The adapter is built from the callback's config, and for every level and tag
        // handleResult returns whatever onFailure returns, which lets the callback filter lines.
        addAdapter(new DelegatingLogger(callback.getConfig()) {
            @Override
            public boolean handleResult(int level, @Nullable String tag) {
                return callback.onFailure(level, tag);
            }
        });
    }
}
