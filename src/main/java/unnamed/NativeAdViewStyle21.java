package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 21: shown with the style-19 layout and views ({@link NativeAdStyle19View}); imageCount is how many images the style shows. */
public class NativeAdViewStyle21 extends NativeAdStyle19View {
    public final int imageCount;

    public NativeAdViewStyle21(Context context, ViewGroup parent, int imageCount) {
        super(context, parent);
        this.imageCount = imageCount;
    }
}
