package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 23: the style-11 layout with the given marquee style ({@link MarqueeNativeAdView}). */
public class NativeAdViewStyle23 extends MarqueeNativeAdView {
    public NativeAdViewStyle23(Context context, ViewGroup parent, int marqueeStyle) {
        // The marquee style is passed on unchanged; 0 gives style 11's plain marquee.
        super(context, parent, marqueeStyle);
    }
}
