/*
 * Reports a session-start analytics event when an activity starts after the fetch timeout has
 * elapsed, and stamps the fetch-time cache whenever an activity pauses. On each start,
 * isFetchExpired compares the current clock with the cache's last checked time. If that gap
 * exceeds the cache's timeout, recordFirstLaunch fills an empty setting, the preference flag is
 * cleared, and a JSON payload is sent through the AnalyticsTracker2 singleton. The appStarted
 * field is shared across calls, so the first sent event carries false and later ones carry true.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker3 implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Stays false until an event has been handed to the tracker, then remains true for the life of
     * this callback instance.
     */
    private boolean appStarted = false;
    private SettingsStore settings = new SettingsStore();
    private FlagPreferences flagPreferences = new FlagPreferences();
    private FetchTimeCache fetchTimeCache = new FetchTimeCache();

    /**
     * Returns true only when the gap strictly exceeds the timeout, so a gap exactly equal to it is
     * not expired.
     */
    private boolean isFetchExpired() {
        boolean fetchExpired = false;
        long startTime = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // never compare against a clock earlier than the year 2000
        if (currentTime < 946656000000L) {
            currentTime = 946656000000L;
        }
        // The absolute value also treats a clock that moved backwards as elapsed time; e.g.
        // checked 1000, now 1500 and timeout 400 give 500 > 400, so expired.
        long deltaTime = Math.abs(currentTime - fetchTimeCache.getLastFetchTimeChecked());
        if (deltaTime > fetchTimeCache.getTimeoutMs()) {
            fetchExpired = true;
        }
        TimedLog.debug(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + fetchExpired);
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return fetchExpired;
    }

    /**
     * Writes the formatted current time only when the stored value is null or empty, so the first
     * recorded value is never overwritten by later calls.
     */
    private void recordFirstLaunch() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(settings.getValue())) {
            settings.setValue(TimeFormatter.formatMillis(System.currentTimeMillis(),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Each pause stores the current time in the cache, so rapid pause/start cycles shorter
        // than the timeout produce no event.
        fetchTimeCache.setLastFetchTime(System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All steps below run only after an expired gap; otherwise the start is ignored apart from
        // the timing check.
        if (isFetchExpired()) {
            recordFirstLaunch();
            // The flag is reset to false on every expired start, so one set before a long pause
            // lasts only until the next such start.
            if (flagPreferences.getFlag()) {
                flagPreferences.setFlag(false);
            }
            JSONObject properties;
            try {
                properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), appStarted);
                // An inner catch keeps a failure while reading or adding the class name from
                // abandoning the event.
                try {
                    properties.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                    // the activity name is optional; the event is sent without it
                }
                AnalyticsTracker2.getInstance().trackEventWithData(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), properties);
                // Set only after the tracking call returns, so a JSONException while building the
                // payload leaves it false and the next event still reports false.
                appStarted = true;
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053719144L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
