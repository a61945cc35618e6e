package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 11: shown with the style-19 layout and views ({@link NativeAdStyle19View}). */
public class NativeAdViewStyle11 extends NativeAdStyle19View {
    public NativeAdViewStyle11(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
