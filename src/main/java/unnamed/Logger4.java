/*
 * Logging contract offering message-plus-arguments calls at several levels, a raw println that
 * takes a priority, tag and throwable, and logThrowable for errors. Further members print an
 * EventHandler, flush output and set a tag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger4 {
    void error(@NonNull String message, @Nullable Object... arguments);
    void warn(@Nullable String message);
    void info(@NonNull String message, @Nullable Object... arguments);
    void d(@Nullable Object message);
    void verbose(@Nullable String message);
    void logThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... arguments);
    void println(int priority, @Nullable String tag, @Nullable String msg, @Nullable Throwable tr);

    /**
     * Returns a Logger4, so a tag can be set and a log call chained in one expression.
     */
    Logger4 tag(@Nullable String tag);
    void trace(@NonNull String message, @Nullable Object... arguments);
    void fatal(@NonNull String message, @Nullable Object... arguments);

    void log(@NonNull String message, @Nullable Object... arguments);
    void print(@NonNull EventHandler eventHandler);
    void notice(@NonNull String message, @Nullable Object... arguments);

    void flush();
}
