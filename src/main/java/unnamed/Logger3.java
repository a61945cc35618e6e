package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Where formatted log lines are written. */
public interface Logger3 {
    /**
     * The tag may be null; the message must not be.
     */
    void log(int priority, @Nullable String tag, @NonNull String message);
}
