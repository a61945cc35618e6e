package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 49: shown with the style-19 layout and views ({@link NativeAdStyle19View}). */
public class NativeAdViewStyle49 extends NativeAdStyle19View {
    public NativeAdViewStyle49(Context context, ViewGroup parent) {
        // Adds nothing to style 19; only the class type tells style 49 apart.
        super(context, parent);
    }
}
