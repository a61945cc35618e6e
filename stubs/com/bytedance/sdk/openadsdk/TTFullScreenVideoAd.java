// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** A full-screen video ad; showing it reports the show (no video plays). */
public class TTFullScreenVideoAd {
    public int interactionType = 3;
    public long expirationTimestamp = Long.MAX_VALUE;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return interactionType;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /**
     * Only onAdShow comes here; the real ad also reports onAdClose when the user closes it.
     */
    public void showFullScreenVideoAd(Activity activity) {
        final FullScreenVideoAdInteractionListener l = listener;
        if (l != null) {
            TTAdNative.post(l::onAdShow);
        }
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        showFullScreenVideoAd(activity);
    }
}
