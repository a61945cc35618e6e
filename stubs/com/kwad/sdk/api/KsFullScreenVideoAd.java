// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

/** An ad that a test hands in through KsLoadManager.FILLS; its show reports the show to the listener. */
public class KsFullScreenVideoAd {
    public int ecpm;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    protected AdTemplate adTemplate = new AdTemplate();

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public boolean adEnable = true;
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    public boolean isAdEnable() {
        return adEnable;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        final FullScreenVideoAdInteractionListener l = listener;
        if (l != null) {
            KsLoadManager.post(l::onVideoPlayStart);
        }
    }
}
