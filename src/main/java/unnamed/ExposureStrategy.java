package unnamed;

import android.os.Handler;
import android.os.Looper;

/** How {@link ExposureTracker} runs its view exposure check when it is asked to (at once, or throttled). */
public abstract class ExposureStrategy {
    /**
     * Bound to the main looper, so posted checks run on the main thread whichever thread builds
     * the strategy.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract void execute();
}
