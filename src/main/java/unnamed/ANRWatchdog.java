/*
 * Watches for a blocked main thread from a background thread. Each cycle posts a runnable to the
 * main looper that clears a shared counter, then sleeps for one interval and checks whether the
 * counter was cleared. The counter and the reported flag are volatile because both threads write
 * them. If the counter is still set, the check skips a report while a debugger is attached, lets
 * the interceptor postpone it, and otherwise builds an ANRError and passes it to the listener. The
 * configuration setters return this so they can be chained.
 */
package unnamed;

import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.anrwatchdog.ANRError;

public class ANRWatchdog extends Thread{

    public interface InterruptionListener {
        void onInterrupted(InterruptedException exception);
    }

    public interface Interceptor {
        long intercept(long duration);
    }

    public interface ANRListener {
        void onAnr(ANRError error);
    }

    /**
     * The default listener rethrows the error on the watchdog thread, so the exception leaves
     * run() and ends the loop.
     */
    private static final ANRListener DEFAULT_LISTENER =
            new ANRListener() {
                @Override
                public void onAnr(ANRError error) {
                    throw error;
                }
            };

    /**
     * Returning 0 means the default never postpones a report.
     */
    private static final Interceptor DEFAULT_INTERCEPTOR =
            new Interceptor() {
                @Override
                public long intercept(long duration) {
                    return 0;
                }
            };

    private static final int DEFAULT_TIMEOUT = 5000;

    private static final InterruptionListener DEFAULT_INTERRUPTION_LISTENER =
            new InterruptionListener() {
                @Override
                public void onInterrupted(InterruptedException exception) {
                    Log.w("ANRWatchdog",
                          "Interrupted: "
                                  + exception.getMessage());
                }
            };

    private ANRListener anrListener = DEFAULT_LISTENER;
    private Interceptor interceptor = DEFAULT_INTERCEPTOR;
    private InterruptionListener interruptionListener = DEFAULT_INTERRUPTION_LISTENER;

    /**
     * Posting through this handler makes ticker run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final int timeoutMillis;
    /**
     * A null title selects the main-thread-only error; any other value, including an empty one,
     * goes to ANRError.New.
     */
    private String title = "";
    private boolean logThreads = false;
    private boolean ignoreDebugger = false;

    /**
     * Milliseconds counted since ticker last ran on the main thread; zero means the main thread
     * has answered.
     */
    private volatile long tickCount = 0;
    /**
     * Once set, further reports for the same block are suppressed until ticker runs again and
     * clears it.
     */
    private volatile boolean anrReported = false;

    /**
     * Reaching this code proves the main loop is processing messages, so it clears both the count
     * and the report flag.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tickCount = 0;
            anrReported = false;
        }
    };

    public ANRWatchdog() {
        this(DEFAULT_TIMEOUT);
    }

    public ANRWatchdog(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * This is the only way to make title null, because setTitle maps null to an empty title.
     */
    public ANRWatchdog withoutTitle() {
        title = null;
        return this;
    }

    public ANRWatchdog setTitle(String title) {
        this.title = title == null ? "" : title;
        return this;
    }

    public ANRWatchdog setAnrListener(ANRListener listener) {
        if (listener == null) {
            anrListener = DEFAULT_LISTENER;
        }
        else {
            anrListener = listener;
        }
        return this;
    }

    public ANRWatchdog setIgnoreDebugger(boolean ignoreDebugger) {
        this.ignoreDebugger = ignoreDebugger;
        return this;
    }

    public ANRWatchdog setInterceptor(Interceptor interceptor) {
        if (interceptor == null) {
            this.interceptor = DEFAULT_INTERCEPTOR;
        }
        else {
            this.interceptor = interceptor;
        }
        return this;
    }

    /**
     * Unlike withoutTitle, the empty title still takes the ANRError.New path.
     */
    public ANRWatchdog clearTitle() {
        title = "";
        return this;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public ANRWatchdog setLogThreads(boolean logThreads) {
        this.logThreads = logThreads;
        return this;
    }

    public ANRWatchdog setInterruptionListener(InterruptionListener listener) {
        if (listener == null) {
            interruptionListener = DEFAULT_INTERRUPTION_LISTENER;
        }
        else {
            interruptionListener = listener;
        }
        return this;
    }

    @Override
    public void run() {
        setName("");
        long interval = timeoutMillis;
        while (!isInterrupted()) {
            // A new ticker is posted only when the count is zero, so at most one is pending;
            // during a block the count keeps growing instead.
            boolean needPost = tickCount == 0;
            tickCount += interval;
            if (needPost) {
                mainHandler.post(ticker);
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException exception) {
                interruptionListener.onInterrupted(exception);
                return;
            }
            // The main thread resets tickCount; if it is still set, the main thread is blocked
            if (tickCount == 0 || anrReported) {
                continue;
            }
            // The flag is set here too, so the warning is logged once per block rather than every
            // interval.
            if (!ignoreDebugger &&
                (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
                Log.w("ANRWatchdog",
                      "An ANR was detected but ignored because the debugger is connected"
                              + " (you can prevent this with setIgnoreDebugger(true))");
                anrReported = true;
                continue;
            }
            // A positive value from the interceptor postpones the report by that many milliseconds
            interval = interceptor.intercept(tickCount);
            if (interval > 0) {
                continue;
            }
            final ANRError error;
            if (title != null) {
                // The accumulated count is the reported duration: for example, 5000 after one
                // missed interval with the default timeout.
                error = ANRError.New(tickCount, title, logThreads);
            }
            else {
                error = ANRError.NewMainOnly(tickCount);
            }
            anrListener.onAnr(error);
            // The interval is restored because the interceptor may have shortened it.
            interval = timeoutMillis;
            anrReported = true;
        }
    }
}
