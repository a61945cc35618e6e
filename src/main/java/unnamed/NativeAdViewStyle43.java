package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 43: shown with the style-19 layout and views ({@link NativeAdStyle19View}). */
public class NativeAdViewStyle43 extends NativeAdStyle19View {
    public NativeAdViewStyle43(Context context, ViewGroup parent) {
        // Adds nothing; layout and views come wholly from NativeAdStyle19View.
        super(context, parent);
    }
}
