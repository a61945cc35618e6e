/*
 * Keeps one ad controller per key for a single activity, and lets script-side callers load, show,
 * hide and dismiss ads by passing JSON. loadAd creates each controller through the
 * ComponentManager ad service. The callback it attaches turns every controller event into a
 * numeric status sent to the caller's listener. It also drives the shared state: the loaded flag
 * that gates showIfLoaded, the runnables queued by queueWhenLoaded, and the static retry flag and
 * timestamp shared by all instances. Every other entry point looks controllers up by key, so it
 * only acts after loadAd has run for that key.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAdLoader {
    /**
     * Used to create and preload controllers, and as the fallback host when there is no top
     * activity.
     */
    private Activity activity;
    /**
     * Filled only by loadAd; tryDismiss destroys a controller but leaves its entry here.
     */
    private HashMap<String, AdController2> loaderMap = new HashMap<>();
    /**
     * Reset to false on every loadAd call and set to true in onCreate; showIfLoaded refuses to
     * show until it is true.
     */
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Holds at most one runnable per key, so a second queueWhenLoaded for the same key replaces
     * the first; the callback runs and removes it on the ready result, or drops it unrun in
     * onFinish.
     */
    private HashMap<String, Runnable> pendingActions = new HashMap<>();
    /**
     * Checked only inside main-thread tasks, so work already posted becomes a no-op after
     * markDestroyed.
     */
    private boolean destroyed;
    /**
     * Static, so one loader's onFinish changes it for every instance; onDestroy and non-ready
     * results clear it.
     */
    private static boolean retryPending = false;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Millisecond time from System.currentTimeMillis, stamped when onDestroy finds a retry
     * pending.
     */
    private static long lastRetryTime = 0;

    public ActivityAdLoader(Activity activity) {
        this.activity = activity;
    }

    public static boolean isRetryPending() {
        return retryPending;
    }

    public static long getLastRetryTime() {
        return lastRetryTime;
    }

    public static long setLastRetryTime(long lastRetryTime) {
        ActivityAdLoader.lastRetryTime = lastRetryTime;
        return lastRetryTime;
    }

    /**
     * Does nothing, and drops the runnable, when data is null or no controller was loaded for the
     * key; the queuing itself is posted to the main thread.
     */
    public void queueWhenLoaded(JSONObject data, Runnable runnable) {
        if (data == null) {
            return;
        }
        if (loaderMap == null) {
            return;
        }
        final String adName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdController2 adLoader = loaderMap.get(adName);
        if (adLoader != null) {
            ThreadHelper.runOnMainThread(() -> {
                queueAction(adName, runnable, adLoader);
            }, false);
        }
    }

    private void queueAction(String adName, Runnable runnable, AdController2 adLoader) {
        if (destroyed) {
            return;
        }
        // the runnable is run once the loader reports it is ready
        pendingActions.put(adName, runnable);
        adLoader.preShow(activity);
    }

    public void markDestroyed() {
        // Only stops later main-thread tasks; controllers and maps are left as they are.
        destroyed = true;
    }

    /**
     * 显示
     */
    public void showIfLoaded(JSONObject data) throws JSONException {
        if (loaderMap == null) {
            return;
        }
        final String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int adSourceType = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final AdController2 adLoader = loaderMap.get(key);
        // A reload sets the flag back to false, so a key that is loading again stays hidden until
        // its new onCreate.
        if (adLoader == null || !Boolean.TRUE.equals(loadedFlags.get(key))) {
            return;
        }
        ThreadHelper.runOnMainThread(() -> {
            launchLoader(adSourceType, data, adLoader);
        }, false);
    }

    private void launchLoader(int adSourceType, JSONObject data, AdController2 adLoader) {
        if (destroyed) {
            return;
        }
        // The current top activity is preferred, so the ad shows over whatever screen is in front.
        Activity ac = ActivityUtils.getTopActivity();
        if (ac == null) {
            ac = activity;
        }

        // Only source type 1 goes through the ad service; any other value, including the 0 optInt
        // returns for a missing field, shows the controller directly.
        if (adSourceType == 1) {
            ComponentManager.Companion.getInstance().getAdService().showAd(ac, data, adLoader);
        } else {
            adLoader.show(ac);
        }
    }

    /**
     * 隐藏
     */
    public boolean tryHide(JSONObject data) {
        if (data == null) {
            return false;
        }
        final String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // optString returns an empty string for a missing field, so a missing key gives false
        // here.
        if (!TextUtils.isEmpty(key)) {
            AdController2 adLoader = loaderMap.get(key);
            if (adLoader != null) {
                adLoader.hide();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    public boolean tryDismiss(JSONObject data) {
        if (data == null) {
            return false;
        }
        final String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            AdController2 adLoader = loaderMap.get(key);
            if (adLoader != null) {
                // The destroyed controller stays in loaderMap, so later lookups for this key still
                // find it.
                adLoader.destroy();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }

        return false;
    }

    public static HashMap getLoaderMap(ActivityAdLoader activityAdLoader) {
        // Returns this loader's own map, not a copy, so changes made through it act on this
        // loader; callers cast the raw values.
        return activityAdLoader.loaderMap;
    }

    public static HashMap getPendingActions(ActivityAdLoader activityAdLoader) {
        return activityAdLoader.pendingActions;
    }

    public static HashMap getLoadedFlags(ActivityAdLoader activityAdLoader) {
        return activityAdLoader.loadedFlags;
    }

    /**
     * 加载
     */
    public AdController2 loadAd(JSONObject data, AdListener jsListener) throws JSONException {
        if (data == null || loaderMap == null) {
            return null;
        }
        final String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Created once per new controller and shared by all of its callbacks, each of which adds
        // to it, so a field added by one callback stays in the messages sent by later ones.
        final JSONObject params = new JSONObject();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        AdController2 adLoader = null;
        // An existing controller is reused and only load() runs again; its callback keeps the
        // listener from the first call, so a new jsListener is ignored for that key.
        adLoader = loaderMap.get(key);

        loadedFlags.put(key, false);

        if (adLoader == null) {
            final AdParam adParam = new AdParam();
            adParam.setActivity(activity);
            adParam.setAdKey(key);

            // every callback reports its status code back to the listener
            EmptyCallback adCallback = new EmptyCallback() {
                @Override
                public void onCreate() {
                    // The flag is set before the listener call, so the controller can be shown
                    // even if building the message fails.
                    getLoadedFlags(ActivityAdLoader.this).put(key, true);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onComplete() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onMessage(String msg) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    final String errCode = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onSuccess() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onResult(NamedRecord namedRecord) {
                    super.onResult(namedRecord);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The ready code sends no listener message; it only runs the runnable queued
                    // for this key, once, and then removes it.
                    if (namedRecord.getNumber() == ComponentManager.Companion.getInstance().getAdCodes().getReadyCode()) {
                        final Runnable runnable = (Runnable) getPendingActions(ActivityAdLoader.this).get(key);
                        if (runnable != null) {
                            runnable.run();
                            getPendingActions(ActivityAdLoader.this).remove(key);
                        }
                    } else {
                        try {
                            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            // Non-ready results send code 5 together with the record's name.
                            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), namedRecord.getName());
                            jsListener.call(params.toString());
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                        setRetryPending(false);
                    }
                }

                @Override
                public void onCancel() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onDestroy() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    // Only a retry set by an earlier onFinish is cleared and stamped; for example,
                    // onFinish then onDestroy leaves retryPending false and lastRetryTime set to
                    // the destroy time.
                    if (isRetryPending()) {
                        setRetryPending(false);
                        setLastRetryTime(System.currentTimeMillis());
                    }

                }

                @Override
                public void onStart() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onStop() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // A runnable still waiting at this point is discarded without being run.
                    if ((Runnable) getPendingActions(ActivityAdLoader.this).get(key) != null) {
                        getPendingActions(ActivityAdLoader.this).remove(key);
                    }
                    try {
                        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        jsListener.call(params.toString());
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    setRetryPending(true);
                    if (Keys.channel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensors = SensorsMustangAD.Companion;
                        // Each tracking call reads the controller from loaderMap again by the same
                        // key.
                        sensors.getInstance().trackShow((AdController2) getLoaderMap(ActivityAdLoader.this).get(key));
                        sensors.getInstance().trackExposure((AdController2) getLoaderMap(ActivityAdLoader.this).get(key));
                        sensors.getInstance()
                                .trackShowSource((AdController2) getLoaderMap(ActivityAdLoader.this).get(key), key);
                    }
                }
            };
            // optInt defaults to -1, so only an explicit 1 asks for a custom size.
            int useCustomSize = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
            if (useCustomSize == 1) {
                final double usePercentageX = data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                final double usePercentageY = data.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                // Both fractions must be present; if either is missing, the code falls through to
                // the normal createAd path. For example, on a 1080-pixel-wide screen an X fraction
                // of 0.5 sets the right edge to 540.
                if (usePercentageX != -1 && usePercentageY != -1) {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * usePercentageX));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * usePercentageY));
                    adParam.setContainer(frameLayout);
                    adLoader = ComponentManager.Companion.getInstance().getAdService().createSizedAd(activity, data, adCallback);
                    String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                    loaderMap.put(key, adLoader);
                    // The sized branch returns here, before the load() call further down.
                    return adLoader;
                }
            }

            adLoader = ComponentManager.Companion.getInstance().getAdService().createAd(adParam, adCallback);
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            loaderMap.put(key, adLoader);
        }

        // Runs both for a reused controller and for one just created through createAd.
        adLoader.load();
        return adLoader;

    }

    public static boolean setRetryPending(boolean newRetry2) {
        retryPending = newRetry2;
        return newRetry2;
    }
}
