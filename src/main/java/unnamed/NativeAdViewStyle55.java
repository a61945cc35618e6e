package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 55: shown with the style-19 layout and views ({@link NativeAdStyle19View}). */
public class NativeAdViewStyle55 extends NativeAdStyle19View {
    public NativeAdViewStyle55(Context context, ViewGroup parent) {
        // Adds nothing to style 19; only the class type tells style 55 apart.
        super(context, parent);
    }
}
