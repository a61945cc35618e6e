/*
 * A process-wide holder of the user's profile and account data. Each is cached in memory and saved
 * as JSON to MMKV, under keys built from a saved device id or an open id. Account requests run on
 * the main thread: the first caller starts one fetch through AccountApi, and later callers wait in
 * pendingCallbacks. The success, error or failure path then clears the loading flag and drains
 * that list. User info is fetched separately and goes straight to its listener. The class also
 * hands third-party auth flows to LoginHelper and records user-id changes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UserInfoManager {
    /**
     * volatile makes the double-checked lock in getInstance safe, so other threads never see a
     * half-built instance.
     */
    private static volatile UserInfoManager instance;
    /**
     * Holds the callers waiting on the account request in flight. It is reached only from tasks
     * handed to ThreadHelper's main-thread methods, which is why it is a plain ArrayList.
     */
    private List<AccountCallback> pendingCallbacks = new ArrayList<AccountCallback>();
    private UserInfo2 userInfo;
    /**
     * True while a session fetch is running. compareAndSet in requestAccount lets only one caller
     * start it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    private UserProfile accountInfo;
    private final IPushService pushService;

    private UserInfoManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * Both network results are moved to the main thread, so the work on pendingCallbacks stays on
     * one thread.
     */
    private void onRequestError(VolleyError rr) {
        ThreadHelper.postToMainThread(()->{notifyError(rr);});
    }
    private void onRequestSuccess(JSONObject object) {
        ThreadHelper.postToMainThread(()->{handleResponse(object);});
    }

    /**
     * Drops the singleton so the next getInstance builds a new one with empty caches and queue.
     * Existing references keep the old object.
     */
    public static synchronized void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * An unlocked fast path, then a second check under the class lock, so two racing threads
     * create only one instance. This is the same lock that reset takes.
     */
    public static UserInfoManager getInstance() {
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Caches the profile and writes it as JSON. The key is a prefix plus the saved id's hashCode,
     * the same key that getUserInfo reads.
     */
    private void saveUserInfo(UserInfo2 rr) {
        userInfo = rr;
        MMKV mmkv = MmkvManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsStrings = JSON.toJSON(userInfo).toString();
        String saveId = DeviceParamsBuilder.getSavedId(AppEnvironment.isDebug());
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + saveId.hashCode(), jsStrings);
    }

    private void onLogout() {
        AnalyticsHelper.logout();
        ComponentManager.Companion.getInstance().getAccountService().logout();
    }

    /**
     * When parsing gives null, the listener gets a failure. Otherwise the profile is saved before
     * the listener hears of it. Listener calls are posted to the main thread.
     */
    private void parseUserInfo(UserInfoListener resp, JSONObject object) {
        UserInfo2 userInfo = JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserInfo2.class);
        if (userInfo == null) {
            if (resp != null) {
                ThreadHelper.postToMainThread(()->{resp.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));});
            }
        } else {
            saveUserInfo(userInfo);
            if (resp != null) {
                ThreadHelper.postToMainThread(()->{resp.onSuccess(userInfo);});
            }
        }
    }

    /**
     * The key ends in the Md5Utils.md5 hex of the open id, or of the saved device id when the open
     * id is empty. The login is also reported to AnalyticsHelper with the profile's userId.
     */
    private void saveAccountInfo(String openId, UserProfile res) {
        accountInfo = res;
        AnalyticsHelper.login(res.userId);
        MMKV mmkv = MmkvManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(res).toString();
        String id = TextUtils.isEmpty(openId) ? DeviceParamsBuilder.getSavedId(AppEnvironment.isDebug()) : openId;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(id), json);
    }

    /**
     * Ends the request in flight and fails every waiter with the Volley error message. Clearing
     * the list lets the next requestAccount start a new fetch.
     */
    private void notifyError(VolleyError rr) {
        loading.set(false);
        for (AccountCallback onAccountCallback : pendingCallbacks) {
            if (onAccountCallback != null)
                onAccountCallback.onFailure(rr.getMessage());
        }
        pendingCallbacks.clear();
    }

    /**
     * The same drain as notifyError, with a fixed message. It is used when starting the fetch
     * threw.
     */
    private void notifyFailure() {
        loading.set(false);
        for (AccountCallback onAccountCallback : pendingCallbacks) {
            if (onAccountCallback != null)
                onAccountCallback.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        pendingCallbacks.clear();
    }

    /**
     * Parses the profile from one response field and saves it with the open id from another field,
     * using an empty string when that field is absent. Only then does it clear loading and pass
     * the profile to every waiter.
     */
    private void handleResponse(JSONObject object) {
        UserProfile res = JSON.parseObject(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{})), UserProfile.class);
        saveAccountInfo(object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""), res);
        loading.set(false);
        for (AccountCallback onAccountCallback : pendingCallbacks) {
            if (onAccountCallback != null)
                onAccountCallback.onSuccess(res);
        }
        pendingCallbacks.clear();
    }

    /**
     * A cached accountInfo answers at once, without queueing. Otherwise the callback joins the
     * queue even while a fetch runs, so it gets that fetch's result. For example, three calls
     * before the response arrives send one request and serve three callbacks. A null callback is
     * not queued, but it can still start the fetch.
     */
    private void requestAccount(AccountCallback resp) {
        if (accountInfo != null) {
            if (resp != null)
                resp.onSuccess(accountInfo);
            return;
        }
        if (resp != null) {
            pendingCallbacks.add(resp);
        }
        // only one request in flight; later callers wait in pendingCallbacks
        if (!loading.compareAndSet(false, true)) return;

        try {
            AccountApi.getInstance().fetchSessionInfo((res) -> {
                onRequestSuccess(res);
            }, (error) -> {
                onRequestError(error);
            });
        } catch (Exception e) {
            // If the call throws right away, the waiters are failed instead of staying queued with
            // loading left true.
            ThreadHelper.postToMainThread(()->{notifyFailure();});
        }
    }

    /**
     * Each call sends its own request. It checks no cache and skips pendingCallbacks, so
     * concurrent calls are not merged.
     */
    public void fetchUserInfo(UserInfoListener resp) {
        try {
            AccountApi.getInstance().fetchUserInfo((res) -> {
                parseUserInfo(resp, res);
            }, (err) -> {
                if (resp != null) {
                    ThreadHelper.postToMainThread(()->{resp.onFailure(err.getMessage());});
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // This failure runs on the calling thread, unlike the posted failures above.
            if (resp != null) {
                resp.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null id is ignored. An empty id is still stored but not tracked. A non-empty id that
     * differs from the user service's current id is first sent as a SensorsData event, then
     * written to the config store.
     */
    public void setUserId(String crcLong) {
        if (crcLong == null) return;

        String userId = ComponentManager.Companion.getInstance().getUserService().getUserId();
        if (!TextUtils.isEmpty(crcLong) && !crcLong.equals(userId)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), crcLong);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PreferenceStore kv1 = PreferenceStore.getConfigStore(AppHelper.getApplication());
        kv1.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), crcLong);
        kv1.commit2();
    }

    /**
     * Wraps the caller's callback and passes each outcome on unchanged. clickCallback is called
     * without a null check.
     */
    public void authAlipay(Context context, AlipayAuthCallback clickCallback) {
        LoginHelper.getInstance().authAlipay(context, new AlipayAuthCallback() {
            @Override
            public void onAuthSuccess(AlipayAuthBean tt) {
                clickCallback.onAuthSuccess(tt);
            }

            @Override
            public void onCancel() {
                clickCallback.onCancel();
            }

            @Override
            public void onError(String s) {
                clickCallback.onError(s);
            }
        });
    }

    /**
     * Loads lazily from MMKV, using the hashCode key written by saveUserInfo. When nothing is
     * stored, parseObject gives null, so later calls read storage again.
     */
    public UserInfo2 getUserInfo() {
        if (userInfo == null) {
            String id = DeviceParamsBuilder.getSavedId(AppEnvironment.isDebug());
            String json = MmkvManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + id.hashCode(), null);
            userInfo = JSON.parseObject(json, UserInfo2.class);
        }
        return userInfo;
    }

    /**
     * Reads the session store once. If the value is empty, it reads once more 2000 ms later on a
     * worker thread and passes that value, possibly still null, to onAccountLoaded. The delayed
     * read runs outside this try block.
     */
    public void loadAccountInfo() {
        try {
            String njung = PreferenceStore.getSessionStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (!TextUtils.isEmpty(njung)) {
                onAccountLoaded(njung);
                return;
            }

            // not stored yet: read it again after a short delay
            ThreadHelper.postToWorkerDelayed(new Runnable() {
                @Override
                public void run() {
                    String njung = PreferenceStore.getSessionStore(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                    onAccountLoaded(njung);
                }
            }, 2 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards each outcome of the LoginHelper flow to rewardCallback unchanged, as authAlipay
     * does.
     */
    public void authThirdParty(Context context, LoadCallback rewardCallback) {
        LoginHelper.getInstance().authThirdParty(context, new LoadCallback() {
            @Override
            public void onSuccess(ConfigBundle configBundle) {
                rewardCallback.onSuccess(configBundle);
            }

            @Override
            public void onCancel() {
                rewardCallback.onCancel();
            }

            @Override
            public void onError(String s) {
                rewardCallback.onError(s);
            }
        });
    }

    /**
     * The public entry to the account queue. requestAccount, and the list it changes, run inside
     * ThreadHelper.runOnMainThread.
     */
    public void queueAccountRequest(AccountCallback resp) {
        ThreadHelper.runOnMainThread(()->{
            requestAccount(resp);
        }, false);
    }

    /**
     * Tries the md5-keyed entry first, then the hashCode-keyed one, so a profile stored under
     * either key loads. Both lookups use the saved device id, so a profile saved by
     * saveAccountInfo under a non-empty open id is not found here.
     */
    public UserProfile getAccountInfo() {
        if (accountInfo == null) {
            String id = DeviceParamsBuilder.getSavedId(AppEnvironment.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String njung = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + Md5Utils.md5(id), null);
            accountInfo = JSON.parseObject(njung, UserProfile.class);
            if (accountInfo == null) {
                // fall back to the entry keyed by the id's hash code
                String njung2 = mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + id.hashCode(), null);
                accountInfo = JSON.parseObject(njung2, UserProfile.class);
            }
        }
        return accountInfo;
    }

    public void onAccountLoaded(String string) {
    }
}
