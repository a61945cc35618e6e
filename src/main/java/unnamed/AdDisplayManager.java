/*
 * A lazily created singleton decides, for each caller of waitForAd, whether to start one of two
 * notice activities and what visibility answer to give. The decision uses flags restored from
 * SpStore at construction and refreshed by handleResponse from a ContentInfo. Listeners that
 * arrive before any response can be queued in pendingListeners and answered by handleResponse.
 * Listeners parked in waitingListeners, or an activity stored by attachActivity, are settled later
 * by release, which may hand the activity to PrivacyPolicyManager.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdDisplayManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static AdDisplayManager instance;
    private Activity activity;
    private StateListener2 adListener;
    /**
     * Restored from SpStore in the constructor and written back by saveAdEnabled. Together with
     * splashEnabled it forms isAdEnabled.
     */
    private boolean adEnabled = false;
    private ContentInfo response;
    /**
     * Listeners waiting for handleResponse. Each is answered once by notifyPendingListeners, which
     * then clears the list.
     */
    private List<StateListener> pendingListeners;
    /**
     * Listeners kept until release. They are added only while keepPending is true.
     */
    private List<StateListener> waitingListeners;
    /**
     * Both splashEnabled and keepPending are updated from a response's isFavorite and isPinned
     * through updateLaunchState.
     */
    private boolean splashEnabled;
    private boolean keepPending;
    /**
     * Set to true whenever either notice activity is started. It is kept only in memory and is not
     * restored by the constructor.
     */
    private boolean launched = false;

    private AdDisplayManager() {
        adEnabled = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        SpStore store = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        splashEnabled = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        keepPending = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);

        // The synchronized wrappers make each add and clear on these lists take the list's lock.
        pendingListeners = Collections.synchronizedList(new ArrayList<StateListener>());
        waitingListeners = Collections.synchronizedList(new ArrayList<StateListener>());
    }

    /**
     * Creates the instance on the first call under the class lock. Every later call returns that
     * same object.
     */
    public static AdDisplayManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdDisplayManager.class) {
                    if (instance == null) {
                        instance = new AdDisplayManager();
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053719038L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only a non-null response with status 200 is stored and persisted. Any other response answers
     * every pending listener with false. On success with listeners pending, isVisible takes
     * precedence over isFavorite. For example, with isVisible false, isFavorite true and isPinned
     * true, the pending listeners are copied to waitingListeners, LogoutTipActivity starts, and
     * each pending listener gets true. With both flags false, listeners get false and nothing
     * starts. With no listeners pending, the flags are saved and nothing is notified.
     */
    public void handleResponse(ContentInfo response) {
        long startTime = System.currentTimeMillis();
        TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean notifyListeners = false;
        if (null != response && response.statusCode == 200) {
            // The field must be assigned before saveAdEnabled, because that method reads coverUrl
            // and summary from this.response.
            this.response = response;
            saveAdEnabled(response.isVisible);
            // This runs before keepPending is read below, so the decision to keep listeners uses
            // the new response's isPinned value.
            applyResponseFlags(response);
            if (pendingListeners != null && pendingListeners.size() > 0) {
                if (response.isVisible) {
                    startAppUnusableNotice();
                } else if (response.isFavorite) {
                    if (keepPending) {
                        for (StateListener listener : pendingListeners) {
                            waitingListeners.add(listener);
                        }
                    }
                    startLogoutTipActivity();
                }
                if (response.isVisible || response.isFavorite) {
                    notifyListeners = true;
                }
                notifyPendingListeners(notifyListeners);
            }
        } else {
            notifyPendingListeners(false);
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (response != null ? String.valueOf(response.statusCode) : null));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flag and persists it along with the stored response's cover URL and
     * summary. this.response must already be non-null.
     */
    private void saveAdEnabled(boolean visible) {
        long startTime = System.currentTimeMillis();
        adEnabled = visible;
        SpStore store = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), visible);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.coverUrl);
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.summary);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyResponseFlags(ContentInfo response) {
        long startTime = System.currentTimeMillis();
        updateLaunchState(
                response.isFavorite,
                response.isPinned,
                response.timestamp != null ? response.timestamp : 0
        );
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when either the persisted visibility flag or the splash flag is set.
     */
    public boolean isAdEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = adEnabled || splashEnabled;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLaunched() {
        long startTime = System.currentTimeMillis();
        boolean result = launched;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLaunched(boolean launched) {
        long startTime = System.currentTimeMillis();
        this.launched = launched;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The activity and listener are stored only when adEnabled is false and keepPending is true.
     * In every other case the call leaves any previously stored pair untouched.
     */
    public void attachActivity(Activity activity, StateListener2 listener) {
        long startTime = System.currentTimeMillis();
        if (adEnabled) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053719038L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!keepPending) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053719038L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.activity = activity;
        this.adListener = listener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With continueToPrivacy true, a stored activity is handed to PrivacyPolicyManager. If no
     * activity is stored, each waiting listener gets onDismiss instead. With false, nobody is
     * notified. In every case the waiting list and the stored activity and listener are cleared.
     */
    public void release(boolean continueToPrivacy) {
        long startTime = System.currentTimeMillis();
        if (continueToPrivacy) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().checkAndShow(activity, adListener);
            } else {
                for (StateListener listener : waitingListeners) {
                    listener.onDismiss();
                }
            }
        }
        waitingListeners.clear();
        activity = null;
        adListener = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both in-memory flags and passes them, with the timestamp, to LogoutManager to be saved.
     */
    public void updateLaunchState(boolean enabled, boolean pending, long timestamp) {
        long startTime = System.currentTimeMillis();
        splashEnabled = enabled;
        keepPending = pending;
        LogoutManager.getInstance(SdkCore.getApp()).saveLogoutState(enabled, pending, timestamp);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks conditions in a fixed order and takes the first match. adEnabled starts the unusable
     * notice and answers true. splashEnabled starts the logout tip and answers true. A stored
     * enabled flag in AppConfigManager answers false. A still-possible response queues the
     * listener. Otherwise the answer is false. The queued branch is the only one that does not
     * call the listener right away.
     */
    public void waitForAd(StateListener listener) {
        long startTime = System.currentTimeMillis();
        TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adEnabled);
        if (adEnabled) {
            startAppUnusableNotice();
            listener.onVisibilityChanged(true);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053719038L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (splashEnabled) {
            if (keepPending) {
                // A kept listener is settled later by release rather than by this call.
                waitingListeners.add(listener);
            }
            startLogoutTipActivity();
            listener.onVisibilityChanged(true);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053719038L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (AppConfigManager.getInstance().isStoredEnabled()) {
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onVisibilityChanged(false);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053719038L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Queuing happens only when a response can still arrive: the network is connected, no
        // response is stored yet, and privacy has not been agreed.
        if (DeviceInfo.isNetworkConnected(SdkCore.getApp().getApplicationContext())
                && null == response
                && !PrivacyPolicyManager.getInstance().isAgreed()) {
            // Answered later from handleResponse
            pendingListeners.add(listener);
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053719038L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        listener.onVisibilityChanged(false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks launched so isLaunched reports that a notice screen was started. The activity is
     * started from the application object, not from a caller's activity.
     */
    private void startAppUnusableNotice() {
        long startTime = System.currentTimeMillis();
        TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        launched = true;
        AppUnusableNoticeActivity.start(SdkCore.getApp());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startLogoutTipActivity() {
        long startTime = System.currentTimeMillis();
        TimedLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        launched = true;
        LogoutTipActivity.start(SdkCore.getApp());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every queued listener gets the same value. The list is then cleared so no listener is
     * answered twice.
     */
    private void notifyPendingListeners(boolean value) {
        long startTime = System.currentTimeMillis();
        for (StateListener listener : pendingListeners) {
            listener.onVisibilityChanged(value);
        }
        pendingListeners.clear();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719038L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
