/*
 * Integrates an ad SDK as a loader by starting it at most once at a time and sharing the result
 * with every caller that asks meanwhile. loadAd wins the atomic initializing flag and builds the
 * SDK config from AdSettings plus a PangleController that answers device-identifier queries. It
 * then starts the SDK, whose callback reports through notifyListeners; that call clears the flag
 * and answers the starter and every queued callback. Calls made while a start runs are queued in
 * listeners, and doLoad goes down the same path without a callback. Separately, the first activity
 * resume requests missing runtime permissions, and reportState pushes a JSON flag into the SDK
 * config.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PangleAdapter extends BaseAdLoader {

    /**
     * Callbacks from loadAd calls that arrived while a start was running, guarded by their own
     * monitor and emptied in notifyListeners. Because it is a set, the same callback object added
     * twice is answered only once.
     */
    public final Set<LoadCallback> listeners = new HashSet<>();
    /**
     * True from the moment one loadAd call wins compareAndSet until notifyListeners runs, so only
     * one SDK init and start is in flight at a time.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * Cleared after the first onActivityResumed, so permissions are asked for at most once per
     * adapter instance.
     */
    private boolean needsPermissions = true;

    @Override
    public void reportState(boolean value) {
        final long tm = System.currentTimeMillis();
        final JSONArray jarr = new JSONArray();
        // If any put throws, json is never added to the array, so the SDK still receives a config,
        // but its data is the empty array "[]".
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The value under the second key is chosen by the boolean argument.
            json.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            jarr.put(json);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(jarr.toString()).build());
        TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1715053718053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity act) {
        final long z = System.currentTimeMillis();
        // The base handling runs before the permission check.
        super.onActivityResumed(act);
        // checkSelfPermission and requestPermissions exist only from API 23 (M). On older versions
        // the block is skipped, but the flag below is still cleared.
        if (needsPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (act.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Only permissions not yet granted are requested, so with all four granted no request
            // is made. For example, two missing permissions give a two-element array sent with
            // request code 1025.
            if (permissions.size() > 0) {
                String[] permArray = new String[permissions.size()];
                permissions.toArray(permArray);
                act.requestPermissions(permArray, /*request code*/1025);
            }
        }
        // Set even when nothing was requested or the API level was too low, so later resumes never
        // check again.
        needsPermissions = false;
        long elapsed = System.currentTimeMillis() - z;
        if (elapsed > 1715053718053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdSettings inst) {
        final long tm = System.currentTimeMillis();
        TimedLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With a null callback, this caller gets no direct answer. If a start is already running,
        // nothing is queued either.
        loadAd(context, inst, null);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1715053718053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void notifyListeners(boolean success, String message, LoadCallback performer) {
        final long tm = System.currentTimeMillis();
        // Reset first so that a later loadAd can start the SDK again, including after a failure
        // caused by a missing app id.
        initializing.set(false);
        // The callback of the call that started the SDK is not in the set, so it is answered here,
        // before the queued ones.
        if (performer != null) {
            performer.onResult(success, message);
        }
        // The lock stops loadAd from adding a callback while the set is iterated and cleared.
        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (LoadCallback cb : listeners) {
                    cb.onResult(success, message);
                }
                listeners.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1715053718053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd(Context context, AdSettings inst, final LoadCallback callback) {
        final long tm = System.currentTimeMillis();
        // Only the caller that flips false to true initializes, and concurrent callers take the
        // else branch.
        if (initializing.compareAndSet(false, true)) {
            TimedLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final String pid = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The app id is taken from getBackupId, or else from the first entry of the source
            // list for pid. For example, an empty backup id with the list ["a","b"] gives "a".
            String appId = inst.getBackupId();
            if (TextUtils.isEmpty(appId)) {
                List<String> arr = inst.getSourceList(pid);
                if (arr != null && arr.size() > 0) {
                    appId = arr.get(0);
                }
            }
            // With no id, the starter and every waiter get a failure, and notifyListeners resets
            // the flag so the next call tries again.
            if (TextUtils.isEmpty(appId)) {
                TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyListeners(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
                long elapsed = System.currentTimeMillis() - tm;
                if (elapsed > 1715053718053L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The app name comes from getLayoutName and debug mode from isLocalFlag, while the
            // remaining settings are fixed values.
            TTAdConfig.Builder cfg = new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(true) //Use TextureView to play the video.
                    .appName(inst.getLayoutName())
                    .titleBarTheme(1)
                    .allowShowNotify(true)
                    .debug(inst.isLocalFlag())
                    .directDownloadNetworkType(4, 3, 5, 2)
                    .supportMultiProcess(true);

            // Device-identifier and permission queries from the SDK are answered by the
            // PangleController methods below.
            cfg.customController(new PangleController(context));

            //Initialize SDK.
            TTAdSdk.init(context, cfg.build());

            // Results reach callers only through the notifyListeners calls in this callback, and
            // loadAd itself does not wait for them.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    final long tm = System.currentTimeMillis();
                    // activate runs before waiters are notified, so getActive is already true when
                    // they are answered.
                    activate();
                    TimedLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyListeners(true, null, callback);
                    long elapsed = System.currentTimeMillis() - tm;
                    if (elapsed > 1715053718018L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                //Initialization failed.
                @Override
                public void fail(int code, String msg) {
                    final long tm = System.currentTimeMillis();
                    // The error code and SDK message are formatted into one text, which is logged
                    // and then passed to the starter and all waiters.
                    final String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                    TimedLog.error(null, message);
                    notifyListeners(false, message, callback);
                    long elapsed = System.currentTimeMillis() - tm;
                    if (elapsed > 1715053718018L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1715053718053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // A null callback is ignored here, and nothing is queued for it.
            if (callback != null) {
                // If an earlier start already activated the loader, the caller is answered at
                // once. Otherwise it waits in listeners for the running start to finish.
                if (getActive()) {
                    callback.onResult(true, null);
                    TimedLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (listeners) {
                        listeners.add(callback);
                    }
                    TimedLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1715053718053L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean supportsType(int type) {
        final long tm = System.currentTimeMillis();
        final boolean ret;
        // True only for types 2 and 5.
        ret = (type == 2) || (type == 5);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1715053718053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isCached() {
        final long tm = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1715053718053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true on every call, without checking any loaded ad.
        return true;
    }

    @Override
    public String resolveType() {
        final long tm = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1715053718053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canShow(int type) {
        final long tm = System.currentTimeMillis();
        // True only for these five type codes, of which 2 is the only one that supportsType also
        // accepts.
        final boolean ret = (type == 2) || (type == 4) || (type == 6) || (type == 8) || (type == 12);
        long elapsed = System.currentTimeMillis() - tm;
        if (elapsed > 1715053718053L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Custom controller installed into the SDK configuration by loadAd.
     */
    public static final class PangleController extends TTCustomController {

        public Context context;

        public PangleController(Context curr) {
            super();
            // The application context is kept instead of the given one, so an Activity passed in
            // is not held for the controller's lifetime.
            context = curr.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            final long tm = System.currentTimeMillis();
            // The IMEI lookup is delegated to DeviceInfo using the stored application context.
            final String ret = DeviceInfo.getImei(context);
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1715053718050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        @Override
        public String getDevOaid() {
            final long tm = System.currentTimeMillis();
            // The OAID is read from the shared data store on each call.
            final String ret = SdkCore.getDataStore().getOaid();
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1715053718050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }

        @Override
        public boolean alist() {
            final long tm = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1715053718050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            final long tm = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - tm;
            if (elapsed > 1715053718050L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returns false on every call.
            return false;
        }
    }
}
