// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

/** An ad that a test hands in through KsLoadManager.FILLS; its show reports the show to the listener. */
public class KsSplashScreenAd {
    public int ecpm;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    protected AdTemplate adTemplate = new AdTemplate();

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String extra);

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    /** A plain view; attaching it reports the start of the show. */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        View view = new FrameLayout(context);
        if (listener != null) {
            KsLoadManager.post(listener::onAdShowStart);
        }
        return view;
    }
}
