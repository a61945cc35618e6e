/*
 * Decides whether a logout is required: a flag cached in shared preferences is checked first, and
 * a remote commerce query is made otherwise. The singleton owns one query function built on the
 * application context. checkLogout reads the stored flag and, when it is not set, queries the
 * server. The response is parsed and persisted before the callback fires. showLogoutTip waits
 * until no ad is showing, then runs the same check and opens the tip screen when a logout is
 * required.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile LogoutManager instance;
    private final CommerceQueryFunction api;
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private LogoutManager(Context context) {
        this.api = new CommerceQueryFunction(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static LogoutManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LogoutManager.class) {
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * A stored true answers at once with no network call; false or an absent value falls through
     * to the remote query, which is given no error callback.
     */
    public void checkLogout(LogoutCallback callback) {
        SpStore spStore = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isLogout = spStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        if (isLogout) {
            callback.onResult(true);
        } else {
            api.queryCommerceMode0(response -> handleLogoutResponse(callback, response), null);
        }
    }

    /**
     * Reads only the cached flag, so it reports false until a logout response has been saved.
     */
    public boolean isLogoutRequired() {
        SpStore spStore = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return spStore.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public interface LogoutCallback {
        void onResult(boolean isLogoutRequired);
    }

    private void handleLogoutResponse(LogoutCallback callback, JSONObject response) {
        boolean isLogout = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        boolean isLocked = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The expiry is read only when a logout is required, so a non-logout response stores zero.
        long expire = isLogout ? response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) : 0L;
        // State is saved before the callback runs, so isLogoutRequired called from inside the
        // callback already sees the new values.
        saveLogoutState(isLogout, isLocked, expire);
        callback.onResult(isLogout);
    }

    public void saveLogoutState(boolean isLogout, boolean isLocked, long expireTime) {
        SpStore spStore = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isLogout);
        spStore.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isLocked);
        spStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), expireTime);
    }

    public void showLogoutTip(Activity activity) {
        AdDisplayManager.getInstance().waitForAd(new StateListener() {
            @Override
            public void onVisibilityChanged(boolean isShowing) {
                // Changes while an ad is still visible are ignored; the check runs only once the
                // ad is hidden.
                if (isShowing) {
                    return;
                }

                checkLogout(isLogoutRequired -> {
                    if (isLogoutRequired) {
                        // 显示
                        LogoutTipActivity.start(activity);
                    }
                });
            }

            @Override
            public void onDismiss() {

            }
        });

    }

    public void requestLogoutConfig(Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        api.queryCommerceMode1(successCallback, errorCallback);
    }

}
