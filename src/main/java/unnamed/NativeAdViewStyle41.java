package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 41: shown with the style-19 layout and views ({@link NativeAdStyle19View}). */
public class NativeAdViewStyle41 extends NativeAdStyle19View {
    public NativeAdViewStyle41(Context context, ViewGroup parent) {
        // Adds nothing; layout and views come wholly from NativeAdStyle19View.
        super(context, parent);
    }
}
