package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sends each message to LogHandlerFactory.handleLog, then prints it to logcat at the given
 * priority, tagged NO_TAG when no tag is given.
 */
public class LogcatPrinter implements Logger3 {
	public static final String DEFAULT_TAG = "NO_TAG";

	public LogcatPrinter() {
	}

	@Override
	public void log(int priority, @Nullable String tag, @NonNull String message) {
		LogHandlerFactory.handleLog(message);
		Log.println(priority, tag == null ? "NO_TAG" : tag, message);
	}
}
