// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

/** An ad that a test hands in through KsLoadManager.FILLS; its show reports the show to the listener. */
public class KsInterstitialAd {
    public int ecpm;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    protected AdTemplate adTemplate = new AdTemplate();

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        final AdInteractionListener l = listener;
        if (l != null) {
            KsLoadManager.post(l::onAdShow);
        }
    }
}
