package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 1: the style-1 layout ({@link NativeAdLayout}). */
public class NativeAdViewStyle1 extends NativeAdLayout {
    public NativeAdViewStyle1(Context context, ViewGroup parent) {
        // Adds nothing; layout and views come wholly from NativeAdLayout.
        super(context, parent);
    }
}
