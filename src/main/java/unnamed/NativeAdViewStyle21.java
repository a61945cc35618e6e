package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 21: the style-10 layout with the given marquee style ({@link NativeAdViewHolder}). */
public class NativeAdViewStyle21 extends NativeAdViewHolder {
    public NativeAdViewStyle21(Context context, ViewGroup parent, int marqueeStyle) {
        // The marquee style is passed on unchanged; 0 gives style 10's plain marquee.
        super(context, parent, marqueeStyle);
    }
}
