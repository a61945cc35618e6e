package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/** The logger behind {@link HttpClient}: formats each call and hands it to every added output. */
public class DefaultLogger implements Logger4 {
    private final List<EventHandler> outputs = new ArrayList<>();
    /**
     * A tag applies only to the next write on the same thread, because write clears it.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();

    @Override
    public Logger4 tag(@Nullable String tag) {
        // A null tag leaves any tag already set for this thread in place.
        if (tag != null) localTag.set(tag);
        return this;
    }

    @Override
    public void print(@NonNull EventHandler eventHandler) {
        // Duplicates are not filtered, so adding the same output twice delivers each message
        // twice.
        outputs.add(LogHandlerFactory.checkNotNull(eventHandler));
    }

    @Override
    public void flush() {
        // This removes every output, and later messages go nowhere until one is added again.
        outputs.clear();
    }

    @Override
    public void d(@Nullable Object message) {
        write(Log.DEBUG, null, String.valueOf(message));
    }

    @Override
    public void log(@NonNull String message, @Nullable Object... arguments) {
        write(Log.DEBUG, null, message, arguments);
    }

    @Override
    public void error(@NonNull String message, @Nullable Object... arguments) {
        write(Log.ERROR, null, message, arguments);
    }

    @Override
    public void logThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... arguments) {
        write(Log.ERROR, throwable, message, arguments);
    }

    @Override
    public void warn(@Nullable String message) {
        write(Log.WARN, null, String.valueOf(message));
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... arguments) {
        write(Log.INFO, null, message, arguments);
    }

    @Override
    public void notice(@NonNull String message, @Nullable Object... arguments) {
        // Uses the same priority as info. The two differ only in name.
        write(Log.INFO, null, message, arguments);
    }

    @Override
    public void verbose(@Nullable String message) {
        write(Log.VERBOSE, null, String.valueOf(message));
    }

    @Override
    public void trace(@NonNull String message, @Nullable Object... arguments) {
        write(Log.VERBOSE, null, message, arguments);
    }

    @Override
    public void fatal(@NonNull String message, @Nullable Object... arguments) {
        write(Log.ASSERT, null, message, arguments);
    }

    @Override
    public synchronized void println(int priority, @Nullable String tag, @Nullable String msg, @Nullable Throwable tr) {
        // A null message becomes empty. A throwable's stack trace is appended after a newline.
        String message = msg == null ? "" : msg;
        if (tr != null) message = message + "\n" + Log.getStackTraceString(tr);
        for (EventHandler output : outputs) {
            // Only outputs whose handleResult accepts this priority and tag receive the text.
            if (output.handleResult(priority, tag)) output.handleEvent(priority, tag, message);
        }
    }

    private void write(int priority, @Nullable Throwable tr, @NonNull String message, @Nullable Object... arguments) {
        String tag = localTag.get();
        // The tag is removed before formatting, so a format error cannot carry it into the next
        // call on this thread.
        localTag.remove();
        // Without arguments the message is used as is, so a literal '%' is safe there. With
        // arguments, String.format throws on a bad pattern.
        String text = arguments == null || arguments.length == 0 ? message : String.format(message, arguments);
        println(priority, tag, text, tr);
    }
}
