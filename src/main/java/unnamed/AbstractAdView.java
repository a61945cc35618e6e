/*
 * After the base class binds an ad, this shows the close view and makes clicking it tear the ad
 * down. The teardown detaches the ad's root view, and also its parent container when that
 * container's class name matches one of several names. It then tells the ad's listener the ad
 * closed and reports the click to Sensors Data auto-tracking.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class AbstractAdView extends NativeAdRender {
    public AbstractAdView(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public void setNativeDate(BaseAdView<?> ad) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(ad);
        View closeView = getCloseView();
        // If either the ad or the close view is null, nothing is wired and the close view keeps
        // whatever visibility it already had.
        if (null != ad && null != closeView) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(view -> handleAdClick(ad, view));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719105L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void handleAdClick(BaseAdView ad, View view) {
        long startTime = System.currentTimeMillis();
        // The parent is read before rootView is detached below, since after detaching there would
        // be no parent left to inspect.
        ViewGroup adContainer = (ViewGroup) rootView.getParent();

        if (adContainer != null) {
            try {
                String parentClassName = adContainer.getClass().getName();
                // The container is removed only when its runtime class name equals one of four
                // names produced by StringDecoder. Any exception here is swallowed so the close
                // still goes ahead.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentClassName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentClassName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentClassName)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(parentClassName)) {
                    ViewUtils2.removeFromParent(adContainer);
                }
            } catch (Exception e) {
            }
        }

        try {
            // Detaching the root view is also guarded so a failure cannot stop the close callback
            // and tracking that follow.
            ViewUtils2.removeFromParent(rootView);
        } catch (Exception e) {
        }

        // The close is reported only after the views are removed. A null listener simply skips the
        // callback.
        AdListener4 listener = ad.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053719105L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
