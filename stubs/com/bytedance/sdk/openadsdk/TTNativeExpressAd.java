// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/** A template ad: render() reports success with a plain view; a test hands it in through TTAdNative.FILLS. */
public class TTNativeExpressAd {
    private final View adView;
    public int interactionType = 3;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private ExpressAdInteractionListener listener;
    private boolean destroyed;

    public TTNativeExpressAd(Context context) {
        adView = new FrameLayout(context);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public View getExpressAdView() {
        return adView;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    /**
     * Reports the plain view's pixel size, 0 by 0 before layout, while the real SDK reports the
     * rendered template's size in dp.
     */
    public void render() {
        final ExpressAdInteractionListener l = listener;
        if (l != null) {
            TTAdNative.post(() -> l.onRenderSuccess(adView, adView.getWidth(), adView.getHeight()));
        }
    }

    public void showInteractionExpressAd(Activity activity) {
        final ExpressAdInteractionListener l = listener;
        if (l != null) {
            TTAdNative.post(() -> l.onAdShow(adView, interactionType));
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
