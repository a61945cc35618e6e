package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 10: the style-10 layout with the plain marquee ({@link NativeAdViewHolder}). */
public class NativeAdViewStyle10 extends NativeAdViewHolder {
    public NativeAdViewStyle10(Context context, ViewGroup parent) {
        // Marquee style 0 is the plain marquee of style 10.
        super(context, parent, 0);
    }
}
