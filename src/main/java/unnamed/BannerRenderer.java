package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** A native ad render for banner and interstitial styles, whose images show through an {@link AdImageRenderer}. */
public abstract class BannerRenderer extends NativeAdRender {
    private AdImageRenderer imageRenderer;

    public BannerRenderer(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setListener(AdImageRenderer imageRenderer) {
        this.imageRenderer = imageRenderer;
    }

    public AdImageRenderer getImageRenderer() {
        return imageRenderer;
    }

    public void setNativeDate(BaseNativeAdWrapper<?> data) {
        if (data instanceof BaseAdView) {
            setNativeDate((BaseAdView<?>) data);
        }
    }
}
