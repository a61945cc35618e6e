package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 23: shown with the style-19 layout and views ({@link NativeAdStyle19View}); imageCount is how many images the style shows. */
public class NativeAdViewStyle23 extends NativeAdStyle19View {
    public final int imageCount;

    public NativeAdViewStyle23(Context context, ViewGroup parent, int imageCount) {
        super(context, parent);
        this.imageCount = imageCount;
    }
}
