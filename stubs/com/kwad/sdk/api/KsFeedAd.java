// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

/** An ad that a test hands in through KsLoadManager.FILLS; its show reports the show to the listener. */
public class KsFeedAd {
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

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setVideoSoundEnable(boolean enable) {
    }

    /** A plain view; handing it out reports the show. */
    public View getFeedView(Context context) {
        final AdInteractionListener l = listener;
        if (l != null) {
            KsLoadManager.post(l::onAdShow);
        }
        return new FrameLayout(context);
    }
}
