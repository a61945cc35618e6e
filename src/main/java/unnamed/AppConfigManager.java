/*
 * Keeps one shared account and config state for the SDK. The constructor restores saved fields
 * from an SpStore, and server fetches update those fields and answer waiting callers. refreshIfDue
 * runs at most one successful fetch per calendar day; it answers the single mCallback and persists
 * the config as JSON. loadConfig and requestLogin answer the queued mCaches callbacks through
 * deliverResponse. All fetch paths are held back until setOnline, onStateChanged and the
 * permission check have set their flags, and each kind of failing fetch is retried once.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfigManager {

    /**
     * volatile is required by the double-checked locking in getInstance, so another thread never
     * sees a half-built instance.
     */
    private static volatile AppConfigManager sInstance;

    /**
     * mRefreshed, mLevel and mLoginRequired are restored by loadPreferences and overwritten by
     * updateState on every applied response.
     */
    public boolean mRefreshed;
    public int mLevel;
    /**
     * null means no value was ever saved or received, and isEnabled then falls back to authorized.
     */
    public Boolean mLoginRequired;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mUserId;
    /**
     * Set when a request had to wait for foreground or network; onStateChanged and setOnline run
     * the deferred fetch, and deliverResponse clears the flag.
     */
    private boolean mLoading;
    /**
     * Per-device minute in 0..9 used to spread the midnight refresh; 0 also means not yet
     * computed, so a device whose value is 0 just recomputes the same 0.
     */
    private int mMinuteOffset;
    /**
     * Becomes true only through setOnline(true); refreshIfDue and the deferred loadConfig both
     * require it.
     */
    private boolean isNetworkAvailable = false;
    /**
     * In-flight guards: mFetching for loadConfig, mDelaying for refreshIfDue and mRefreshing for
     * requestLogin, so a second call while one is pending returns at once.
     */
    private boolean mFetching;
    private boolean mDelaying;
    private ContentInfo mCachedConfig;
    /**
     * True from the constructor on Android 10 and later or when the checked permission is granted,
     * or later when onStateChanged gets type 1 or 2.
     */
    private boolean hasPermission = false;
    private boolean mRefreshing;
    private SpStore mCache;
    private boolean mInited = false;
    /**
     * Only one requestState caller is held; a newer call replaces an older callback, and the
     * replaced one is never answered.
     */
    private ResultCallback9 mCallback;
    private EventRequest mTagUpdater;
    /**
     * Queued request callbacks; deliverResponse answers every entry and then empties the list.
     */
    private List<ItemCallback2> mCaches;
    /**
     * These counters are never reset, so each fetch kind gets exactly one retry for the life of
     * the instance; after that every failure is reported at once.
     */
    private int mRetryCount = 0;
    private int mFailCount = 0;
    private int mAttemptCount = 0;
    /**
     * Time of the last markReady, compared by calendar day to decide whether a new fetch is due.
     */
    private long mLastTime;
    /**
     * Remembers a preload that updateState skipped while the app was in the background, so the
     * next refreshed response preloads even if mRefreshed was already true.
     */
    private boolean mChecked = false;
    private boolean isAppInForeground = false;
    private boolean authorized;
    private boolean disabled;
    /**
     * True while a midnight tick is posted on mMainHandler, so scheduleRefresh does not post a
     * second one.
     */
    private boolean mCheckScheduled;
    /**
     * Set by markReady after refreshIfDue applied a config; requestState then answers from
     * mCachedConfig, and refreshIfDue clears it once the day has changed.
     */
    private boolean mReady;

    public static AppConfigManager getInstance() {
        if (sInstance == null) {
            synchronized (AppConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new AppConfigManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Must run before any other member is used, because loadPreferences reads mCache, which is
     * created here.
     */
    private AppConfigManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(SdkCore.getApp(),
                StringDecoder.decode(new byte[] {}, new byte[] {})) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        mCache = new SpStore(SdkCore.getApp(),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Copy-on-write lets deliverResponse iterate over a snapshot, so callbacks added during
        // the loop do not throw.
        mCaches = new CopyOnWriteArrayList<>();
        loadPreferences();
    }

    public ContentInfo getCachedConfig() {
        return mCachedConfig;
    }

    /**
     * The stored fields are read only once, guarded by mInited; the host user id is pushed again
     * on every call whenever a non-empty id is known.
     */
    public void loadPreferences() {
        if (!mInited) {
            String userId = mCache.getString(
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            // When the key is absent, authorized defaults to true.
            boolean def = mCache.getBooleanOr(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    true);
            mUserId = userId;
            authorized = def;
            mLevel = mCache.getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
            mRefreshed = mCache.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The contains check keeps mLoginRequired null for a key never written, instead of
            // turning it into false.
            if (mCache.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                mLoginRequired = mCache.getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            mInited = true;
        }
        if (!TextUtils.isEmpty(mUserId) && SdkCore.getHostConfig() != null) {
            SdkCore.getHostConfig()
                    .setUserId(mUserId);
        }
    }

    /**
     * Reads the stored flag directly each time and yields false when it was never written.
     */
    public boolean isStoredEnabled() {
        return mCache.getBooleanOr(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    }

    /**
     * After a successful daily refresh the cached config is returned at once. Offline callers get
     * the JSON saved by saveStateAsync, or statusCode -1 if none is readable. While disabled,
     * callers get -2. Otherwise the callback is parked in mCallback and answered later by
     * applyConfigFor, by a second refresh failure (500) or by setOnline(false) (-2).
     */
    public void requestState(int type, ResultCallback9 callback) {
        if (mReady) {
            callback.onResult(mCachedConfig);
        } else {
            if (!DeviceUtils.isNetworkConnected(SdkCore.getApp().getApplicationContext())) {
                ContentInfo cache = readCachedConfig();
                if (cache == null) {
                    cache = new ContentInfo();
                    cache.statusCode = -1;
                }
                callback.onResult(cache);
                return;
            }
            if (disabled) {
                ContentInfo disabled = new ContentInfo();
                disabled.statusCode = -2;
                callback.onResult(disabled);
                return;
            }
            mCallback = callback;
            postStateChange(type);
        }
    }

    public void postStateChange(int type) {
        // The state change runs on the main thread, so flag changes are ordered with the delayed
        // ticks posted on mMainHandler.
        HandlerUtils.postToMainThreadAlways(() -> onStateChanged(type));
    }

    public void markReady() {
        mReady = true;
        mLastTime = System.currentTimeMillis();
    }

    /**
     * Types 1 and 2 grant the permission flag once. Types 3 and 4 mark the app as in the
     * foreground the first time only, because this class never sets the flag back to false. Any
     * other type, or a repeat, does nothing. Each first transition runs refreshIfDue, which needs
     * all three flags.
     */
    private void onStateChanged(int type) {
        if (type != 1 && type != 2) {
            if ((type == 3 || type == 4) && !isAppInForeground) {
                isAppInForeground = true;
                // run the request that was put off until now
                if (mLoading) {
                    // A deferred request follows the login path when login is required; otherwise
                    // it runs loadConfig only if setOnline has already reported the network.
                    if (PrivacyPolicyManager.getInstance().isLoginRequired()) {
                        requestLogin();
                    } else if (isNetworkAvailable) {
                        loadConfig();
                    }
                }
                refreshIfDue();
            }
        } else if (!hasPermission) {
            hasPermission = true;
            refreshIfDue();
        }
    }

    /**
     * The EventRequest is created on first use and reused afterwards. The callback gets (true, "")
     * on success or (false, the Volley message) on error, after the outcome is reported for the
     * tag.
     */
    public void registerTag(String tag, ResultCallback10 callback) {
        Application app = SdkCore.getApp();
        if (app == null) {
            return;
        }
        if (mTagUpdater == null) {
            mTagUpdater = new EventRequest(app);
        }
        mTagUpdater.postRequest(tag, new Callbacks3.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                AdReporter2.reportByLevel(tag, true);
                if (callback != null) {
                    callback.onResult(true, "");
                }
            }
        }, new Callbacks3.ErrorCallback() {
            @Override
            public void onError(VolleyError response) {
                AdReporter2.reportByLevel(tag, false);
                if (callback != null) {
                    callback.onResult(false, response.getMessage());
                }
            }
        });
    }

    /**
     * A new ReportClient is built for each call; nothing happens before the SdkCore app is
     * available.
     */
    public void updateStatus(int position) {
        Application app = SdkCore.getApp();
        if (app == null) {
            return;
        }
        new ReportClient(app).reportCode(position);
    }

    private void onScheduledTick() {
        // The flag is cleared before refreshing, so a later scheduleRefresh can schedule again if
        // this refresh does not complete.
        mCheckScheduled = false;
        refreshIfDue();
    }

    /**
     * When the cached config carries a non-empty tags2 list, codes missing from it are only logged
     * and reported locally. Example: tags2 is ["401","403"]; code 500 stops here, while 401 goes
     * on to ReportClient. With no config or an empty list, every code is sent.
     */
    public void handleErrorCode(int errorCode, String errorMessage) {
        Application app = SdkCore.getApp();
        if (app == null) {
            return;
        }
        if (mCachedConfig != null && mCachedConfig.tags2 != null && !mCachedConfig.tags2.isEmpty()) {
            if (!mCachedConfig.tags2.contains(String.valueOf(errorCode))) {
                TimedLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + errorCode
                                + StringDecoder.decode(new byte[] {}, new byte[] {}));
                AdReporter2.reportResultCode(errorCode, errorMessage, true, false);
                return;
            }
        }
        new ReportClient(app).reportResult(errorCode, errorMessage);

    }

    /**
     * Does nothing if today's refresh already succeeded. From 00:00 to 00:10 the refresh is
     * delayed to this device's offset minute instead of running at once.
     */
    public void scheduleRefresh() {
        if (mReady && isSameDay(System.currentTimeMillis(), mLastTime)) {
            return;
        }
        // shortly after midnight every device waits a few minutes of its own before refreshing
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (mCheckScheduled) {
                    TimedLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                            StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
                if (this.mMinuteOffset == 0) {
                    // hashCode % 10 lies in -9..9, and abs maps it to 0..9.
                    this.mMinuteOffset = Math.abs(DeviceUtils.getDeviceId(SdkCore.getApp()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                int offset = this.mMinuteOffset;
                long delayMillis = 0L;
                long computed;
                // Example: offset 7 at 00:03 gives (7 - 3) * 60000 = 240000 ms. Offset 2 at 00:05
                // has already passed, so the delay is 0 and the tick runs as soon as the handler
                // gets to it.
                if (offset < minute) {
                    computed = 0L;
                } else {
                    computed = (offset - minute) * 60L * 1000L;
                }
                if (computed >= 0L) {
                    delayMillis = computed;
                }
                TimedLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + minute
                                + StringDecoder.decode(new byte[] {}, new byte[] {}) + second);
                TimedLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + delayMillis);
                mMainHandler.postDelayed(() -> onScheduledTick(), delayMillis);
                mCheckScheduled = true;
                return;
            }
        }
        refreshIfDue();
    }

    /**
     * Going online clears the disabled state, runs a deferred loadConfig if the app is in the
     * foreground, then tries the daily refresh. Going offline answers every queued callback and
     * the pending mCallback with statusCode -2.
     */
    public void setOnline(boolean isOnline) {
        if (isOnline) {
            isNetworkAvailable = true;
            disabled = false;
            if (mLoading && isAppInForeground) {
                loadConfig();
            }
            refreshIfDue();
        } else {
            disabled = true;
            ContentInfo config = new ContentInfo();
            config.statusCode = -2;
            deliverResponse(config);
            ContentInfo disabled = new ContentInfo();
            disabled.statusCode = -2;
            if (mCallback != null) {
                mCallback.onResult(disabled);
                mCallback = null;
            }
        }
    }

    /**
     * Serializes the config to JSON off the main thread; readCachedConfig parses it back for
     * offline requestState calls.
     */
    private void saveStateAsync(ContentInfo config) {
        HandlerUtils.executeTask(new Runnable() {
            @Override
            public void run() {
                mCache.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), JSON.toJSONString(config));
            }
        });
    }

    /**
     * Clears mLoading first, so a deferred request is not run again after any answer, including
     * failures and the offline -2.
     */
    private void deliverResponse(ContentInfo config) {
        mLoading = false;
        // Only a successful response whose enabled flag is false changes the privacy state, and
        // only while that manager is enabled.
        if (PrivacyPolicyManager.getInstance().isEnabled() && config.statusCode == 200) {
            if (!config.getEnabled()) {
                PrivacyPolicyManager.getInstance().setState(false, true);
            }
        }
        if (mCaches != null) {
            for (ItemCallback2 update : mCaches) {
                update.onResult(config);
            }
            mCaches.clear();
        }
    }

    /**
     * End of the loadConfig success path, reached through applyStateFor. The account state is
     * persisted only when the response is not logged in, and mFetching is released only after the
     * queue has been answered.
     */
    private void applyStateAndDeliver(ContentInfo config, Boolean pauseProvidersWhenLogout) {
        AdDisplayManager.getInstance().handleResponse(config);
        saveFirstLaunch();
        updateState(config.accountId, config.loggedIn, config.memberLevel, config.refreshed, !config.loggedIn,
                pauseProvidersWhenLogout);
        UserManager accountModule = ModuleManager.get(UserManager.class);
        if (accountModule != null && config.timeout != null) {
            accountModule.setLoginTime(config.timeout.timeoutMillis);
        }

        deliverResponse(config);
        mFetching = false;
    }

    /**
     * Copies the response into the fields, pushes the user id to the host and, when saveToSp is
     * true, writes the fields to mCache.
     */
    private void updateState(String accountId, boolean vip, int vipLevel, boolean refreshed, boolean saveToSp,
            Boolean pauseProvidersWhenLogout) {
        mUserId = accountId;
        authorized = vip;
        mLevel = vipLevel;

        // A preload runs when refreshed turns from false to true, or when an earlier one was
        // skipped. Example: mRefreshed false, refreshed true, foreground: preload now. The same
        // case in background only sets mChecked, and the next refreshed response in the foreground
        // preloads.
        if (refreshed && (!mRefreshed || mChecked)) {
            if (!SdkCore.isInBackground()) {
                AdPreloadManager.getInstance().preload();
                mChecked = false;
            } else {
                mChecked = true;
            }
        }

        mRefreshed = refreshed;
        // This is overwritten even with null, which makes isEnabled fall back to authorized.
        mLoginRequired = pauseProvidersWhenLogout;

        if (!TextUtils.isEmpty(accountId) && SdkCore.getHostConfig() != null) {
            SdkCore.getHostConfig()
                    .setUserId(accountId);
        }

        if (saveToSp) {
            // An empty account id is not written, so the previously saved id stays; a null pause
            // flag is also left unsaved.
            if (!TextUtils.isEmpty(accountId)) {
                mCache.putString(StringDecoder.decode(new byte[] {}, new byte[] {}),
                        accountId);
            }
            mCache.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), vip);
            mCache.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), vipLevel);
            mCache.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), refreshed);
            if (pauseProvidersWhenLogout != null) {
                mCache.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), pauseProvidersWhenLogout);
            }
        }
    }

    /**
     * One daily fetch: mDelaying blocks overlapping calls, and a success earlier today blocks a
     * new one. The fetch runs only with network, permission and foreground all known. The success
     * path chains a tag lookup and an optional host check before applyConfigFor; mDelaying is
     * released there or in the error path.
     */
    public void refreshIfDue() {
        TimedLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (mDelaying) {
            return;
        }
        if (mReady) {
            if (isSameDay(System.currentTimeMillis(), mLastTime)) {
                return;
            }
            // A new day clears mReady, so requestState stops answering from yesterday's config.
            mReady = false;
        }
        if (!isNetworkAvailable || !hasPermission || !isAppInForeground) {
            return;
        }
        mDelaying = true;
        new ConfigRequest(SdkCore.getApp().getApplicationContext()).fetch(
                new Callbacks3.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TimedLog.debug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + response);
                        mCachedConfig = JsonModelParser.parseExtendedConfig(response);
                        mCachedConfig.statusCode = 200;
                        saveConfigToPrefs(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                mCachedConfig.accountId,
                                mCachedConfig.loggedIn, mCachedConfig.memberLevel,
                                mCachedConfig.refreshed);

                        ConfigLoader2.getInstance().load(SdkCore.getApp().getApplicationContext(), new ResultCallback4<String>() {
                            @Override
                            public void onResult(String userTag) {
                                // Any non-empty tag forces loggedIn to true before the config is
                                // applied.
                                if (!TextUtils.isEmpty(userTag)) {
                                    mCachedConfig.loggedIn = true;
                                }
                                if (SdkCore.getHostConfig().getOptions() != null) {
                                    SdkCore.getHostConfig().getOptions().handle(mCachedConfig,
                                            new RequestHandler.Completion() {
                                        @Override
                                        public void onComplete(boolean isFound) {
                                            mCachedConfig.syncEnabled = isFound;
                                            // The host check may complete on another thread, so
                                            // applying is posted back to the main thread; without
                                            // host options it is applied directly in this
                                            // callback.
                                            HandlerUtils.postToMainThreadAlways(new Runnable() {
                                                @Override
                                                public void run() {
                                                    applyConfigFor(mCachedConfig, isFound);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    applyConfigFor(mCachedConfig, null);
                                }
                                AdReporter2.reportErrorDetail(mCachedConfig, userTag);

                            }
                        });
                    }
                },
                new Callbacks3.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        TimedLog.error(
                                StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                        reportEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), error.getMessage());

                        mDelaying = false;

                        // The first failure retries at once. Later failures leave the refresh
                        // undone, and only the pending mCallback learns of it, with statusCode
                        // 500.
                        if (mAttemptCount == 0) {
                            mAttemptCount++;
                            TimedLog.error(
                                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                            refreshIfDue();
                        } else {
                            if (mCallback != null) {
                                ContentInfo failed = new ContentInfo();
                                failed.statusCode = 500;
                                mCallback.onResult(failed);
                                mCallback = null;
                            }

                        }
                    }
                });

    }

    /**
     * Two times count as the same day when they format to the same text; a new formatter is built
     * per call because SimpleDateFormat is not thread-safe.
     */
    private boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
        String date1 = sdf.format(time1);
        String date2 = sdf.format(time2);

        return date1.equals(date2);
    }

    /**
     * Builds an event from the source and account fields and dispatches it through EventReporter6;
     * nothing is written to mCache here.
     */
    private void saveConfigToPrefs(String source, String accountId, boolean loggedIn, int memberLevel, boolean refreshed) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), source);
            eventData.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            eventData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), accountId);
            eventData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), loggedIn);
            eventData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), memberLevel);
            eventData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), refreshed);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TimedLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + eventData.toString());
        EventReporter6.getInstance(SdkCore.getApp())
                .dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), eventData);
    }

    /**
     * Written on every applied response by the refresh and loadConfig paths, not only on the first
     * launch.
     */
    private void saveFirstLaunch() {
        mCache.putBoolean(
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                true);
    }

    private void reportEvent(String eventName, String message) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventName);
            // A null error message is replaced by fixed text, so the event always carries a detail
            // value.
            String detail = message == null
                    ? StringDecoder.decode(new byte[] {}, new byte[] {}) : message;
            eventData.put(StringDecoder.decode(new byte[] {}, new byte[] {}), detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TimedLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + eventData.toString());
        EventReporter6.getInstance(SdkCore.getApp())
                .dispatchEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), eventData);
    }

    /**
     * Success goes to a ResponseHandler built on this instance, which returns through
     * applyStateFor and saveSettings. The first error retries once; a later error answers the
     * queue with 500. mFetching is cleared before the retry, or the retry would be blocked by its
     * own guard.
     */
    private void loadConfig() {
        if (mFetching) {
            return;
        }
        mFetching = true;
        new ConfigRequest(SdkCore.getApp()
                .getApplicationContext()).fetch(new ResponseHandler(this), new Callbacks3.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        TimedLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                        reportEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), error.getMessage());

                        if (mFailCount == 0) {
                            mFailCount++;
                            TimedLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                            mFetching = false;
                            loadConfig();
                        } else {
                            ContentInfo response = new ContentInfo();
                            response.statusCode = 500;
                            deliverResponse(response);
                            mFetching = false;
                        }
                    }
                });
    }

    /**
     * Login-path fetch, guarded by mRefreshing. A parsed response is reported, its tag is looked
     * up unless the mode is already known, and it is then passed to checkAndApply. Errors follow
     * the same once-only retry and 500 delivery as loadConfig.
     */
    private void requestLogin() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        new ReportClient(SdkCore.getApp().getApplicationContext()).requestConfig(
                new Callbacks3.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        TimedLog.debug(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + response);

                        ContentInfo config = JsonModelParser.parsePlayConfig(response);
                        config.statusCode = 200;
                        String userId = config.accountId;
                        boolean loggedIn = config.loggedIn;
                        saveConfigToPrefs(
                                StringDecoder.decode(new byte[] {}, new byte[] {}),
                                userId,
                                loggedIn, config.memberLevel, config.refreshed);

                        if (ModeUtils.ModeChecker.isKnownMode()) {
                            checkAndApply(config);
                        } else {
                            ConfigLoader2.getInstance().load(SdkCore.getApp().getApplicationContext(), new ResultCallback4<String>() {
                                @Override
                                public void onResult(String result) {
                                    if (!TextUtils.isEmpty(result)) {
                                        config.loggedIn = true;
                                    }
                                    checkAndApply(config);
                                }
                            });
                        }
                    }
                },
                new Callbacks3.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        TimedLog.error(
                                StringDecoder.decode(new byte[] {}, new byte[] {}),
                                StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                        reportEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), error.getMessage());
                        if (mRetryCount == 0) {
                            mRetryCount++;
                            TimedLog.error(StringDecoder.decode(new byte[] {}, new byte[] {}),
                                    StringDecoder.decode(new byte[] {}, new byte[] {}));
                            mRefreshing = false;
                            requestLogin();
                        } else {
                            ContentInfo failed = new ContentInfo();
                            failed.statusCode = 500;
                            deliverResponse(failed);
                            mRefreshing = false;
                        }
                    }
                });
    }

    /**
     * With host options the result comes back through ConfigCheckCallback to onConfigChecked;
     * without them it is applied at once with no pause flag.
     */
    private void checkAndApply(ContentInfo config) {
        if (SdkCore.getHostConfig().getOptions() != null) {
            SdkCore.getHostConfig().getOptions().handle(config, new ConfigCheckCallback(this, config));
        } else {
            applyResponse(config, null);
        }
    }

    /**
     * Unlike the other paths, this one always persists the state and answers only mCallback, not
     * the queued list. It then restarts providers if needed and saves the JSON copy for offline
     * use. markReady goes through getInstance, which is this same object once the singleton
     * exists.
     */
    private void applyConfigFor(ContentInfo config, Boolean lastEnabled) {
        AppConfigManager.getInstance().markReady();
        AdDisplayManager.getInstance().handleResponse(config);
        updateState(config.accountId, config.loggedIn, config.memberLevel, config.refreshed, true, lastEnabled);
        saveFirstLaunch();
        UserManager accountModule = ModuleManager.get(UserManager.class);
        if (accountModule != null && config.timeout != null) {
            accountModule.setLoginTime(config.timeout.timeoutMillis);
        }

        if (mCallback != null) {
            mCallback.onResult(config);
            mCallback = null;
        }
        mDelaying = false;
        resumeSession();
        saveStateAsync(config);
    }

    /**
     * End of the login path: the state is persisted only when not logged in, the queue is
     * answered, and mRefreshing is released last.
     */
    private void applyResponse(ContentInfo config, Boolean lastEnabled) {
        updateState(config.accountId, config.loggedIn, config.memberLevel, config.refreshed, !config.loggedIn,
                lastEnabled);
        ApplyHelper.noop(config.startTime);
        deliverResponse(config);
        mRefreshing = false;
    }

    // Entries for ConfigCheckCallback and ResponseHandler: the host's check result, the account state and the saved login facts.
    public void onConfigChecked(RequestParams config, boolean found) {
        // The host check returns the same object passed to handle, so the cast holds for configs
        // sent from checkAndApply.
        applyResponse((ContentInfo) config, found);
    }

    /**
     * Static bridges that let ResponseHandler reach the private apply and report steps of a given
     * manager.
     */
    public static void applyStateFor(AppConfigManager manager, ContentInfo config, Boolean lastEnabled) {
        manager.applyStateAndDeliver(config, lastEnabled);
    }

    public static void saveSettings(AppConfigManager manager, String source, String accountId, boolean loggedIn, int memberLevel, boolean refreshed) {
        manager.saveConfigToPrefs(source, accountId, loggedIn, memberLevel, refreshed);
    }

    /**
     * Any read or parse error yields null, which requestState turns into statusCode -1.
     */
    private ContentInfo readCachedConfig() {
        try {
            String json = mCache.getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JSON.parseObject(json, ContentInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * A saved or received pause flag overrides authorized; only when none exists does authorized
     * decide.
     */
    public boolean isEnabled() {
        if (mLoginRequired != null) {
            return mLoginRequired;
        }
        return authorized;
    }

    /**
     * Providers are started only when isEnabled is false, and only if a host config exists.
     */
    private void resumeSession() {
        if (isEnabled()) {
            return;
        }
        if (SdkCore.getHostConfig() != null) {
            ProviderRegistry.getInstance(SdkCore.getHostConfig())
                    .startAll();
        }
    }

    /**
     * Null callbacks are dropped. The list is rebuilt as an ArrayList only if it was null, which
     * the constructor otherwise prevents.
     */
    private void addCallback(ItemCallback2 callback) {
        if (callback == null) {
            return;
        }
        if (mCaches == null) {
            mCaches = new ArrayList<ItemCallback2>();
        }
        mCaches.add(callback);
    }

    /**
     * Without forceRequest, a known user id is answered at once from the stored fields with
     * statusCode 200 and no network call. Offline callers get -1. Otherwise the callback is
     * queued, and the login path or loadConfig fetches now or is deferred through mLoading.
     */
    public void request(ItemCallback2 callback, boolean forceRequest) {
        if (!forceRequest && !TextUtils.isEmpty(mUserId)) {
            ContentInfo config = new ContentInfo();
            config.statusCode = 200;
            config.accountId = mUserId;
            config.loggedIn = authorized;
            config.memberLevel = mLevel;
            config.refreshed = mRefreshed;
            callback.onResult(config);
            return;
        }
        if (!DeviceUtils.isNetworkConnected(SdkCore.getApp().getApplicationContext())) {
            ContentInfo latest = new ContentInfo();
            latest.statusCode = -1;
            callback.onResult(latest);
            return;
        }

        if (PrivacyPolicyManager.getInstance().isLoginRequired()) {
            addCallback(callback);
            // When the host disables fetching, the callback stays queued until some later
            // deliverResponse answers it.
            if (!SdkCore.getHostConfig()
                    .isFetchDisabled()) {
                // Foreground, or a mode the checker treats as always valid, lets the login fetch
                // start at once; otherwise it waits for onStateChanged.
                if (isAppInForeground || ModeUtils.ModeChecker.isAlwaysValid()) {
                    requestLogin();
                } else {
                    mLoading = true;
                }
            }
        } else {
            if (disabled) {
                ContentInfo config = new ContentInfo();
                config.statusCode = -2;
                callback.onResult(config);
                return;
            }
            addCallback(callback);
            // A copy of the online flag is taken once, so the deferral and the user info fetch
            // both use the same value.
            boolean online = isNetworkAvailable;
            if (online && isAppInForeground) {
                loadConfig();
            } else {
                mLoading = true;
                if (!online) {
                    // only triggers the user info request; the result is not used here
                    ModuleManager.get(UserManager.class)
                            .fetchUserInfo(new Callbacks3.SuccessCallback<UserInfo>() {
                                @Override
                                public void onSuccess(UserInfo response) {
                                }
                            }, new Callbacks3.ErrorCallback() {
                                @Override
                                public void onError(VolleyError error) {

                                }
                            });
                }
            }
        }
    }
}
