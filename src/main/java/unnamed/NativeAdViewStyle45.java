package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 45: shown with the style-19 layout and views ({@link NativeAdStyle19View}). */
public class NativeAdViewStyle45 extends NativeAdStyle19View {
    public NativeAdViewStyle45(Context context, ViewGroup parent) {
        // Adds nothing; layout and views come wholly from NativeAdStyle19View.
        super(context, parent);
    }
}
