/*
 * Obtains the device's OAID advertising identifier, caches it in an SpStore and reports the
 * outcome of the first timed request to AnalyticsTracker2. getOaid is the entry point. A cached
 * value is delivered at once through saveOaid while fetchOnce refreshes the cache in the
 * background; with no cached value, loadOaid asks IdFetcher or MiitHelper and, on the non-refresh
 * path, passes the result through reportResult and then saveOaid. The static requestStartTime
 * marks a request in flight and is cleared by reportResult, while the reported and needsFallback
 * flags are read in the constructor and persisted by reportResult, so they carry over between
 * processes.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidProvider {
    /**
     * Persisted flag set by reportResult only on a first-ever report of result 500 while a network
     * connection exists; while it is set and no identifier is cached, getOaid posts state 4 and
     * starts only the background refresh instead of a reported request.
     */
    private boolean needsFallback;
    /**
     * Read from prefsStore at construction and replaced in memory only by setOaid on the refresh
     * path; an empty or null value sends getOaid past its first branch.
     */
    private String oaid;
    private SpStore prefsStore;
    /**
     * Persisted across launches, so the analytics event in reportResult is sent at most once per
     * stored preferences, not once per process.
     */
    private boolean reported;
    // -1 while no OAID request is in flight
    public static long requestStartTime = -1;
    /**
     * Set by fetchOnce and never cleared, so each instance starts at most one background refresh.
     */
    private boolean fetching = false;

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a
     * reference to a partly built object.
     */
    private static volatile OaidProvider instance;

    /**
     * Reads the cached identifier and both flags from the same preferences store; a missing flag
     * defaults to false.
     */
    public OaidProvider(Context context) {
        prefsStore = new SpStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        oaid = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = prefsStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        needsFallback = prefsStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    
    /**
     * Starts a load with isFake true, whose success only updates the tag, the in-memory field and
     * the stored value, and whose errors are dropped; it never reports, never runs a listener and
     * never touches requestStartTime.
     */
    private void fetchOnce(final Context context) {
        long startTime = System.currentTimeMillis();
        if (fetching) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        fetching = true;
        loadOaid(context, true, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * Reached once per request that went through loadOaid with isFake false, whether on success,
     * on error or through the manufacturer short-cut.
     */
    private void reportResult(Context context, int result, String value) {
        long startTime = System.currentTimeMillis();
        // getOaid sets requestStartTime just before loadOaid, so this is the request's elapsed
        // real time in milliseconds; a start at 10000 and a result at 10450 give 450.
        final long requestDuration = SystemClock.elapsedRealtime() - requestStartTime;
        TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        // Cleared before the early return, so a later getOaid can start a fresh request even when
        // nothing more is reported.
        requestStartTime = -1L;
        if (reported) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The event carries the duration, a success flag that is true only for 200, and either the
        // identifier or an error text picked by the switch below; a code not listed there keeps
        // the default text.
        final JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestDuration);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), result == 200);
            if (result == 200) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } else {
                String str = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (result) {
                    case 500:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008611:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsTracker2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        // Persisting the flag makes every later reportResult, in this process or a later one, stop
        // right after logging.
        prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;
        // Example: a first report of 500 while connected sets needsFallback, so on a later launch
        // with no cached identifier getOaid takes the fallback branch and no longer requests;
        // offline, the flag stays false and later launches still request, though without
        // reporting.
        if (result == 500 && DeviceInfo.isNetworkConnected(context)) {
            needsFallback = true;
            prefsStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    /**
     * A failure in the constructor is rethrown and leaves instance null, so the next call tries to
     * build it again.
     */
    public static OaidProvider getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (OaidProvider.class) {
                if (instance == null) {
                    try {
                        instance = new OaidProvider(context);
                    } catch (Throwable e) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715053718993L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718993L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Static pass-through to the private field, used by the anonymous callbacks in loadOaid, as
     * are deliverOaid, reportOaidResult and setOaid.
     */
    public static SpStore getPrefsStore(OaidProvider oaidProvider) {
        long startTime = System.currentTimeMillis();
        SpStore spStore = oaidProvider.prefsStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spStore;
    }

    /**
     * Hands a successful non-refresh result and the caller's listener to saveOaid.
     */
    public static void deliverOaid(OaidProvider oaidProvider, String str, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        oaidProvider.saveOaid(str, runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isFake decides whether a result only refreshes the cache (true) or is reported and delivered
     * (false). The call returns at once and results arrive later through the callbacks.
     */
    private void loadOaid(final Context context, final boolean isFake, final Runnable callback) {
        long startTime = System.currentTimeMillis();
        final AdConfig12 currentHostConfig = SdkCore.getHostConfig();
        // isDisabled always returns false, so the choice of source rests on the host config having
        // a non-empty app id.
        if (!isDisabled() && currentHostConfig != null && !TextUtils.isEmpty(currentHostConfig.getAppId())) {
            new IdFetcher(new IdFetcher.ResultCallback() {
                @Override
                public void onSuccess(@NonNull String oaid) {
                    long callbackStart = System.currentTimeMillis();
                    if (isFake) {
                        SdkCore.addTag(oaid);
                        // The in-memory field is assigned here but not on the delivery path, where
                        // saveOaid only stores the value.
                        OaidProvider.setOaid(OaidProvider.this, oaid);
                        OaidProvider.getPrefsStore(OaidProvider.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
                    } else {
                        OaidProvider.reportOaidResult(OaidProvider.this, context, 200, oaid);
                        OaidProvider.deliverOaid(OaidProvider.this, oaid, callback);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1715053718993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int error) {
                    long callbackStart = System.currentTimeMillis();
                    // On the refresh path errors are dropped; otherwise the code is reported and
                    // state 4 posted, and the caller's listener is never run.
                    if (!isFake) {
                        OaidProvider.reportOaidResult(OaidProvider.this, context, error, "");
                        AppConfigManager.getInstance().postStateChange(4);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1715053718993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).start(context, currentHostConfig.getAppId());
        } else {
            // Build.MANUFACTURER may be null, in which case the decoded default stays; otherwise
            // surrounding spaces are trimmed before the case-insensitive compare.
            String lowerCase = StringDecoder.decode(new byte[]{}, new byte[]{});
            String str = Build.MANUFACTURER;
            if (str != null) {
                lowerCase = str.trim();
            }
            // For either matching manufacturer no request is made at all: a non-refresh call
            // records code 1008611 and posts state 4, and a refresh does nothing.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(lowerCase) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(lowerCase)) {
                if (!isFake) {
                    reportResult(context, 1008611, "");
                    AppConfigManager.getInstance().postStateChange(4);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718994L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Success and error are handled exactly as in the IdFetcher callbacks above, only the
            // source differs.
            new MiitHelper(new MiitHelper.OaidCallback() {
                @Override
                public void onSuccess(@NonNull String str) {
                    long callbackStart = System.currentTimeMillis();
                    if (isFake) {
                        SdkCore.addTag(str);
                        OaidProvider.setOaid(OaidProvider.this, str);
                        OaidProvider.getPrefsStore(OaidProvider.this).putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    } else {
                        OaidProvider.reportOaidResult(OaidProvider.this, context, 200, str);
                        OaidProvider.deliverOaid(OaidProvider.this, str, callback);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1715053718993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int i) {
                    long callbackStart = System.currentTimeMillis();
                    if (!isFake) {
                        OaidProvider.reportOaidResult(OaidProvider.this, context, i, "");
                        AppConfigManager.getInstance().postStateChange(4);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1715053718993L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).requestOaid(context);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge into the private reportResult for the anonymous callbacks; the manufacturer
     * short-cut calls reportResult directly.
     */
    public static void reportOaidResult(OaidProvider oaidProvider, Context context, int i, String str) {
        long startTime = System.currentTimeMillis();
        oaidProvider.reportResult(context, i, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so it never blocks a request.
     */
    private boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns its argument unchanged, so callers could chain on the stored value.
     */
    public static String setOaid(OaidProvider oaidProvider, String str) {
        long startTime = System.currentTimeMillis();
        oaidProvider.oaid = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Used both for a cached value and for a fresh non-refresh result. The listener runs before
     * the value is stored and before state 3 is posted, and this method never assigns the oaid
     * field.
     */
    private void saveOaid(String str, Runnable listener) {
        long startTime = System.currentTimeMillis();
        SdkCore.addTag(str);
        if (listener != null) {
            listener.run();
        }
        prefsStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        AppConfigManager.getInstance().postStateChange(3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718994L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The branches go in priority order: a cached identifier, then the fallback flag, then a
     * request already in flight, then a new request. Only the first branch and a completed
     * successful new request run the listener; in the fallback and in-flight branches this
     * listener is never run.
     */
    public void getOaid(Context context, Runnable listener) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(oaid)) {
            TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
            saveOaid(oaid, listener);
            fetchOnce(context);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (needsFallback) {
            TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppConfigManager.getInstance().postStateChange(4);
            fetchOnce(context);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (requestStartTime != -1L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Set before loadOaid so that a second getOaid during the asynchronous request takes
            // the in-flight branch; reportResult puts it back to -1.
            requestStartTime = SystemClock.elapsedRealtime();
            loadOaid(context, false, listener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718994L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
