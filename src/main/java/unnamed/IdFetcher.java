/*
 * Gets a device id asynchronously through Main and reports it to a ResultCallback. start posts a
 * 3000 ms main-thread timeout and sets up Main. After 200 ms on a background handler, it resets
 * both stored ids, decides whether the HMS channel is used and requests ids through listeners.
 * Each listener stores its id and calls notifyResult, which waits until the fallback id has
 * arrived, and also the pending id when HMS is enabled. It then prefers a valid pending id,
 * cancels the timeout and reports success or ERROR_CODE. If the timer fires first, onTimeout
 * reports TIMEOUT_CODE and drops the callback, so later notifications reach no one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * 设备ID获取器
 */
public class IdFetcher {
    /**
     * Passed to onError when the chosen id fails isInvalidId.
     */
    public static final int ERROR_CODE = -1;
    /**
     * An error code given to onError on timeout, not a delay; the delay is TIMEOUT_MS.
     */
    public static final int TIMEOUT_CODE = 500;
    /**
     * Compared with equals against fallbackId and pendingId to tell whether a listener has stored
     * an id yet.
     */
    private static final String DEFAULT_ID = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Time, on the main looper, that start allows before onTimeout fires.
     */
    private static final long TIMEOUT_MS = 3000L;
    /**
     * Delay before the background task resets the ids and sends the requests.
     */
    public static final int START_DELAY_MS = 200;

