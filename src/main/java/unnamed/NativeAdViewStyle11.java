package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 11: the style-11 layout with the plain marquee ({@link MarqueeNativeAdView}). */
public class NativeAdViewStyle11 extends MarqueeNativeAdView {
    public NativeAdViewStyle11(Context context, ViewGroup parent) {
        // Marquee style 0 is the plain marquee of style 11.
        super(context, parent, 0);
    }
}
