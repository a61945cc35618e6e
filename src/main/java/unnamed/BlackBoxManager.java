/*
 * Obtains a risk "black box" token from the TDRisk SDK and hands it to callers who ask for it.
 * init starts the SDK on a background task and asks for the token twice: once through the SDK
 * callback (source 0) and once synchronously (source 1). Both results are stored in callbackBox
 * and directBox and then routed through dispatchBlackBox on the main thread. requestBlackBox
 * answers a caller at once from memory or from a persisted copy, or queues the callback until a
 * token arrives or a stored delay runs out. The completed flag decides which of these paths
 * answers the queued callbacks.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    /**
     * Last token handed to callbacks. It is written only when callbacks are answered, so
     * getBlackBox returns null until the first request has been answered.
     */
    private static String cachedBlackBox;
    /**
     * Token from the asynchronous SDK callback, paired with source 0. readCachedBox prefers it
     * over directBox.
     */
    public static Pair<String, Integer> callbackBox;
    public static Pair<String, Integer> directBox;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SOURCE_UNKNOWN = -1;
    /**
     * Reset by init, so every reported duration is measured from the latest init call.
     */
    public static long startTimeMillis = SystemClock.elapsedRealtime();
    public static final int SOURCE_SYNC = 1;
    public static final int SOURCE_CALLBACK = 0;

    /**
     * Callbacks waiting for a token. A CopyOnWriteArrayList iterates over a snapshot, so callbacks
     * added from another thread during a loop do not throw ConcurrentModificationException.
     */
    private static final List<BlackBoxCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current request has been answered. requestBlackBox sets it back to false at
     * its start, and the first path that sees false answers the queue.
     */
    private static final AtomicBoolean completed = new AtomicBoolean(false);
    /**
     * Set on the first dispatch and never cleared, so reportSession runs at most once per process.
     */
    private static final AtomicBoolean finalized = new AtomicBoolean(false);


    /**
     * Runs on the caller's thread but does all its work in a main-thread post. Callbacks and the
     * shared fields are therefore only touched on the main thread here.
     */
    private static void dispatchBlackBox(final String blackBox, final int source, final long startTime) {
        // b and the elapsed time computed from it measure how long this method's body took. As in
        // every method below, that time is printed only when it exceeds the large constant
        // threshold.
        long b = System.currentTimeMillis();
        HandlerUtils.postToMainThreadAlways(new Runnable() {
            @Override
            public void run() {
                long b1 = System.currentTimeMillis();
                // An empty token, or an empty queue, leaves the queue and cachedBlackBox
                // untouched. If nobody is waiting, the token is kept only in callbackBox or
                // directBox.
                if (!TextUtils.isEmpty(blackBox) && pendingCallbacks.size() > 0) {
                    // Both init paths reach here. The first non-empty token that arrives while
                    // callbacks wait wins, and the later one is ignored.
                    if (completed.get()) {
                    } else {
                        completed.set(true);
                        cachedBlackBox = blackBox;
                        for (BlackBoxCallback callback : pendingCallbacks) {
                            callback.onResult(blackBox);
                        }
                        pendingCallbacks.clear();
                        // The state report always passes -1, not the source that produced the
                        // token.
                        ReportUtils.reportState(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
                        TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                    }
                }

                // The session report below runs on the first dispatch even when the token is empty
                // or no callback is waiting.
                if (finalized.get()) {
                    long time = System.currentTimeMillis() - b1;
                    if (time > 1715053719143L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    finalized.set(true);
                    ReportUtils.reportSession(false, SystemClock.elapsedRealtime() - startTime, source);
                    long time = System.currentTimeMillis() - b1;
                    if (time > 1715053719143L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });

        long time = System.currentTimeMillis() - b;
        if (time > 1715053719143L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Should run before requestBlackBox. Otherwise callbackBox and directBox stay null, and
     * requests fall back to the persisted token or to the delay.
     */
    public static void init(final Context context) {
        long b = System.currentTimeMillis();
        TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTimeMillis = SystemClock.elapsedRealtime();
        // Installed-package-list and sensor collection are turned off in the SDK options.
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
        HandlerUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                long b1 = System.currentTimeMillis();
                try {
                    // A failed init is logged, and shown as a toast in debug builds, but it does
                    // not stop the token requests below.
                    TDRisk.initWithOptions(context, builder);
                } catch (final Exception e) {
                    if (AppContext2.isDebugMode()) {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    e.printStackTrace();

                }

                // The asynchronous request: the SDK calls onEvent later with its token.
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public void onEvent(final String blackBox) {
                        long b1 = System.currentTimeMillis();
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                        // Stored before delivery so that readCachedBox can see it even if no
                        // callback is waiting yet.
                        callbackBox = new Pair<>(blackBox, Integer.valueOf(0));
                        deliverResult(blackBox, 0, startTimeMillis);
                        // Only non-empty tokens are persisted with their save time.
                        // requestBlackBox relies on that time for its seven-day fallback.
                        if (!TextUtils.isEmpty(blackBox)) {
                            KvStore2.saveNameAndTime(blackBox);
                        }

                        // The token is sent on, even when empty, through ApiRequest2.
                        new ApiRequest2(context).requestWithData(blackBox, null, null);

                        long time = System.currentTimeMillis() - b1;
                        if (time > 1715053719143L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });

                // The synchronous request runs right after the asynchronous one is started. Its
                // failure is only printed and leaves directBox unchanged.
                try {
                    String blackBox = TDRisk.getBlackBox();
                    TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    directBox = new Pair<>(blackBox, Integer.valueOf(1));
                    dispatchBlackBox(blackBox, 1, startTimeMillis);
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                long time = System.currentTimeMillis() - b1;
                if (time > 1715053719143L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time = System.currentTimeMillis() - b;
        if (time > 1715053719143L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the token last handed to callbacks. It can be null before any request has been
     * answered, or empty if one was answered with an empty token.
     */
    public static String getBlackBox() {
        long b = System.currentTimeMillis();
        String blackBox = cachedBlackBox;
        long time = System.currentTimeMillis() - b;

        if (time > 1715053719143L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return blackBox;
    }

    public static boolean isCompleted() {
        long b = System.currentTimeMillis();
        boolean done = completed.get();
        long time = System.currentTimeMillis() - b;
        if (time > 1715053719143L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return done;
    }

    /**
     * A null callback only marks the request complete and returns. A non-null one is answered at
     * once when a token is known or the stored delay is 0, and queued otherwise.
     */
    public static void requestBlackBox(final BlackBoxCallback callback) {
        long b = System.currentTimeMillis();
        TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Cleared first so that a new request can be answered even after an earlier one completed.
        completed.set(false);
        if (callback == null) {
            completed.set(true);
            long time = System.currentTimeMillis() - b;
            if (time > 1715053719143L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // In-memory tokens from init come first. readCachedBox returns an empty string when
            // init has produced neither.
            String box = readCachedBox();
            if (TextUtils.isEmpty(box)) {
                final long savedAt = KvStore2.getTimestamp();

                // 7 * 24 * 3600 * 1000
                if (System.currentTimeMillis() - savedAt < 604800000L) {
                    box = KvStore2.getName();
                    TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + box);
                } else {
                    TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // The wait set by setRefreshInterval. With 0, an empty result is answered right away
            // instead of being queued.
            final long delay = KvStore2.getCounter();
            final String result = box;
            TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
            // nothing known yet: keep the callback and answer it after the delay
            if (TextUtils.isEmpty(result) && delay != 0L) {
                pendingCallbacks.add(callback);
                // After the delay, the queued callbacks are answered unless a dispatch already did
                // so and set completed.
                HandlerUtils.postBackgroundDelayed(new Runnable() {
                    @Override
                    public void run() {
                        long b2 = System.currentTimeMillis();
                        if (completed.get() || pendingCallbacks.size() < 1) {
                            long time = System.currentTimeMillis() - b2;
                            if (time > 1715053719143L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        } else {
                            HandlerUtils.postToMainThreadAlways(new Runnable() {
                                @Override
                                public void run() {
                                    long b3 = System.currentTimeMillis();
                                    completed.set(true);
                                    // Reads only the in-memory tokens, not the persisted fallback.
                                    // If init produced nothing, the callbacks receive an empty
                                    // string.
                                    String blackBox = readCachedBox();
                                    cachedBlackBox = blackBox;
                                    for (BlackBoxCallback pending : pendingCallbacks) {
                                        pending.onResult(blackBox);
                                    }
                                    // The logged size is taken before clear, so it is the number
                                    // of callbacks just answered.
                                    TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                                    pendingCallbacks.clear();
                                    ReportUtils.reportState(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTimeMillis);
                                    long time = System.currentTimeMillis() - b3;
                                    if (time > 1715053719143L) {
                                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                }
                            });
                            long time = System.currentTimeMillis() - b2;
                            if (time > 1715053719143L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }, delay);
            } else {
                // Immediate answer, used when a token is known or no delay is set. The result may
                // be empty when the delay is 0, and it becomes the value getBlackBox returns.
                completed.set(true);
                cachedBlackBox = result;
                callback.onResult(result);
                ReportUtils.reportState(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - startTimeMillis);
                TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            }

            long time = System.currentTimeMillis() - b;
            if (time > 1715053719143L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Persists the wait used by later requestBlackBox calls. The value is passed straight to
     * postBackgroundDelayed.
     */
    public static void setRefreshInterval(final long interval) {
        long b = System.currentTimeMillis();
        TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + interval);
        KvStore2.setCounter(interval);
        long time = System.currentTimeMillis() - b;
        if (time > 1715053719143L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the callback token first, then the synchronous one, else an empty string. Each hit
     * reports a state with that token's source, even if the token itself is empty.
     */
    private static String readCachedBox() {
        long b = System.currentTimeMillis();
        if (callbackBox != null) {
            ReportUtils.reportState(true, callbackBox.second, SystemClock.elapsedRealtime() - startTimeMillis);
            String first = callbackBox.first;
            long time = System.currentTimeMillis() - b;
            if (time > 1715053719143L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;

        } else if (directBox != null) {
            ReportUtils.reportState(true, directBox.second, SystemClock.elapsedRealtime() - startTimeMillis);
            String first = directBox.first;
            long time = System.currentTimeMillis() - b;
            if (time > 1715053719143L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;

        } else {
            long time = System.currentTimeMillis() - b;
            if (time > 1715053719143L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Public entry that forwards to dispatchBlackBox. The onEvent callback in init uses it for
     * source 0.
     */
    public static void deliverResult(final String blackBox, final int source, final long startTime) {
        long b = System.currentTimeMillis();
        dispatchBlackBox(blackBox, source, startTime);

        long time = System.currentTimeMillis() - b;
        if (time > 1715053719143L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the token on the main thread when it comes from a dispatch or the delayed path. On
     * the immediate path it runs on the caller's thread.
     */
    public interface BlackBoxCallback {
        void onResult(String blackBox);
    }
}
