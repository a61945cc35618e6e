/*
 * Callback receiving a log level, optional tag and required message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogHandler {
    void onLog(int logLevel, @Nullable String tag, @NonNull String msg);
}
