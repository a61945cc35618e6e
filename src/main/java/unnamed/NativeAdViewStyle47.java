package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 47: shown with the style-19 layout and views ({@link NativeAdStyle19View}). */
public class NativeAdViewStyle47 extends NativeAdStyle19View {
    public NativeAdViewStyle47(Context context, ViewGroup parent) {
        // Adds nothing; layout and views come wholly from NativeAdStyle19View.
        super(context, parent);
    }
}
