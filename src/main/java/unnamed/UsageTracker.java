/*
 * Measures time in seconds between start and stop and reports it through ApiClient once settings
 * are accepted. While a session runs, a Handler fires after 60 seconds, adds the elapsed interval
 * to accumulatedSeconds and restarts the clock. Each of these updates may send a report: stop
 * always forces one, and otherwise a report is sent only once about a minute has built up. The
 * reported amount is subtracted only on success, so seconds from a failed request are included
 * again in the next report. One shared instance comes from getInstance.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.AccountServices;

import org.json.JSONObject;

public class UsageTracker {
    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Zero means no session is running, so updateSession starts one instead of measuring.
     */
    private long sessionStartMillis = 0L;
    /**
     * Seconds counted but not yet confirmed as reported.
     */
    private long accumulatedSeconds = 0L;

    private final Runnable idleCheckRunnable = () -> onIdleCheck();
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the singleton and
     * throws if that thread has none.
     */
    private final Handler handler = new Handler();

    private static final int REPORT_INTERVAL_SECONDS = 60;

    private void updateSession(boolean shouldEnd) {
        // The first call only starts the clock and queues a check; nothing is counted yet.
        if (sessionStartMillis == 0L) {
            String startMsg = StringDecoder.decode(new byte[] {}, new byte[] {});
            sessionStartMillis = SystemClock.elapsedRealtime();
            scheduleIdleCheck();
            return;
        }

        long elapsedMillis = SystemClock.elapsedRealtime() - sessionStartMillis;
        int seconds = (int) elapsedMillis / 1000;

        // Implausible intervals are discarded and the session restarts from now
        if (seconds < 0 || seconds > 300) {
            // A gap of 400 seconds adds nothing, and measuring starts again from this moment.
            String adjustMsg = StringDecoder.decode(new byte[] {}, new byte[] {});
            sessionStartMillis = SystemClock.elapsedRealtime();
            return;
        }

        accumulatedSeconds += (long) seconds;

        String usageMsg = StringDecoder.decode(new byte[] {}, new byte[] {}) + accumulatedSeconds;

        // On stop the clock is cleared so the next start opens a new session; otherwise it
        // restarts now and another check is queued.
        if (shouldEnd) {
            sessionStartMillis = 0L;
        } else {
            sessionStartMillis = SystemClock.elapsedRealtime();
            scheduleIdleCheck();
        }

        SettingsManager2 settings = SettingsManager2.getInstance();
        // Seconds still accumulate without acceptance; only the report is held back, so the total
        // carries over to the first report after acceptance.
        if (!settings.isAccepted()) {
            return;
        }

        reportUsage(shouldEnd);
    }

    private void onIdleCheck() {
        updateSession(false);
    }

    private void reportUsage(boolean forceReport) {
        try {
            // Unforced reports need at least 59 accumulated seconds, so a total of 40 waits for
            // the next check.
            if (!forceReport && accumulatedSeconds < REPORT_INTERVAL_SECONDS - 1) {
                return;
            }

            // Captured so each callback works with exactly the amount sent, even if more
            // accumulates before the response arrives.
            int secondsToReport = (int) accumulatedSeconds;
            // True only when the signed-in profile's createTime falls on today.
            boolean isFirstReport = hasReportedToday();

            ApiClient client = ApiClient.getInstance();
            client.reportStatus(isFirstReport,
                    secondsToReport,
                    response -> onReportSuccess(secondsToReport, response),
                    error -> onReportError(secondsToReport, error));
        } catch (Exception e) {
        }
    }

    private boolean hasReportedToday() {
        AccountServices userListener = ComponentManager.Companion.getInstance()
                .getAccountService();
        // With no profile, the method returns false.
        UserProfile profile = userListener.getUserInfo();

        if (profile != null) {
            return DateUtils.isToday(profile.createTime);
        }
        return false;
    }

    private void onReportSuccess(int reportedSeconds, JSONObject response) {
        // Subtracting rather than zeroing keeps seconds that were added while the request was in
        // flight.
        accumulatedSeconds -= reportedSeconds;

        String successMsg = StringDecoder.decode(new byte[] {}, new byte[] {})
                + reportedSeconds
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + accumulatedSeconds;
    }

    private void onReportError(int reportedSeconds, VolleyError error) {
        String errorMsg = StringDecoder.decode(new byte[] {}, new byte[] {})
                + reportedSeconds
                + StringDecoder.decode(new byte[] {}, new byte[] {})
                + accumulatedSeconds;
    }

    public static UsageTracker getInstance() {
        return SingletonHolder.getInstance();
    }

    public void start() {
        // Clearing pending checks first leaves at most the one posted by updateSession.
        handler.removeCallbacksAndMessages(null);
        updateSession(false);
    }

    public void stop() {
        // Pending checks are removed so no check runs after the session ends.
        handler.removeCallbacksAndMessages(null);
        updateSession(true);
    }

    private void scheduleIdleCheck() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(idleCheckRunnable, REPORT_INTERVAL_SECONDS * 1000L);
    }

    private UsageTracker() {
    }

    public static class SingletonHolder {
        /**
         * Created when getInstance first loads this holder class; the JVM's class initialisation
         * runs it once.
         */
        private static final UsageTracker INSTANCE = new UsageTracker();

        private SingletonHolder() {
        }

        public static UsageTracker getInstance() {
            return INSTANCE;
        }
    }
}
