// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** A splash ad with a plain view; the app shows the view itself. */
public class CSJSplashAd {
    private final View splashView;
    public int interactionType = 3;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private SplashAdListener splashAdListener;
    private SplashClickEyeListener clickEyeListener;

    public CSJSplashAd(Context context) {
        splashView = new FrameLayout(context);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public View getSplashView() {
        return splashView;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        splashAdListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * Does nothing here, while the real SDK shows the shrunken click-eye view in the container.
     */
    public void showSplashClickEyeView(ViewGroup container) {
    }

    /** Puts the splash view into the container and tells the listener it shows. */
    public void showSplashView(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (splashView.getParent() instanceof ViewGroup) {
            ((ViewGroup) splashView.getParent()).removeView(splashView);
        }
        container.addView(splashView);
        if (splashAdListener != null) {
            splashAdListener.onSplashAdShow(this);
        }
    }

    /** The click-eye size (dp) the request asked for; the stand-in's requests ask for none. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }
}
