/*
 * Schedules a recurring report upload: the first run comes five minutes after scheduleRefresh,
 * then one every twenty-five minutes. On Android 12 (API 31) or later, when the app also targets
 * 31 or higher, a java.util.Timer drives the runs; otherwise a stored AlarmScheduler does under id
 * 4. Both paths call uploadReport, which sends an event and logs a time-stamped line through
 * logMessage. The timer and scheduler are static, so all callers share one schedule.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class TaskScheduler2 {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Fetched lazily on the first alarm-path call and kept for later reschedules.
     */
    private static AlarmScheduler scheduler;
    /**
     * 300000 ms = 5 minutes before the first run.
     */
    private static final int TIMER_DELAY_MS = 300000;
    /**
     * 1500000 ms = 25 minutes between runs.
     */
    private static final int TIMER_PERIOD_MS = 1500000;
    /**
     * The current Timer on the API 31 path; null before the first schedule.
     */
    private static Timer timer;

    public static void scheduleRefresh() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        logMessage(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both the device and the app's target SDK must be 31 or higher to take the Timer path; an
        // app targeting 30 on an API 33 device uses the alarm path.
        if (SdkCore.getApp().getApplicationInfo().targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            Timer timer2 = timer;
            // Cancelling the old Timer stops its thread and pending task, so repeated calls on
            // this path do not stack two periodic uploads.
            if (timer2 != null) {
                timer2.cancel();
                timer = null;
            }
            Timer timer3 = new Timer();
            timer = timer3;
            // The TimerTask runs on the Timer's own background thread, not the main thread.
            timer3.schedule(new TimerTask() {
                @Override
                public void run() {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    TaskScheduler2.uploadReport();
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715053719043L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, 300000L, 1500000L);
        } else {
            AlarmScheduler alarmScheduler = scheduler;
            if (alarmScheduler != null) {
                // Cancelling id 4 before scheduling it again keeps a single alarm for this task.
                alarmScheduler.cancel(4);
            } else {
                scheduler = SharedStoreRegistry.getInstance(SdkCore.getApp()).getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            scheduler.schedule(4, 300000L, 1500000L, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int i) {
                    long jCurrentTimeMillis2 = System.currentTimeMillis();
                    TaskScheduler2.uploadReport();
                    long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                    if (jCurrentTimeMillis3 > 1715053719044L) {
                        System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719044L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String formatNow() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A new formatter is made per call because SimpleDateFormat instances are not thread-safe,
        // and this may run on the Timer thread.
        String str = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719044L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void uploadReport() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Application app2 = SdkCore.getApp();
        // Without an application the upload steps are skipped, but the log line below still runs.
        if (app2 != null) {
            AdLoaderScheduler.getInstance().onFailed();
            // The reported event carries an empty JSON object.
            JSONObject jSONObject = new JSONObject();
            EventReporter3.sendObject(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            warmUp(app2);
        }
        logMessage(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719044L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logMessage(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Logcat output appears only in debug mode; the file logger runs separately when the
        // params enable it, and absent params count as disabled.
        if (SdkCore.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        }
        if (SdkCore.getParams() != null ? SdkCore.getParams().isLogEnabled() : false) {
            TimedLog.createTagLogger(tag).writeLine(str);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719044L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void warmUp(Context context) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1715053719044L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
