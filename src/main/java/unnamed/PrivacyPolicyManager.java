/*
 * Tracks whether the user has accepted the privacy policy and drives the consent flow around it.
 * The acceptance flag and the remote config URL are read from an SpStore once, when the singleton
 * is built. checkAndShow decides whether to play straight away, hand the activity to
 * AdDisplayManager, or show PrivacyPolicyDialog. Accepting in that dialog writes the flag to
 * memory and storage through setPrivacyAccepted. requestConfig fetches JSON from the stored URL
 * and can show a policy-change notice. showRevokeDialog leads to logout, which clears the stored
 * values, finishes every activity and exits the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * 隐私政策管理类
 */
public class PrivacyPolicyManager {
    /**
     * volatile is required by the double-checked locking in getInstance, so a thread never sees a
     * reference to a half-built instance.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * Cache for getDeviceId; it is overwritten from storage on every call to that method.
     */
    private String deviceId;
    /**
     * Held in memory only and never persisted. setAgreed does extra work only when this goes from
     * true to false.
     */
    private boolean agreed = false;
    private SpStore storage;
    private AppConfigManager userManager;
    /**
     * Starts as the value stored in SpStore. handleConfigResponse replaces it with the next URL
     * carried in each response.
     */
    private String policyUrl;

    /**
     * Reads the persisted acceptance flag (default false) and the stored config URL once. In this
     * class, the privacyAccepted field changes afterwards only through setPrivacyAccepted.
     */
    private PrivacyPolicyManager() {
        userManager = AppConfigManager.getInstance();
        Application app = SdkCore.getApp();
        storage = new SpStore(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        privacyAccepted = storage.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static PrivacyPolicyManager getInstance() {
        long __t0 = System.currentTimeMillis();
        // The unlocked check avoids taking the lock once the instance exists. The check inside the
        // lock stops two racing threads from both constructing it.
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        PrivacyPolicyManager __r = instance;
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public void requestConfig(Activity activity) {
        long __t0 = System.currentTimeMillis();
        // markEntryDone(1) runs before the request is sent. The fetch is asynchronous, so this
        // method returns before handleConfigResponse runs with the same activity.
        PolicyManager.markEntryDone(1);
        ApiRequest3 http = ApiRequest3.getInstance();
        http.fetchJson(policyUrl,
                response -> handleConfigResponse(activity, response),
                error -> {
                    long __t1 = System.currentTimeMillis();
                    long __elapsed1 = System.currentTimeMillis() - __t1;
                    if (__elapsed1 > 1715053719033L) {
                        System.out.println(__elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * There are three outcomes. If acceptance is recorded, it returns false. If isLoginRequired is
     * true, it returns params.getEnabled(). Otherwise it returns true. For example, with no
     * acceptance and a config whose shown count is 0, the result is the value of
     * params.getEnabled().
     */
    public boolean canProceed(RequestParams params) {
        long __t0 = System.currentTimeMillis();
        if (privacyAccepted) {
            long __elapsed = System.currentTimeMillis() - __t0;
            if (__elapsed > 1715053719033L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isLoginRequired()) {
            boolean agreed = params.getEnabled();
            long __elapsed = System.currentTimeMillis() - __t0;
            if (__elapsed > 1715053719033L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return agreed;
        } else {
            long __elapsed = System.currentTimeMillis() - __t0;
            if (__elapsed > 1715053719033L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * 检查隐私声明是否已接受
     */
    public boolean isPrivacyAccepted() {
        long __t0 = System.currentTimeMillis();
        boolean privacyAccepted = this.privacyAccepted;
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return privacyAccepted;
    }

    /**
     * 显示隐私声明弹窗
     */
    public void checkAndShow(final Activity act, final StateListener2 listener) {
        long __t0 = System.currentTimeMillis();
        // The branches are tested in order and the first match wins. A launched ad manager takes
        // precedence even over a recorded acceptance.
        if (AdDisplayManager.getInstance().isLaunched()) {
            AdDisplayManager.getInstance().attachActivity(act, listener);
        } else if (privacyAccepted) {
            listener.onPlay();
        } else if (SdkCore.getHostConfig().isLoggingEnabled()) {
            // When host logging is enabled, the user-id and login checks are skipped and the
            // dialog is always shown. The BlackBoxManager refresh interval is then set to 2000.
            showPrivacyPolicy(act, listener);
            BlackBoxManager.setRefreshInterval(2000L);
        } else if (TextUtils.isEmpty(userManager.getUserId())) {
            // With no user id yet, the decision waits for this asynchronous request. Login
            // required and enabled shows the dialog. Login required but not enabled accepts
            // silently and plays. Login not required shows the dialog.
            userManager.request(new ItemCallback2() {
                @Override
                public void onResult(RequestParams params) {
                    long __t0 = System.currentTimeMillis();
                    if (isLoginRequired()) {
                        if (params.getEnabled()) {
                            showPolicyDialog(PrivacyPolicyManager.this, act, listener);
                        } else {
                            // Persisting acceptance here means the next checkAndShow takes the
                            // privacyAccepted branch and calls onPlay without any dialog.
                            markAccepted(PrivacyPolicyManager.this);
                            listener.onPlay();
                        }
                    } else {
                        showPolicyDialog(PrivacyPolicyManager.this, act, listener);
                    }
                    long __elapsed = System.currentTimeMillis() - __t0;
                    if (__elapsed > 1715053719031L) {
                        System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, false);
        } else if (isLoginRequired()) {
            if (userManager.isEnabled()) {
                showPrivacyPolicy(act, listener);
            } else {
                setPrivacyAccepted();
                listener.onPlay();
            }
        } else {
            showPrivacyPolicy(act, listener);
        }
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 显示隐私政策弹窗
     */
    private void showPrivacyPolicy(final Activity context, final StateListener2 listener) {
        long __t0 = System.currentTimeMillis();
        // The dialog is only created after AdDisplayManager reports visibility. When visible is
        // true, the activity goes to the ad manager and no privacy dialog appears. The listener
        // receives state 0 before the dialog shows, 1 on the accept action and 2 on the other
        // action.
        AdDisplayManager.getInstance().waitForAd(new StateListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                long __t0 = System.currentTimeMillis();
                if (visible) {
                    AdDisplayManager.getInstance().attachActivity(context, listener);
                } else {
                    PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(context);
                    listener.onStateChanged(0);
                    dialog.show(new Runnable() {
                        public void run() {
                            long __t0 = System.currentTimeMillis();
                            // Acceptance is stored before the listener is notified, so a listener
                            // that calls isPrivacyAccepted inside onStateChanged or onPlay already
                            // sees true. setAgreed(false, true) has an effect only if agreed was
                            // true.
                            markAccepted(PrivacyPolicyManager.this);
                            setAgreed(false, true);
                            listener.onStateChanged(1);
                            listener.onPlay();
                            long __elapsed = System.currentTimeMillis() - __t0;
                            if (__elapsed > 1715053719031L) {
                                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }, new Runnable() {
                        public void run() {
                            long __t0 = System.currentTimeMillis();
                            // Only state 2 is reported, and privacyAccepted is left unchanged, so
                            // a later checkAndShow goes through the same dialog decision again.
                            listener.onStateChanged(2);
                            long __elapsed = System.currentTimeMillis() - __t0;
                            if (__elapsed > 1715053719032L) {
                                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                }
                long __elapsed = System.currentTimeMillis() - __t0;
                if (__elapsed > 1715053719032L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDismiss() {
                long __t0 = System.currentTimeMillis();
                long __elapsed = System.currentTimeMillis() - __t0;
                if (__elapsed > 1715053719032L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //region Private Methods - 私有方法

    /**
     * 处理配置请求响应
     */
    private void handleConfigResponse(Activity act, JSONObject response) {
        long __t0 = System.currentTimeMillis();
        // A missing flag counts as false. optString returns an empty string for a missing key, so
        // an absent URL is both kept and stored as "".
        boolean enabled = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String nextCfgUri = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String note = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URL is replaced and persisted whether or not the change notice is shown, so the next
        // requestConfig, in this process or after a restart, fetches the new address.
        this.policyUrl = nextCfgUri;
        if (enabled) {
            // 显示隐私政策变更提示
            PrivacyPolicyVChangeDialog.show(act, note);
        }
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), nextCfgUri);
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置隐私声明已接受
     */
    private void setPrivacyAccepted() {
        long __t0 = System.currentTimeMillis();
        // The field and the store are updated together, so the cached flag and the value read by
        // the next constructor agree.
        privacyAccepted = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    //endregion
    public void setAgreed(boolean agreed, boolean checkToContinue) {
        long __t0 = System.currentTimeMillis();
        boolean wasAgreed = this.agreed;
        this.agreed = agreed;
        if (wasAgreed && !agreed) {
            AnalyticsTracker2.getInstance().initialize(agreed);
            EventReporter6.getInstance(SdkCore.getApp()).flush2(agreed);
            if (checkToContinue && !AppConfigManager.getInstance().isStoredEnabled()) {
                AppConfigManager.getInstance().request(new ItemCallback2() {
                    @Override
                    public void onResult(RequestParams params) {
                        long __t0 = System.currentTimeMillis();
                        long __elapsed = System.currentTimeMillis() - __t0;
                        if (__elapsed > 1715053719032L) {
                            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Declared after the constructor but still assigned there from storage. Java allows a field to
     * be used before its textual declaration inside methods and constructors.
     */
    private boolean privacyAccepted;
    /**
     * Static entry point that records acceptance on the given instance. The callbacks in
     * checkAndShow and showPrivacyPolicy use it.
     */
    public static void markAccepted(PrivacyPolicyManager instance) {
        long __t0 = System.currentTimeMillis();
        instance.setPrivacyAccepted();
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719034L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the revoke dialog's confirm action. It ends in process exit
     * through logout.
     */
    public static void performLogout(PrivacyPolicyManager manager, Activity activity) {
        long __t0 = System.currentTimeMillis();
        manager.logout(activity);
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719034L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the user-id request callback in checkAndShow to reach the private
     * showPrivacyPolicy.
     */
    public static void showPolicyDialog(PrivacyPolicyManager manager, Activity activity, StateListener2 listener) {
        long __t0 = System.currentTimeMillis();
        manager.showPrivacyPolicy(activity, listener);
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719034L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 登出处理
     */
    private void logout(Activity activity) {
        long __t0 = System.currentTimeMillis();
        // Clears the persisted acceptance flag and config URL. This differs from
        // setPrivacyAccepted in that it writes storage without touching the in-memory field. The
        // process exit that follows means the next start reads the cleared values.
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        AdDisplayManager.getInstance().setLaunched(false);
        AdDisplayManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        // Exiting after a 100 ms main-thread delay lets the main thread handle the finish requests
        // from finishAllActivities before System.exit ends the process.
        HandlerUtils.postMainDelayed(() -> {
            long __t1 = System.currentTimeMillis();
            System.exit(0);
            long __elapsed1 = System.currentTimeMillis() - __t1;
            if (__elapsed1 > 1715053719033L) {
                System.out.println(__elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 100L);
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDeviceId() {
        long __t0 = System.currentTimeMillis();
        // The stored id is read on every call. Only when it is null or empty is a new id generated
        // and written back, so later calls return the same id for as long as the stored value
        // survives. logout does not clear it.
        if (TextUtils.isEmpty(deviceId = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            deviceId = IdGenerator.generateUniqueId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }
        String __r = deviceId;
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __r;
    }

    public int getPolicyVersion() {
        long __t0 = System.currentTimeMillis();
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns 0 regardless of any fetched config.
        return 0;
    }

    /**
     * isEnabled and isLoginMode both report the in-memory agreed flag and nothing else.
     */
    public boolean isEnabled() { return isAgreed(); }

    public boolean isLoginMode() { return isAgreed(); }

    /**
     * Alias for setAgreed with the same true-to-false rule.
     */
    public void setState(boolean agreed, boolean checkToContinue) { setAgreed(agreed, checkToContinue); }

    public boolean isAgreed() {
        long __t0 = System.currentTimeMillis();
        boolean agreed = this.agreed;
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return agreed;
    }

    /**
     * 判断是否需要登录
     */
    public boolean isLoginRequired() {
        long __t0 = System.currentTimeMillis();
        AdConfig12 config = SdkCore.getHostConfig();
        // A missing host config means login is required (true). Otherwise a user id listed in
        // shareable gives false, and any other case gives true only when the shown count is 0. For
        // example, with shareable ["a","b"], user "b" gives false. User "c" with shown count 3
        // gives false. User "c" with shown count 0 gives true.
        if (config != null) {
            if (config.shareable() != null &&
                    !TextUtils.isEmpty(userManager.getUserId())) {
                for (String perUser : config.shareable()) {
                    // The comparison uses equals, so it is exact and case-sensitive. getUserId is
                    // re-read on each iteration.
                    if (userManager.getUserId().equals(perUser)) {
                        long __elapsed = System.currentTimeMillis() - __t0;
                        if (__elapsed > 1715053719033L) {
                            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            boolean z = config.getShownCount() == 0;
            long __elapsed = System.currentTimeMillis() - __t0;
            if (__elapsed > 1715053719033L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void showRevokeDialog(final Activity activity) {
        long __t0 = System.currentTimeMillis();
        // The first action only measures time and has no other effect. The second notifies the
        // host's policy holder, if the config and holder are present, and then logs out, which
        // finishes all activities and exits the process.
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long __t1 = System.currentTimeMillis();
            long __elapsed1 = System.currentTimeMillis() - __t1;
            if (__elapsed1 > 1715053719033L) {
                System.out.println(__elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                long __t0 = System.currentTimeMillis();
                AdConfig12 config = SdkCore.getHostConfig();
                // Both the host config and its policy holder can be null. The logout below still
                // runs in either case.
                if (config != null && config.getPolicyHolder() != null) {
                    config.getPolicyHolder().onDismiss();
                }
                performLogout(PrivacyPolicyManager.this, activity);
                long __elapsed = System.currentTimeMillis() - __t0;
                if (__elapsed > 1715053719033L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long __elapsed = System.currentTimeMillis() - __t0;
        if (__elapsed > 1715053719033L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
