package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdLoadManager {

    /**
     * Set by showWithTip or showWithConfig and shown once in the wrapper's onFinish, then cleared;
     * null or empty means no tip.
     */
    private String tipText;
    private final AdController2 adProxy;
    /**
     * Stays null after the single-AdParam constructor until setAdListener runs, which is why the
     * posted helpers check for null.
     */
    private AdListenerWrapper listenerWrapper;
    /**
     * A no-argument Handler binds to the constructing thread's looper. Only the load timeout is
     * posted here, so clearing it never cancels posts made through ThreadHelper.
     */
    private Handler handler = new Handler();
    /**
     * Set by onTimeout. The wrapper's onCreate and onMessage see it true, reset it and swallow
     * that single callback.
     */
    private boolean timedOut = false;
    /**
     * Dialog shown once in the wrapper's onFinish and then cleared; it can come from showTipDialog
     * or showWithConfig.
     */
    private Dialog2.Config dialogConfig = null;

    /**
     * Attaches no listener, so call setAdListener before loading if callbacks are needed.
     */
    public AdLoadManager(AdParam aParam) {
        adProxy = ComponentManager.Companion.getInstance()
                .getAdProvider().createAd(aParam);
    }

    /**
     * Preloads only while SettingsManager2 reports its feature active; otherwise it does nothing.
     */
    public void showAd() {
        if (SettingsManager2.getInstance().isFeatureActive()) {
            adProxy.preload();
        }
    }

    /**
     * Returns the ad's parameter object; the wrapper takes the tip view's context from it.
     */
    public AdParam onStop() {
        return adProxy.getParam();
    }

    public AdStatus onStart() {
        return adProxy.getStatus();
    }

    /**
     * Clearing the handler first keeps a pending load timeout from firing after destroy.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        adProxy.destroy();
    }

    /**
     * Attaches the wrapper through the ad's AdParam, while the listener constructors call
     * setListener on the ad itself.
     */
    public void setAdListener(EmptyCallback aListenerAdapter) {
        listenerWrapper = new AdListenerWrapper(adProxy, aListenerAdapter);
        adProxy.getParam().setListener(listenerWrapper);
    }

    public boolean onFailure() {
        return adProxy.isReady();
    }

    public void onFinish() {
        adProxy.finish();
    }

    public void resumeAd() {
        adProxy.resume();
    }

    public void onSuccess() {
        adProxy.notifySuccess();
    }

    /**
     * Creates a separate ad for each call. A positive delay, e.g. 300, runs creation and preload
     * on the main thread after 300 ms; zero or a negative value runs them at once on the calling
     * thread.
     */
    public static void preload(AdParam aParam, int delayedPreLoadTime) {
        if (delayedPreLoadTime > 0) {
            ThreadHelper.postToMainDelayed(
                    () -> ComponentManager.Companion.getInstance()
                            .getAdProvider().createAd(aParam).preload(), delayedPreLoadTime);
        } else {
            ComponentManager.Companion.getInstance()
                    .getAdProvider().createAd(aParam).preload();
        }
    }

    /**
     * Forwards every callback to the wrapped listener; load results arriving
     * after the timeout has already been reported are swallowed once.
     */
    public class AdListenerWrapper extends EmptyCallback {

        private final AdController2 adManager;
        private final EmptyCallback listener;

        public AdListenerWrapper(AdController2 adManager, EmptyCallback aListenerAdapter) {
            this.adManager = adManager;
            this.listener = aListenerAdapter;
        }

        @Override
        public void onStart() {
            super.onStart();
            listener.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
            listener.onStop();
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Any load result cancels the pending timeout, so a late timer cannot report after a
            // real outcome.
            handler.removeCallbacksAndMessages(null);
            // The timeout already told the caller, so this late result is dropped and the flag is
            // cleared so the next load reports normally.
            if (timedOut) {
                timedOut = false;
                return;
            }
            listener.onCreate();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            listener.onDestroy();
        }

        @Override
        public void onLegacyEvent() {
            super.onLegacyEvent();
            listener.onLegacyEvent();
        }

        @Override
        public void onMessage(String msg) {
            super.onMessage(msg);
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
                return;
            }
            listener.onMessage(msg);
        }

        @Override
        public void onFailure() {
            super.onFailure();
            listener.onFailure();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            listener.onSuccess();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            listener.onCancel();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Records a show only when both the parameter and its context exist.
            if (adManager.getParam() != null
                    && adManager.getParam().getContext() != null) {
                AppStatStore.recordShow(adManager.getParam().getContext());
            }

            // The tip is cleared even when there is no top activity, so it cannot show up at a
            // later finish.
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView tipView = new AdTipView(activity);
                    tipView.setTip(AdLoadManager.this.onStop().getContext(), tipText, null);
                    tipView.show(AdLoadManager.this.onStop().getContext());
                }
                tipText = null;
            }

            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    Dialog2 dialog2 = new Dialog2(activity);
                    dialog2.show(dialogConfig);
                }
                dialogConfig = null;
            }

            // The caller's onFinish runs only after any tip view and dialog have been shown.
            listener.onFinish();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            listener.onComplete();
        }

        @Override
        public void onResult(NamedRecord errorInfo) {
            super.onResult(errorInfo);
            listener.onResult(errorInfo);
        }
    }

    public void loadWithDefaultTimeout() {
        // Timeout of 5000 ms.
        loadWithTimeout(5000L);
    }

    public void loadWithTimeout(long timeOutMiss) {
        // Drops any earlier timer so repeated loads keep a single timeout.
        handler.removeCallbacksAndMessages(null);
        // If the value stored under the decoded key equals the decoded string, no real load
        // happens; onLoadTimeout delivers onCreate after 2000 ms.
        if (DevelrcysImp.isNaviArgu()
                && LocalConfigStore.getInstance().getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{}, new byte[]{})).equals(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))) {
            // Posted through ThreadHelper, not the handler, so release does not cancel it.
            ThreadHelper.postToMainDelayed(this::onLoadTimeout, 2000L);
            return;
        }

        // Second debug path: after 2000 ms notifyEmptyMessage delivers a message callback instead
        // of loading.
        if (DevelrcysImp.isNaviArgu()
                && DramaDebug.isDebugSwitchOn()) {
            ThreadHelper.postToMainDelayed(this::notifyEmptyMessage, 2000L);
            return;
        }

        adProxy.load();
        // Reset before arming the timer so a flag left by an earlier timeout does not swallow this
        // load's result.
        timedOut = false;
        // With 5000, if neither onCreate nor onMessage arrives within 5 s, onTimeout reports a
        // message and the late result is then dropped.
        handler.postDelayed(this::onTimeout, timeOutMiss);
    }

    public void showWithoutTip(Activity activity) {
        showWithTip(activity, null);
    }

    public void showWithTip(Activity activity, String tip) {
        // Cancels the pending load timeout before showing.
        handler.removeCallbacksAndMessages(null);
        if (DevelrcysImp.isNaviArgu()
                && LocalConfigStore.getInstance().getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{}, new byte[]{})).equals(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))) {
            // Debug path: after 1 ms cancelAdBanner fires onFinish then onDestroy without showing
            // the ad.
            ThreadHelper.postToMainDelayed(this::cancelAdBanner, 1L);
            return;
        }

        // Null when called from showWithoutTip, so no tip view appears at finish.
        tipText = tip;
        adProxy.show(activity);
    }

    public void showTipDialog(Activity activity, String tip) {
        this.handler.removeCallbacksAndMessages(null);
        if (DevelrcysImp.isNaviArgu()
                && LocalConfigStore.getInstance().getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{}, new byte[]{})).equals(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))) {
            ThreadHelper.postToMainDelayed(this::cancelAdDialog, 1L);
            return;
        }
        // Uses the tip as the dialog message instead of a tip view, with duration -1; shown in the
        // wrapper's onFinish.
        Dialog2.Config config = new Dialog2.Config();
        dialogConfig = config;
        config.duration = -1L;
        config.message = tip;
        this.adProxy.show(activity);
    }

    /**
     * Can set both a tip and a dialog; onFinish shows the tip first, then the dialog.
     */
    public void showWithConfig(Activity activity, String tip, Dialog2.Config dialogConfig) {
        handler.removeCallbacksAndMessages(null);
        if (DevelrcysImp.isNaviArgu()
                && LocalConfigStore.getInstance().getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), StringDecoder.decode(
                new byte[]{}, new byte[]{})).equals(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))) {
            ThreadHelper.postToMainDelayed(this::dismissAd, 1L);
            return;
        }

        tipText = tip;
        this.dialogConfig = dialogConfig;
        adProxy.show(activity);
    }

    /**
     * Same sequence as cancelAdDialog and dismissAd: onFinish, then onDestroy, and only when a
     * wrapper exists.
     */
    private void cancelAdBanner() {
        if (listenerWrapper != null) {
            listenerWrapper.onFinish();
            listenerWrapper.onDestroy();
        }
    }

    private void cancelAdDialog() {
        if (listenerWrapper != null) {
            listenerWrapper.onFinish();
            listenerWrapper.onDestroy();
        }
    }

    /**
     * Passes through the wrapper, so it cancels the timer and reaches the caller unless a timeout
     * has set the flag.
     */
    private void notifyEmptyMessage() {
        if (listenerWrapper != null) {
            listenerWrapper.onMessage(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    private void dismissAd() {
        if (listenerWrapper != null) {
            listenerWrapper.onFinish();
            listenerWrapper.onDestroy();
        }
    }

    /**
     * The message goes out before the flag is set, so the timeout's own report is not swallowed;
     * only the next result is.
     */
    private void onTimeout() {
        if (listenerWrapper != null) {
            listenerWrapper.onMessage(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        timedOut = true;
    }

    /**
     * Delivers onCreate through the wrapper, which clears the handler and forwards it unless the
     * flag is set.
     */
    private void onLoadTimeout() {
        if (listenerWrapper != null) {
            listenerWrapper.onCreate();
        }
    }

    /**
     * Builds the AdParam from the context and position id and attaches the wrapper to the ad
     * immediately.
     */
    public AdLoadManager(Context context, String positionID, EmptyCallback adListenerAdapter) {
        AdParam adParam = new AdParam();
        adParam.setContext(context);
        adParam.setPositionId(positionID);

        adProxy = ComponentManager.Companion.getInstance().getAdProvider().createAd(adParam);
        listenerWrapper = new AdListenerWrapper(adProxy, adListenerAdapter);
        adProxy.setListener(listenerWrapper);
    }

    public AdLoadManager(Context context, String positionID, ViewGroup bannerContainer,
                         EmptyCallback adListenerAdapter) {
        AdParam adParam = new AdParam();
        adParam.setContext(context);
        adParam.setPositionId(positionID);
        // Same as the two-argument form, plus a container for banner ads.
        adParam.setBannerContainer(bannerContainer);

        adProxy = ComponentManager.Companion.getInstance().getAdProvider().createAd(adParam);
        listenerWrapper = new AdListenerWrapper(adProxy, adListenerAdapter);
        adProxy.setListener(listenerWrapper);
    }

    public AdLoadManager(AdParam aParam, EmptyCallback adListenerAdapter) {
        adProxy = ComponentManager.Companion.getInstance().getAdProvider().createAd(aParam);
        listenerWrapper = new AdListenerWrapper(adProxy, adListenerAdapter);
        adProxy.setListener(listenerWrapper);
    }
}