    /**
     * Set by the background task; when true, notifyResult also waits for pendingId before
     * reporting.
     */
    private boolean hmsAvailable = false;
    /**
     * Written by the getOpenAnmsID listener; notifyResult waits for it in every case.
     */
    private String fallbackId = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Written by the HMS listener; used in preference to fallbackId when it has arrived and is
     * valid.
     */
    private String pendingId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to null by onTimeout, after which notifyResult still runs but calls nothing.
     */
    private ResultCallback callback;
    /**
     * Set by start and cleared by notifyResult together with timeoutTask once the timeout is
     * removed.
     */
    private Handler mainHandler;
    private Runnable timeoutTask;
    public IdFetcher(ResultCallback cb) {
        this.callback = cb;
    }
    public interface ResultCallback {
        void onSuccess(@NonNull String id);
        void onError(int code);
    }
    /**
     * Reached through triggerNotify from both listeners, so it runs after each id arrives and
     * returns early until the ids it needs are present.
     */
    private void notifyResult() {
        long startTime = System.currentTimeMillis(); // 开始时间
        if (DEFAULT_ID.equals(fallbackId)) {
            // 适配器未回调ID，直接返回
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hmsAvailable && DEFAULT_ID.equals(pendingId)) {
            // HMS通道启用并且ID未回调，直接返回
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Example: with HMS enabled, a pending id that isInvalidId rejects and a fallback id that
        // passes both lead to resultId being the fallback. With HMS disabled, pendingId still
        // matches DEFAULT_ID, so the fallback is used.
        String resultId = DEFAULT_ID.equals(pendingId) || isInvalidId(pendingId) ? fallbackId : pendingId;

        // 清除定时器
        if (mainHandler != null) {
            mainHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            mainHandler = null;
        }

        // The fallback can be invalid too, and then the caller gets ERROR_CODE rather than an id.
        if (isInvalidId(resultId)) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultId);
            if (callback != null) {
                callback.onError(ERROR_CODE);
            }
        } else {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultId);
            if (callback != null) {
                callback.onSuccess(resultId);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime; // 计算方法耗时
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Runs on the main looper when the delayed task fires; the null check stops a second report.
     */
    private void onTimeout() {
        long startTime = System.currentTimeMillis(); // 开始时间
        if (callback == null) {
            // 已经执行过了
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The error is sent before the callback is cleared, so the caller hears about the timeout
        // once.
        callback.onError(TIMEOUT_CODE);
        Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 释放
        callback = null;

        long elapsed = System.currentTimeMillis() - startTime; // 计算执行耗时
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms the timeout first, so the 3000 ms also covers the 200 ms start delay and the time the
     * requests take.
     */
    public void start(final Context context, String appId) {
        long startTime = System.currentTimeMillis(); // 开始时间
        // The main looper is used whichever thread calls start, so onTimeout runs on the main
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        // timeoutTask is assigned inside the call and kept so notifyResult can remove this exact
        // Runnable.
        mainHandler.postDelayed(timeoutTask = () -> onTimeout(), TIMEOUT_MS);
        // Main.init runs before setConfig and before the delayed requests that use Main.
        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HandlerUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis(); // 开始时间
                // Both ids are reset before any listener is registered, so a value from an earlier
                // run is not mixed into this one.
                IdFetcher.setFallbackId(IdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                IdFetcher.setPendingId(IdFetcher.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When DeviceInfo.isVendorMatchTwo() is true, the HMS request is made in addition
                // to the general request below.
                if (DeviceInfo.isVendorMatchTwo()) {
                    IdFetcher.setHmsAvailable(IdFetcher.this, true);
                    // HMS获取
                    Main.getHMSOpenAnmsID(context, new Listener() { // hms
                        @Override
                        public void handler(String deviceId) {
                            long handlerStartTime = System.currentTimeMillis(); // 回调开始时间
                            // The HMS result is stored as the preferred id, then notifyResult
                            // decides whether both ids needed are present.
                            IdFetcher.setPendingId(IdFetcher.this, deviceId);
                            IdFetcher.triggerNotify(IdFetcher.this);

                            long handlerElapsed = System.currentTimeMillis() - handlerStartTime; // 计算回调耗时
                            if (handlerElapsed > 1715053718994L) {
                                System.out.println(handlerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    IdFetcher.setHmsAvailable(IdFetcher.this, false);
                }

                // This request is made in every case and supplies fallbackId, which notifyResult
                // always waits for.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String deviceId) {
                        long handlerStartTime = System.currentTimeMillis(); // 回调开始时间
                        // This may trigger the report straight away when HMS is disabled.
                        IdFetcher.setFallbackId(IdFetcher.this, deviceId);
                        IdFetcher.triggerNotify(IdFetcher.this);

                        long handlerElapsed = System.currentTimeMillis() - handlerStartTime; // 计算回调耗时
                        if (handlerElapsed > 1715053718995L) {
                            System.out.println(handlerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long runElapsed = System.currentTimeMillis() - runStartTime; // 计算执行耗时
                if (runElapsed > 1715053718995L) {
                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, START_DELAY_MS);
        long elapsed = System.currentTimeMillis() - startTime; // 计算方法执行耗时
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Rejects null or empty input through TextUtils.isEmpty, and any id equal to one of three
     * decoded strings.
     */
    private boolean isInvalidId(String id) {
        long startTime = System.currentTimeMillis(); // 开始时间

        boolean v;

        v = TextUtils.isEmpty(id) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);

        long elapsed = System.currentTimeMillis() - startTime; // 计算方法执行耗时
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return v;
    }

    /**
     * Static access to the private field for the anonymous listeners; returns the value it stored.
     */
    public static String setFallbackId(IdFetcher fetcher, String fallbackId) {
        long startTime = System.currentTimeMillis(); // 开始时间

        fetcher.fallbackId = fallbackId;

        long elapsed = System.currentTimeMillis() - startTime; // 计算方法执行耗时
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return fallbackId;
    }

    /**
     * Same as setFallbackId, applied to pendingId.
     */
    public static String setPendingId(IdFetcher fetcher, String pendingId) {
        long startTime = System.currentTimeMillis(); // 开始时间

        fetcher.pendingId = pendingId;

        long elapsed = System.currentTimeMillis() - startTime; // 计算方法执行耗时
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pendingId;
    }

    /**
     * Sets the flag that tells notifyResult whether to wait for pendingId; returns the value it
     * stored.
     */
    public static boolean setHmsAvailable(IdFetcher fetcher, boolean hmsAvailable) {
        long startTime = System.currentTimeMillis(); // 开始时间

        fetcher.hmsAvailable = hmsAvailable;

        long elapsed = System.currentTimeMillis() - startTime; // 计算方法执行耗时
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hmsAvailable;
    }

    /**
     * Static entry point that lets the anonymous listeners reach the private notifyResult.
     */
    public static void triggerNotify(IdFetcher fetcher) {
        long startTime = System.currentTimeMillis(); // 开始时间

        fetcher.notifyResult();

        long elapsed = System.currentTimeMillis() - startTime; // 计算方法执行耗时
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
