/*
 * Provides one process-wide EventLogger that runs each event through a filter callback before
 * forwarding it to a HostTracker. It also flushes that tracker when the app's started activities
 * drop to none. getInstance creates the single instance lazily. setEventFilter must run before
 * logEvent, because logEvent calls the filter without a null check; it also registers the activity
 * lifecycle listener that triggers the background flush. Events the filter handles are only logged
 * locally, while all other events and every flush go to the delegate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class AnalyticsTracker implements EventLogger {
    /**
     * Volatile so the unlocked test in getInstance sees a fully built tracker from other threads
     * without taking the lock.
     */
    private static volatile AnalyticsTracker instance;
    /**
     * Receives every event the filter declines and every flush; fixed once in the constructor.
     */
    private final EventLogger delegate;
    /**
     * Set only by setEventFilter and null until then, yet logEvent dereferences it directly.
     */
    private JsCallback eventFilter;

    /**
     * Lazily creates the singleton under a class lock, rechecking inside the lock so two racing
     * first callers still build one instance. The context is used only by the call that constructs
     * the tracker; later calls ignore their argument. A failure during construction is rethrown
     * and leaves instance null, so the next call tries again.
     */
    public static AnalyticsTracker getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AnalyticsTracker.class) {
                try {
                    if (instance == null) {
                        instance = new AnalyticsTracker(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715053718257L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        AnalyticsTracker tracker = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /**
     * Private so instances come only from getInstance; the context goes straight to the
     * HostTracker delegate.
     */
    private AnalyticsTracker(Context context) {
        this.delegate = new HostTracker(context);
    }

    /**
     * Requires setEventFilter to have been called first, since the filter is invoked
     * unconditionally.
     */
    @Override
    public void logEvent(String event, JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        // A true result means the filter consumed the event: it is not forwarded, and only a debug
        // line containing the event name is written. False forwards the same event and params to
        // the delegate.
        if (!this.eventFilter.handle(event, params)) {
            this.delegate.logEvent(event, params);
        } else {
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards straight to the delegate; the lifecycle listener also calls it when no started
     * activity remains.
     */
    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.flush();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the filter and registers a lifecycle listener on the application obtained from
     * SdkConfig. Each call registers a further listener with its own counter, so after two calls
     * every background transition flushes twice.
     */
    public void setEventFilter(JsCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.eventFilter = callback;
        ModuleManager.get(SdkConfig.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Starts minus stops seen since registration; an activity already started before
            // registration can drive it below zero.
            private int startedActivities;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718256L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                this.startedActivities++;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718256L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718256L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718256L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                // Decremented before the check so the last stop sees zero. Example: two started
                // activities give 2; stopping one gives 1 and no flush, and stopping the second
                // gives 0 and flushes.
                this.startedActivities--;
                flushIfBackground();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718256L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718256L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718256L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Flushes only when the counter is zero or negative, meaning no started activity is
            // known; any positive count returns without flushing.
            private void flushIfBackground() {
                long currentTimeMillis = System.currentTimeMillis();
                if (this.startedActivities > 0) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715053718256L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Calls the enclosing tracker's flush, which forwards to the delegate.
                AnalyticsTracker.this.flush();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718256L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
