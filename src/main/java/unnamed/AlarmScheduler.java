/*
 * Schedules broadcast alarms through AlarmManager and routes each firing back to a callback chosen
 * by request code. The constructor registers an inner receiver for one action string. schedule and
 * scheduleOnce build a PendingIntent carrying the request code, arm it, and record an AlarmEntry
 * in a SparseArray keyed by that code. When the broadcast arrives, the receiver looks the code up,
 * drops one-shot entries or re-arms repeating ones, then calls the entry's callback. cancel and
 * isScheduled read the same map, so they only know about alarms armed through this class.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/** AlarmManager task scheduler
 *
 */
public class AlarmScheduler {
    /**
     * Default used when a received intent has no request-code extra. Request codes serve both as
     * SparseArray keys and as PendingIntent request codes.
     */
    public static final int INVALID_ID = -1;

    /**
     * Extra key under which schedule and scheduleOnce store the request code in the broadcast
     * intent.
     */
    private static final String EXTRA_REQUEST_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Intent action shared by the registered filter and every scheduled intent. It is set once in
     * the constructor and must be non-null, because onReceive calls equals on it.
     */
    private String action;

    /**
     * Called from onReceive, which runs on the main thread because the receiver is registered
     * without a Handler. Bookkeeping is finished before the call, so a callback may schedule the
     * same code again.
     */
    public interface AlarmCallback {
        void onAlarm(int requestCode);
    }

    /**
     * Bookkeeping for one armed alarm. The PendingIntent is kept so cancel can hand the same
     * instance to AlarmManager. repeating and interval tell onReceive whether to re-arm and how
     * far ahead.
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public AlarmCallback callback;
        public long interval;
        public boolean repeating;
        public int wakeType;

        public AlarmEntry(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int wakeType, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.wakeType = wakeType;
            this.interval = interval;
        }
    }

    /** Broad cast receiver that is used to wake the app and take a task. */
    public class AlarmReceiver extends BroadcastReceiver {
        /**
         * Only the enclosing scheduler creates this receiver. As an inner class it reads the
         * scheduler's action, map and AlarmManager directly.
         */
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // The comparison is against this scheduler's action, not a constant, so several
            // schedulers with different actions each handle only their own intents.
            if (AlarmScheduler.this.action.equals(action)) {

                // When the extra is missing this falls back to INVALID_ID, and the lookup then
                // finds no entry unless something was scheduled under -1.
                int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                AlarmEntry entry = alarms.get(requestCode);

                if (entry != null) {
                    // One-shot entries are removed before the callback, so isScheduled already
                    // returns false inside it. Repeating entries stay and are re-armed at now plus
                    // interval. For example, an interval of 60000 fires again about a minute after
                    // this delivery.
                    if (!entry.repeating)
                        alarms.remove(requestCode);
                    else
                        try {
                            // Re-arming happens only on API 23 and later, using the same exact,
                            // idle-allowed call as schedule. Any failure is swallowed so the
                            // callback still runs.
                            if (android.os.Build.VERSION.SDK_INT >=
                                    android.os.Build.VERSION_CODES.M) {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System
                                        .currentTimeMillis() + entry.interval, entry.pendingIntent);
                            }
                        } catch (Throwable th) {
                            //ignore
                        }
                    entry.callback.onAlarm(requestCode);
                }
            }
        }
    }

    /**
     * Live entries keyed by request code. Scheduling the same code twice replaces the entry. With
     * FLAG_UPDATE_CURRENT, the same code and action give back the same PendingIntent, so
     * AlarmManager replaces the earlier alarm as well.
     */
    private SparseArray<AlarmEntry> alarms = new SparseArray<>();
    private Context context;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;

    /**
     * The receiver is registered right away, so a broadcast can be handled as soon as anything is
     * scheduled. The service name for getSystemService comes from the decoder, and the result is
     * cast to AlarmManager.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    /**
     * Arms an alarm timeToElapse milliseconds from now in wall-clock time and records it as
     * repeating with the given interval. For example, timeToElapse 5000 with interval 60000 fires
     * first about 5 s later and then, on API 23 and later, every minute through onReceive. A null
     * callback throws. Any other exception is printed, and nothing is recorded, because the put
     * comes after the alarm call.
     */
    public void schedule(int requestCode, long timeToElapse, long interval, boolean bWake, AlarmCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Uses the RTC clock, so changing the device clock shifts when the alarm fires.
            long triggerTime = System.currentTimeMillis() + timeToElapse;

            int type = bWake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;

            // The alarm call depends on the API level. API 23 and later set an exact alarm that
            // may fire in Doze. KitKat to 22 set a window that starts at triggerTime and lasts
            // interval ms. Older versions set a repeating alarm.
            if (android.os.Build.VERSION.SDK_INT >=
                    android.os.Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else if (android.os.Build.VERSION.SDK_INT >=
                    android.os.Build.VERSION_CODES.KITKAT) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, interval, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, interval, pendingIntent);
            }
            alarms.put(requestCode, new AlarmEntry(pendingIntent, callback, true, type, interval));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Codes not in the map are ignored. Removing the entry also means that a broadcast already on
     * its way for this code finds nothing and skips its callback.
     */
    public void cancel(int requestCode) {
        AlarmEntry entry = alarms.get(requestCode);
        if (entry != null) {
            alarmManager.cancel(entry.pendingIntent);
            alarms.remove(requestCode);
        }
    }

    /**
     * One-shot variant. bWake chooses RTC_WAKEUP or RTC for the set call. The entry is marked
     * non-repeating with interval 0, so onReceive removes it when it fires. On API 19 and later
     * set is inexact, and the system may deliver it late.
     */
    public void scheduleOnce(int requestCode, long timeToElapse, boolean bWake, AlarmCallback callback) {
        if (callback == null)
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_REQUEST_CODE, requestCode);

            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent =
                    PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            long triggerTime = System.currentTimeMillis() + timeToElapse;
            int type = bWake ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            alarmManager.set(type, triggerTime, pendingIntent);
            alarms.put(requestCode, new AlarmEntry(pendingIntent, callback, false, AlarmManager.RTC_WAKEUP, 0));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true from scheduling until cancel. For one-shot alarms it also turns false once the
     * alarm is delivered.
     */
    public boolean isScheduled(int requestCode) {
        AlarmEntry entry = alarms.get(requestCode);
        return (entry != null);
    }

    /**
     * Walks the map by index with valueAt and cancels each stored PendingIntent with AlarmManager.
     */
    public void cancelAll() {
        for (int i = 0; i < alarms.size(); i++) {
            AlarmEntry entry = alarms.valueAt(i);
            alarmManager.cancel(entry.pendingIntent);
        }
    }
}
