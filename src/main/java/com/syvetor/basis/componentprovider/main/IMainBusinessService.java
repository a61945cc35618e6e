package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AdSlot;
import unnamed.CompletionCallback;
import unnamed.ComponentHost;
import unnamed.MediaInfo;
import unnamed.ResultCallback4;
import unnamed.ResultInfo;

/**
 * The app's main business hooks that the host part calls: start (SDKs, video player), activity and app life
 * cycle, the main page's target fragment, permissions, remote settings and debug panel.
 */
public interface IMainBusinessService extends IProvider {

    /** Receives the fragment that {@link #openTarget} resolves. */
    interface FragmentCallback {
        void onFragment(LayoutBaseFragment fragment);
    }

    void init(Context context);

    void initSdks();

    void initVideoPlayer();

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void onAppStopped(Activity activity);

    void onForeground();

    void onBackgrounded();

    /**
     * The resolved fragment arrives through the callback, not as a return value.
     */
    void openTarget(Activity activity, AdConfig responseData, FragmentCallback fragmentCallback);

    void requestPermission(ResultInfo resultInfo);

    void setupStatusBar(Activity activity);

    void reportPageStart(ComponentHost host);

    void reportPageEnd(ComponentHost host);

    String getStartupTag();

    void showDialog(Activity activity, Runnable okRunnable, Runnable cancelRunnable);

    void onMediaInfo(MediaInfo mediaInfo);

    boolean isDebugEnabled();

    void runWhenReady(Activity context, Runnable action);

    DebugModel getDebugModel();

    boolean isLoggedInChannel();

    boolean isOfflineFlag();

    boolean isOverlayAllowed();

    boolean isSpecialChannel();

    boolean isBlockedByPrivacy(String token);

    void readPendingUrl(Activity activity, Intent intent);

    boolean scheduleJumpToInnerBuy();

    boolean isEnabledFlag();

    boolean isNewUserFlag();

    boolean allowFirstRun();

    void onDeferredNotice(JSONObject object);

    void applyRemoteSettings(JSONObject object);

    void applyUserGroupConfig(JSONObject object);

    boolean isDebugPanelEnabled();

    void setFlagEnabled(boolean flagEnabled);

    /**
     * Boxed Boolean so that null can mean no switch; ConfigServices passes it on as is.
     */
    Boolean checkWeakMode();

    LayoutBaseFragment getCustomView(AdConfig responseData);

    /**
     * Boxed Boolean so that null can mean no answer; ConfigServices passes it on as is.
     */
    Boolean checkChannelEligibility();

    AdSlot getSlot();

    /**
     * May return null; AdServices checks for that before calling it.
     */
    ResultCallback4<Boolean> getResultCallback();

    void refreshState();

    CompletionCallback getPendingCallback();

    /** The app came to the foreground. */
    default void onAppForeground() {
        // These defaults forward to onForeground and onBackgrounded, so an implementation needs
        // only those two.
        onForeground();
    }

    /** The app went to the background. */
    default void onAppBackground() {
        onBackgrounded();
    }

    default void onForegroundRefresh() {
        refreshState();
    }

    /**
     * Both refresh hooks do the same thing: call refreshState.
     */
    default void onBackgroundRefresh() {
        refreshState();
    }

    /** Whether the return-to-app navigation is held back (privacy not agreed). */
    default boolean isNavigationSuppressed() {
        // Asks with a null token.
        return isBlockedByPrivacy(null);
    }
}
