/*
 * Loads a primary ad and, when a second id is given, a secondary ad into the same container. Every
 * event from both goes through one shared AdListener, which reduces them to a load, timeout or
 * fallback result on an AdCallback. A primary load is reported at once, but a secondary load is
 * reported only when the capped wait set by scheduleTimeout has passed. Atomic flags record which
 * ad loaded or failed and whether a result already went out, and syncLock orders the timeout
 * against load reports. show then picks a loaded ad, preferring the secondary only when its eCPM
 * is higher, and may schedule a forced showNow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoader3 {
    public final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private AdController2 primaryController;
    private AdController2 secondaryController;
    private AdController2 currentController;
    private AdCallback callback;
    private AdListener adListener;

    /**
     * Seconds read from SettingsManager by getCachedTimeout; -1 means not read yet.
     */
    private int cachedTimeout = -1;
    /**
     * Whole seconds of wait that have passed, set by integer division in updateElapsedTime and
     * onTimeout. It stays -1 until either runs, so with a positive cap the secondary onCreate
     * check fails before the timer fires.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set once callback.onAdLoaded has been delivered; later load reports and onTimeout then skip
     * the callback.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Set by the primary ad's onCreate; show reads it to pick primaryController.
     */
    private final AtomicBoolean adShown = new AtomicBoolean(false);
    /**
     * Set by the secondary ad's onCreate; show and updateElapsedTime read it to know the secondary
     * is available.
     */
    private final AtomicBoolean hasPrimary = new AtomicBoolean(false);
    /**
     * Set by the primary onMessage just before onAdFailed runs.
     */
    private final AtomicBoolean primaryDone = new AtomicBoolean(false);
    /**
     * Set by the secondary onMessage just before onAdFailed runs.
     */
    private final AtomicBoolean secondaryDone = new AtomicBoolean(false);
    /**
     * Set by onTimeout when it reports; once true, adListener.onAdLoaded returns early and the
     * onAdFailed branch for a surviving ad no longer reports.
     */
    private final AtomicBoolean primaryLoaded = new AtomicBoolean(false);
    private final Object syncLock = new Object();
    /**
     * Set in loadAds when a non-empty secondary id is given; it selects which failure rules
     * onAdFailed applies.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
    /**
     * Runs the elapsed-time and timeout posts on the main thread; cancelTimeout clears both at
     * once.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the pending onDelayedShow post from show; most primary ad events clear it.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds an auto-show request and a callback that turns provider events into listener calls.
     * The primary reports its load immediately, and most of its events clear delayHandler so a
     * pending forced showNow is dropped.
     */
    private void loadPrimaryAd(Context context, String adId, ViewGroup container, @NonNull AdListener listener) {
        ViewRequest request = new ViewRequest();
        request.setContext(context);
        request.setAdId(adId);
        request.setContainer(container);
        request.setAutoShow(true);
        String extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.setExtra(extra);
        primaryController = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request, new EmptyCallback() {
            // primaryController is assigned only after loadAd returns, so a callback running
            // before that sees null and reports false.
            private boolean isPrimaryReady() {
                return primaryController != null && primaryController.getInfo() != null
                        && ComponentManager.Companion.getInstance().getAdProvider().isAdReady(primaryController.getInfo().getPlacementId());
            }

            @Override
            public void onStart() {
                delayHandler.removeCallbacksAndMessages(null);
                // Routed to onAdExposed, which only forwards this readiness flag to
                // callback.onVisibilityChanged.
                listener.onAdExposed(isPrimaryReady());
            }

            @Override
            public void onCreate() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Set before reporting, so show and onAdFailed already see the primary as
                // available.
                adShown.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onDestroy() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onVisibilityChanged(isPrimaryReady());
            }

            @Override
            public void onMessage(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                delayHandler.removeCallbacksAndMessages(null);
                // Must be set before onAdFailed runs, because onAdFailed decides between fallback
                // and waiting from these flags.
                primaryDone.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onFailure() {
                delayHandler.removeCallbacksAndMessages(null);
                listener.onAdDisplayChanged(isPrimaryReady());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Ends in callback.onAdSkipped.
                listener.onAdSkipped();
            }

            @Override
            public void onComplete() {
                // Only sets the listener's clicked flag; nothing reaches the callback.
                listener.onAdClicked();
            }

            @Override
            public void onResult(NamedRecord result) {
                super.onResult(result);
                delayHandler.removeCallbacksAndMessages(null);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + result.getName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Ends in callback.onAdDismissed.
                listener.onAdClosed();
            }
        });

        String adLoadedLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Calls load and start on the controller the provider returned.
        loadController(primaryController);
    }

    /**
     * Loads the secondary ad the same way, but its load report is gated by the wait. Unlike the
     * primary callback, none of its events clear delayHandler.
     */
    private void loadSecondaryAd(Context context, String adId, ViewGroup container, AdListener listener) {
        ViewRequest request = new ViewRequest();
        request.setContext(context);
        request.setAdId(adId);
        request.setContainer(container);
        request.setAutoShow(true);
        String extra = StringDecoder.decode(new byte[]{}, new byte[]{});
        request.setExtra(extra);

        secondaryController = ComponentManager.Companion.getInstance().getAdProvider().loadAd(request, new EmptyCallback() {
            private boolean isSecondaryReady() {
                return secondaryController != null && secondaryController.getInfo() != null
                        && ComponentManager.Companion.getInstance().getAdProvider().isAdReady(secondaryController.getInfo().getPlacementId());
            }

            @Override
            public void onStart() {
                listener.onAdExposed(isSecondaryReady());
            }

            @Override
            public void onCreate() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                hasPrimary.set(true);
                // only report once the wait time has already passed
                if (elapsedSeconds.get() * 1000 >= computeTimeoutMillis()) {
                    // Example: with a 3000 ms cap, the timer post sets elapsedSeconds to 3, so 3 *
                    // 1000 >= 3000 and the load is reported here. Before the post it is -1, and
                    // updateElapsedTime reports instead.
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onDestroy() {
                listener.onVisibilityChanged(isSecondaryReady());
            }

            @Override
            public void onMessage(String message) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                // Set before onAdFailed for the same reason as primaryDone.
                secondaryDone.set(true);
                listener.onAdFailed(message);
            }

            @Override
            public void onFailure() {
                listener.onAdDisplayChanged(isSecondaryReady());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                listener.onAdSkipped();
            }

            @Override
            public void onComplete() {
                listener.onAdClicked();
            }
        });

        String loadMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        loadController(secondaryController);
    }

    /**
     * Calls load then start on the freshly created controller.
     */
    private void loadController(AdController2 controller) {
        controller.load();
        controller.start();
    }
    /**
     * Outcomes delivered to the object given to setCallback. It may be null, and every call site
     * checks for that.
     */
    public interface AdCallback {
        void onVisibilityChanged(boolean isVisible);
        void onAdDismissed();
        void onTimeout();
        void onFallback();
        void onAdSkipped();
        void onAdLoaded();
    }
    /**
     * Internal sink shared by both ad callbacks; loadAds supplies the only implementation.
     */
    public interface AdListener {
        void onVisibilityChanged(boolean visible);
        void onAdClosed();
        void onAdExposed(boolean visible);
        void onAdDisplayChanged(boolean visible);
        void onAdSkipped();
        void onAdClicked();
        void onAdFailed(String message);
        void onAdLoaded();
    }
    /**
     * Runs from scheduleTimeout 10 ms before the capped wait. It records elapsed seconds so a
     * later secondary onCreate reports at once, and reports a secondary that already loaded.
     * Example: a 3000 ms cap runs at 2990 ms and stores 3.
     */
    private void updateElapsedTime(int timeMs) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        elapsedSeconds.set(timeMs / 1000);

        if (hasPrimary.get()) {
            adListener.onAdLoaded();
        }
    }

    /**
     * Returns the smaller of the settings timeout in ms and TimeoutConfig's timeout. Example:
     * settings 3 s gives 3000 against 5000, so 3000; settings 8 s gives 8000, so 5000.
     */
    private int computeTimeoutMillis() {
        int actualMs = getCachedTimeout() * 1000;
        int minimumMs = TimeoutConfig.getInstance().getTimeout();
        return actualMs >= minimumMs ? minimumMs : actualMs;
    }

    /**
     * Runs after the full TimeoutConfig timeout. Under syncLock, and only if no load was reported,
     * it sets primaryLoaded and reports onTimeout, so later loads are ignored.
     */
    private void onTimeout(int timeoutMs) {
        elapsedSeconds.set(timeoutMs / 1000);
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (syncLock) {
            if (!finished.get()) {
                primaryLoaded.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onTimeout();
                }
            }
        }
    }

    /**
     * Reads settings once and caches the result. If settings returns -1, it is read again on each
     * call.
     */
    public int getCachedTimeout() {
        if (cachedTimeout == -1) {
            cachedTimeout = SettingsManager.getInstance().getTimeout();
        }
        return cachedTimeout;
    }

    /**
     * Plain settings object whose fields fastjson binds from the keys named in JSONField.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;
        @JSONField(name = "userGroup")
        public String userGroup;
        /**
         * String.split treats its argument as a regular expression; this returns null when
         * userGroup is absent.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Run by the delayed post from show. It forces the chosen ad to appear through showNow, and
     * does nothing when show chose no controller.
     */
    private void onDelayedShow(int delaySeconds) {
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (currentController != null) {
            currentController.showNow();
        }
    }

    /**
     * Builds the shared listener, then loads the primary before the secondary. hasSecondary is set
     * before either load so onAdFailed applies the right rules. The timer is not started here;
     * scheduleTimeout starts it.
     */
    public void loadAds(@NonNull Context context, @NonNull String primaryId, @Nullable String secondaryId, @NonNull ViewGroup container) {
        adListener = new AdListener() {
            // Set when either ad reports a click; nothing in this class reads it.
            public boolean clicked = false;

            // Readiness changes from onVisibilityChanged, onAdExposed and onAdDisplayChanged all
            // end here.
            private void notifyVisibility(boolean visible) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.onVisibilityChanged(visible);
                }
            }

            @Override
            public void onVisibilityChanged(boolean visible) {
                notifyVisibility(visible);
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                if (callback != null) {
                    callback.onAdDismissed();
                }
            }

            @Override
            public void onAdExposed(boolean visible) {
                notifyVisibility(visible);
            }

            @Override
            public void onAdDisplayChanged(boolean visible) {
                notifyVisibility(visible);
            }

            @Override
            public void onAdSkipped() {
                if (callback != null) {
                    callback.onAdSkipped();
                }
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdFailed(String message) {
                // Without a secondary, fallback follows only a primary failure; otherwise it
                // returns early.
                if (!hasSecondary.get()) {
                    if (!primaryDone.get()) {
                        return;
                    }
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    cancelTimeout();
                    if (callback != null) {
                        callback.onFallback();
                    }
                } else if (primaryDone.get() && secondaryDone.get()) {
                    // With a secondary, fallback comes only after both ads have failed.
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                    cancelTimeout();
                    if (callback != null) {
                        callback.onFallback();
                    }
                } else if (adShown.get() || hasPrimary.get()) {
                    // the other ad is still usable
                    cancelTimeout();
                    // Reports the ad that already loaded unless a result or timeout went out
                    // first. If neither ad has loaded, no branch runs and the other ad's outcome
                    // decides.
                    if (callback != null && !finished.get() && !primaryLoaded.get()) {
                        callback.onAdLoaded();
                        finished.set(true);
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Shares the lock with onTimeout, so a timeout that already fired makes this
                // return, and a reported load makes onTimeout skip.
                synchronized (syncLock) {
                    if (primaryLoaded.get()) {
                        return;
                    }
                    cancelTimeout();
                    if (callback != null && !finished.get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        callback.onAdLoaded();
                        finished.set(true);
                    }
                }
            }
        };

        // An empty or null id leaves hasSecondary false, so only the primary is loaded.
        if (!TextUtils.isEmpty(secondaryId)) {
            hasSecondary.set(true);
        }
        loadPrimaryAd(context, primaryId, container, adListener);
        if (hasSecondary.get()) {
            loadSecondaryAd(context, secondaryId, container, adListener);
        }
    }

    /**
     * Destroys both controllers and drops their references.
     */
    public void destroy() {
        if (primaryController != null) {
            primaryController.destroy();
            primaryController = null;
        }
        if (secondaryController != null) {
            secondaryController.destroy();
            secondaryController = null;
        }
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Removes both pending posts from scheduleTimeout: the elapsed-time update and the timeout.
     */
    public void cancelTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks the ad to show from the load flags, shows it, and may schedule a forced showNow.
     */
    public void show(Activity activity) {
        currentController = null;

        // The primary is the first candidate when it loaded.
        if (adShown.get()) {
            currentController = primaryController;
        }
        if (hasPrimary.get()) {
            // Only the secondary loaded, so it is used.
            if (currentController == null) {
                currentController = secondaryController;
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + computeTimeoutMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // both loaded: show the one with the higher eCPM
                double primaryEcpm = currentController.getInfo().getEcpm();
                double secondaryEcpm = secondaryController.getInfo().getEcpm();
                String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryEcpm;

                // Strictly higher wins, so a tie keeps the primary. Example: primary 1.5 and
                // secondary 2.0 shows the secondary.
                if (secondaryEcpm > primaryEcpm) {
                    currentController = secondaryController;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        if (currentController != null) {
            // prepare is called before show on the chosen controller.
            currentController.prepare();
            currentController.show(activity);

            String adTitle = currentController.getAdData() != null ? currentController.getAdData().getTitle() : "";
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + adTitle;

            // Any value other than -1 is a delay in seconds before onDelayedShow forces showNow.
            // The earlier post is cleared first so only one stays pending. Example: 5 posts at
            // 5000 ms.
            int delay = TimeoutConfig.getInstance().getStoredValue();
            if (delay != -1) {
                delayHandler.removeCallbacksAndMessages(null);
                delayHandler.postDelayed(() -> onDelayedShow(delay), (long) delay * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // No ad is available, so any pending forced show is dropped.
            delayHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Starts the wait with two posts: updateElapsedTime 10 ms before the capped wait, and
     * onTimeout after the full TimeoutConfig timeout. Example: cap 3000 and config 5000 give 2990
     * ms and 5000 ms. Cancelling first keeps repeated calls from stacking posts.
     */
    public void scheduleTimeout() {
        cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int originalMs = TimeoutConfig.getInstance().getTimeout();
        int actualMs = computeTimeoutMillis();

        // A cap of zero or less skips the elapsed-time post.
        if (actualMs > 0) {
            timeoutHandler.postDelayed(() -> updateElapsedTime(actualMs), actualMs - 10);
        }
        timeoutHandler.postDelayed(() -> onTimeout(originalMs), originalMs);
    }

    /**
     * Returns the controller chosen by the last show call; it is null before show or when neither
     * ad loaded.
     */
    public AdController2 getCurrentController() {
        return currentController;
    }
}
