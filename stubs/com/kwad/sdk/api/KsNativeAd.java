// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.HashMap;
import java.util.Map;

/** An ad that a test hands in through KsLoadManager.FILLS; its show reports the show to the listener. */
public class KsNativeAd {
    public int ecpm;
    public final Map<String, Object> mediaExtraInfo = new HashMap<>();
    protected AdTemplate adTemplate = new AdTemplate();

    public int getECPM() {
        return ecpm;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public String actionDescription;
    public String adDescription;
    public String adSource;
    public String appIconUrl;
    public String appName;
    public int interactionType;
    public final List<KsImage> imageList = new ArrayList<>();

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        /** True when the app shows its own download dialog. */
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public List<KsImage> getImageList() {
        return imageList;
    }

    public View getVideoView(Context context, KsVideoPlayConfig config) {
        return new FrameLayout(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        KsLoadManager.post(() -> listener.onAdShow(this));
    }
}
