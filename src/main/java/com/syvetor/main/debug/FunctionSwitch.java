package com.syvetor.main.debug;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.AppHelper;
import unnamed.FeatureFlags;

/**
 * Debug panel switches of the app's functions (log, ad kinds, preload).
 */
public final class FunctionSwitch {

    private FunctionSwitch() {
    }

    public static DebugModel createDebugModel() {
        // Built on the application, not an activity, so the page can be made without one. Each
        // switch reads its start state from FeatureFlags and writes changes back to it.
        return DebugModel.newDebugModel(AppHelper.getApplication(), "Functions")
                .appendItem(DebugItems.switchItem("Log", FeatureFlags::isLogEnabled, FeatureFlags::setLogEnabled))
                .appendItem(DebugItems.switchItem("Splash ads", FeatureFlags::isSplashEnabled, FeatureFlags::setSplashEnabled))
                .appendItem(DebugItems.switchItem("Banner ads", FeatureFlags::isBannerEnabled, FeatureFlags::setBannerEnabled))
                .appendItem(DebugItems.switchItem("Interstitial ads", FeatureFlags::isInterstitialEnabled, FeatureFlags::setInterstitialEnabled))
                .appendItem(DebugItems.switchItem("Video ads", FeatureFlags::isVideoEnabled, FeatureFlags::setVideoEnabled))
                .appendItem(DebugItems.switchItem("Reward ads", FeatureFlags::isRewardEnabled, FeatureFlags::setRewardEnabled))
                .appendItem(DebugItems.switchItem("Preload", FeatureFlags::isPreloadEnabled, FeatureFlags::setPreloadEnabled));
    }
}
