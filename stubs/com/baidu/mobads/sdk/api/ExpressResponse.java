// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

/** A template ad as a test hands it in: render() reports success with a plain view. */
public class ExpressResponse {
    private final View adView;
    public int styleType;
    public String ecpmLevel = "";
    private ExpressInteractionListener listener;

    public ExpressResponse(Context context) {
        adView = new FrameLayout(context);
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public View getExpressAdView() {
        return adView;
    }

    public int getStyleType() {
        return styleType;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public boolean isAdAvailable() {
        return true;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public void render() {
        final ExpressInteractionListener l = listener;
        if (l != null) {
            // Sizes are 0, as the view is never laid out; the SDK reports the rendered size.
            BaiduAds.post(() -> l.onAdRenderSuccess(adView, adView.getWidth(), adView.getHeight()));
        }
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> params) {
    }
}
