package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 44: shown with the style-19 layout and views ({@link NativeAdStyle19View}). */
public class NativeAdViewStyle44 extends NativeAdStyle19View {
    public NativeAdViewStyle44(Context context, ViewGroup parent) {
        // Adds nothing; layout and views come wholly from NativeAdStyle19View.
        super(context, parent);
    }
}
