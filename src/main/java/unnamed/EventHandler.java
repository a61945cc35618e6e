package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A log output: says whether it takes a level and tag, and takes the lines. */
public interface EventHandler {
    /**
     * Tag may be null here and in handleEvent.
     */
    boolean handleResult(int level, @Nullable String tag);

    /**
     * The message is never null; the tag may be.
     */
    void handleEvent(int level, @Nullable String tag, @NonNull String message);
}
