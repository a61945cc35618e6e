/*
 * Sets a positive ratio on a RatioLayout container before handing the loaded ad to
 * AdImageRenderer, and times the whole call.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioViewBinder extends AdImageRenderer {
    
    public RatioViewBinder(RatioLayout view) {
        super(view);
    }
    
    @Override
    public void onNativeAdLoaded(BaseAdView<?> baseAdView) {
        long time = System.currentTimeMillis();
        float ratio = this.ratio;
        // A ratio of zero or less, or a container that is not a RatioLayout, leaves the container
        // unchanged.
        if (ratio > 0.0F) {
            ViewGroup container = this.container;
            if (container instanceof RatioLayout) {
                ((RatioLayout) container).setRatio(ratio);
            }
        }
        super.onNativeAdLoaded(baseAdView);
        long costTime = System.currentTimeMillis() - time;
        // The elapsed time is printed only when it exceeds this fixed threshold.
        if (costTime > 1715053719103L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
