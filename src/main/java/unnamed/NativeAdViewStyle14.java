package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 14: the style-14 layout ({@link NewsAdView2}). */
public class NativeAdViewStyle14 extends NewsAdView2 {
    public NativeAdViewStyle14(Context context, ViewGroup parent) {
        // Adds nothing; layout and views come wholly from NewsAdView2.
        super(context, parent);
    }
}
