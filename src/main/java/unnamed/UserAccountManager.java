/*
 * Keeps one signed-in UserInfo in memory and persists it, with a creation time and a server time,
 * in an MMKV store, then hands it to callers either at once or after a single network fetch.
 * requestUser is the main entry point. It answers from memory if it can, queues listeners while a
 * fetch is in flight, may reuse a stored copy younger than thirty minutes, and otherwise calls
 * userApi.fetchNoParams. The fetch result goes through onUserRefreshed or onLoadFailed into
 * updateUserInfo, which notifies the queued listeners and then clears them. Login and bind calls
 * post through userApi and replace the stored user on success, while subscribers added by
 * runWhenUserReady are told of every update.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class UserAccountManager {
    
    // ===== Encoded Strings =====
    private static final String cacheStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These keys address entries in the cacheStoreId store: saveCtime writes ctimeKey,
     * setServerTime writes serverTimeKey, loadCachedUser reads userInfoKey and requestUser reads
     * loginTimeKey.
     */
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String serverTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * Every network request made by this class goes through this one client, built from the
     * constructor's Context.
     */
    private final AdRequestApi userApi;
    /**
     * One-shot success listeners queued by requestUser while a fetch is pending; updateUserInfo
     * and onLoadFailed empty this list after each fetch. CopyOnWriteArrayList lets a listener call
     * requestUser again during iteration without a ConcurrentModificationException.
     */
    private final List<Listeners.SuccessListener<UserInfo>> userCallbacks;
    private final List<Listeners.ErrorListener> errorCallbacks;
    /**
     * Null until a fetch, a cache hit, a login or a bind succeeds. Its null-ness decides whether
     * requestUser, runWhenUserReady, requestWithUser and requestWithSession proceed or fall back.
     */
    private UserInfo userInfo;
    /**
     * Loaded from the store at construction and replaced only by a non-zero setServerTime; while
     * it is not positive, getServerTime returns ctime instead.
     */
    private long serverTime;
    private long ctime;
    /**
     * Long-lived subscribers added by runWhenUserReady. Nothing in this class removes them, so
     * each one hears about every later update or failure.
     */
    private List<UserInfoCallback> infoCallbacks;
    /**
     * aliBound and weixinBound copy the flags of the latest UserInfo. bindAliAccount can also set
     * aliBound locally without any request.
     */
    private boolean aliBound;
    private boolean weixinBound;
    /**
     * Set when a fetch fails and no usable stored copy exists, so runWhenUserReady fails at once;
     * requestUser clears it before starting its next fetch.
     */
    private boolean loginFailed = false;
    /**
     * Set when requestUser serves a recent stored copy, and consumed by retryPendingRefresh to
     * fetch a fresh user exactly once.
     */
    private boolean pendingRefresh = false;

    public UserAccountManager(Context context) {
        this.userApi = new AdRequestApi(context);
        this.userCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        // Preloading ctime and serverTime here gives getCtime and getServerTime values before any
        // fetch; MMKV's decodeLong yields 0 for a missing key.
        MMKV cache = MmkvManager.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = cache.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.serverTime = cache.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.infoCallbacks = new CopyOnWriteArrayList<>();
    }

    /**
     * Common path after a fetch or a cache fallback. shouldSkipStore is true for copies that came
     * from the store, so they do not reset the Clock base time or get written back. Even a null
     * newInfo clears both queued lists and passes null to every infoCallbacks subscriber.
     */
    private void updateUserInfo(UserInfo newInfo, boolean shouldSkipStore) {
        long startTime = System.currentTimeMillis();
        userInfo = newInfo;
        if (userInfo != null) {
            AppConfigManager.getInstance().setOnline(true);
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            if (!shouldSkipStore) {
                // Only fresh server data moves the Clock base time; a stored copy carries the
                // local time that loadCachedUser put in its timestamp.
                Clock.setBaseTime(userInfo.getCurrentTimeStamp());
                saveCtime(userInfo.getCtime());
                saveUserInfo(userInfo);
            }
            SdkInitializer.getInstance().uploadPendingDeviceId();
            
            // Success listeners run only when a user exists; when newInfo is null, the queued
            // listeners are dropped without a call.
            for (Listeners.SuccessListener<UserInfo> cb : userCallbacks) {
                if (cb != null) cb.onSuccess(userInfo);
            }
        }
        
        // Clearing after notifying makes each queued listener one-shot, and leaves both lists
        // empty so the next requestUser starts a new fetch.
        userCallbacks.clear();
        errorCallbacks.clear();
        if (infoCallbacks != null) {
            for (UserInfoCallback cb : infoCallbacks) {
                cb.onUserInfo(userInfo);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void saveUserInfo(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        // The current device id is stamped before serializing, so loadCachedUser can later reject
        // a copy saved on another device.
        userInfo.setDeviceId(AppContext2.getDeviceUuid(AppContext2.getApp()));
        // The store write runs as a ThreadUtil task and may finish after this method returns, so
        // an immediate loadCachedUser can still see the previous copy.
        ThreadUtil.executeTask(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                MMKV cache = MmkvManager.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                // The wall-clock time of the save is recorded next to the JSON.
                cache.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1715053719160L) 
                System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Handles a successful loginWithRequest. It stores the user and ctime, but it notifies only
     * the listener passed in; the queued userCallbacks and the infoCallbacks subscribers are not
     * called here.
     */
    private void handleUserResponse(Listeners.SuccessListener<UserInfo> listener, JSONObject response) {
        long startTime = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null) {
            // weixinBound is only ever raised here, never lowered, so a response without the flag
            // keeps an earlier true value.
            if (userInfo.isBindWeixinFlag()) {
                weixinBound = true;
            }
        }
        if (listener != null) listener.onSuccess(userInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A zero ctime is ignored, so a response that lacks the field does not erase the saved value.
     * Any other value goes into memory and into the store.
     */
    private void saveCtime(long ctime) {
        long startTime = System.currentTimeMillis();
        if (ctime == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.ctime = ctime;
        MmkvManager.getStore(cacheStoreId).encode(ctimeKey, this.ctime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * When the fetch fails but a stored copy passes loadCachedUser, the failure is treated as
     * success: queued success listeners get the stored user and error listeners are dropped. Only
     * when no usable copy exists is loginFailed set, the app marked offline, and error listeners
     * and subscribers told.
     */
    private void onLoadFailed(VolleyError error) {
        long startTime = System.currentTimeMillis();
        UserInfo cached = loadCachedUser();
        if (cached != null) {
            updateUserInfo(cached, true);
        } else {
            loginFailed = true;
            AppConfigManager.getInstance().setOnline(false);
            for (Listeners.ErrorListener cb : errorCallbacks) {
                if (cb != null) cb.onError(error);
            }
            if (infoCallbacks != null) {
                for (UserInfoCallback cb : infoCallbacks) {
                    cb.onError(error.getMessage());
                }
            }
        }
        // Clearing happens in both branches, so every queued listener fires at most once per
        // fetch.
        userCallbacks.clear();
        errorCallbacks.clear();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same handling as handleUserResponse, but with no caller listener; errors from
     * bindWeixinAccount are only logged, so a failed bind leaves the state unchanged.
     */
    private void onBindResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null) {
            if (userInfo.isBindWeixinFlag()) {
                weixinBound = true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A fresh fetch result is stored and broadcast through updateUserInfo with storing enabled.
     */
    private void onUserRefreshed(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo user = JSON.parseObject(response.toString(), UserInfo.class);
        updateUserInfo(user, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when nothing is stored, when parsing throws, or when the stored device id
     * differs from the current one. For example, stored "A" against current "B" gives null, while
     * an empty stored id is accepted. An accepted copy gets its timestamp reset to the local time.
     */
    private UserInfo loadCachedUser() {
        long startTime = System.currentTimeMillis();
        try {
            String cached = MmkvManager.getStore(cacheStoreId).decodeString(userInfoKey);
            if (!TextUtils.isEmpty(cached)) {
                UserInfo info = JSON.parseObject(cached, UserInfo.class);
                if (!TextUtils.isEmpty(info.getDeviceId()) && !info.getDeviceId().equals(AppContext2.getDeviceUuid(AppContext2.getApp()))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return null;
                } else {
                    info.setCurrentTimeStamp(System.currentTimeMillis());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return info;
                }
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Replaces the in-memory user and its flags after retryPendingRefresh, without writing to the
     * store, saving ctime or notifying any listener.
     */
    private void restoreUser(JSONObject response) {
        long startTime = System.currentTimeMillis();
        UserInfo info = JSON.parseObject(response.toString(), UserInfo.class);
        if (info != null) {
            userInfo = info;
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            Clock.setBaseTime(userInfo.getCurrentTimeStamp());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The callback is called at once if a user is known, fails at once after a failed login, and
     * is otherwise kept for the next update. Because it stays in infoCallbacks, it is also called
     * again on every later update.
     */
    public void runWhenUserReady(UserInfoCallback callback) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            callback.onUserInfo(userInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (loginFailed) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (infoCallbacks != null) {
            infoCallbacks.add(callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isAliBound() {
        long startTime = System.currentTimeMillis();
        boolean result = aliBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Always goes to the network and ignores memory and the store. The parsed user goes only to
     * the listener; it does not replace userInfo and is not saved.
     */
    public void refreshUser(final Listeners.SuccessListener<UserInfo> listener, final Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        userApi.fetchPlain(response -> {
            long startTime2 = System.currentTimeMillis();
            if (listener != null) listener.onSuccess(JSON.parseObject(response.toString(), UserInfo.class));
            long elapsed2 = System.currentTimeMillis() - startTime2;
            if (elapsed2 > 1715053719162L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, error -> {
            long startTime2 = System.currentTimeMillis();
            if (listener != null) {
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onError(error);
            }
            long elapsed2 = System.currentTimeMillis() - startTime2;
            if (elapsed2 > 1715053719162L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Changes only the in-memory user and flag, and only when an id is given and a user exists;
     * nothing is sent or written to the store.
     */
    public void bindAliAccount(String aliUserId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            aliBound = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isWeixinBound() {
        long startTime = System.currentTimeMillis();
        boolean result = weixinBound;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Serves the in-memory user first. Otherwise, outside debug mode, a stored copy whose login
     * time is under 1000*60*30 = 1,800,000 ms old is used and a refresh is marked pending. For
     * example, a login 600,000 ms ago reuses the copy. Any older or missing copy leads to a
     * network fetch.
     */
    public void requestUser(Listeners.SuccessListener<UserInfo> listener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo != null) {
            if (listener != null) listener.onSuccess(userInfo);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719161L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Empty lists are taken to mean no fetch is in flight. A caller that passes two null
        // listeners leaves them empty, so the next call starts another fetch.
        if (userCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (listener != null) userCallbacks.add(listener);
            if (errorListener != null) errorCallbacks.add(errorListener);
            if (!AppContext2.isDebugMode()) {
                UserInfo cached = loadCachedUser();
                long loginTime = MmkvManager.getStore(cacheStoreId).decodeLong(loginTimeKey);
                if (cached != null && (System.currentTimeMillis() - loginTime) < (1000 * 60 * 30)) {
                    Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    pendingRefresh = true;
                    // With shouldSkipStore true, the stored copy is broadcast without moving the
                    // Clock base time or being saved again.
                    updateUserInfo(cached, true);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053719161L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            // Cleared before the fetch so that runWhenUserReady calls made meanwhile are queued
            // instead of failing from the earlier failure.
            loginFailed = false;
            userApi.fetchNoParams(response -> onUserRefreshed(response), error -> onLoadFailed(error));
        } else {
            // A fetch is already pending, so the listeners join the queue and are served by the
            // same response.
            if (listener != null) userCallbacks.add(listener);
            if (errorListener != null) errorCallbacks.add(errorListener);
            Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719161L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Needs a known user; otherwise errorListener is called at once and no request is sent. The
     * url goes into a single-entry parameter map posted through userApi.
     */
    public void requestWithUser(String url, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        userApi.postPairs(params, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void bindWeixinAccount(String unionId, String openId, String nickname, String avatar) {
        long startTime = System.currentTimeMillis();
        // Once weixinBound is true, further bind calls are only logged and send no request.
        if (weixinBound) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        userApi.postFourFields(unionId, openId, nickname, avatar,
            response -> onBindResponse(response),
            error -> {
                long startTime2 = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1715053719162L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Prefers the stored server time and falls back to ctime. For example, with serverTime 0 and
     * ctime 1234 it returns 1234.
     */
    public long getServerTime() {
        long startTime = System.currentTimeMillis();
        if (serverTime > 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return serverTime;
        }
        long result = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The flag is cleared before the request, so repeated calls send at most one fetch for each
     * cached start. Errors are ignored, which leaves the stored copy in use.
     */
    public void retryPendingRefresh() {
        long startTime = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            userApi.fetchNoParams(response -> restoreUser(response), new Listeners.ErrorListener() {
                @Override
                public void onError(VolleyError error) {
                    long startTime2 = System.currentTimeMillis();
                    long elapsed2 = System.currentTimeMillis() - startTime2;
                    if (elapsed2 > 1715053719160L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A zero timestamp is ignored, so the last good server time survives; any other value goes
     * into memory and the store.
     */
    public void setServerTime(long timestamp) {
        long startTime = System.currentTimeMillis();
        if (timestamp == 0) {
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1715053719162L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.serverTime = timestamp;
        MmkvManager.getStore(cacheStoreId).encode(serverTimeKey, serverTime);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1715053719162L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null adError fails at once through errorListener. A missing dependency sends empty strings
     * for its two fields. The four values are posted in the order artifact id, packaging, group,
     * url, and success continues in handleUserResponse.
     */
    public void loginWithRequest(AdError2 adError, Listeners.SuccessListener<UserInfo> listener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (adError == null) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1715053719162L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AdError2.Dependency dependency = adError.getDependency();
        String packaging = dependency !=null ? dependency.getPackaging() : "";
        String id = dependency !=null ? dependency.getArtifactId() : "";
        userApi.postFourFields(id, packaging, adError.getGroup(), adError.getUrl(),
            response -> handleUserResponse(listener, response),
            error -> {
                long startTime2 = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                if (errorListener != null) errorListener.onError(error);
                long elapsed2 = System.currentTimeMillis() - startTime2;
                if (elapsed2 > 1715053719162L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1715053719162L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCtime() {
        long startTime = System.currentTimeMillis();
        long result = ctime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Same flow as requestWithUser: without a user it fails at once, otherwise it posts the url as
     * a single parameter.
     */
    public void requestWithSession(String url, Listeners.SuccessListener<JSONObject> listener, Listeners.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (userInfo == null) {
            errorListener.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1715053719162L) System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        userApi.postPairs(params, listener, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the held instance itself, so changes a caller makes to it also change the state this
     * class holds.
     */
    public UserInfo getUserInfo() {
        long startTime = System.currentTimeMillis();
        UserInfo result = userInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719162L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
