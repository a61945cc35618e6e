package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** A native ad render whose banner area shows its images through an {@link AdImageRenderer}. */
public abstract class BannerRender extends NativeAdRender {
    private AdImageRenderer imageRenderer;

    public BannerRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public void setImageRenderer(AdImageRenderer imageRenderer) {
        this.imageRenderer = imageRenderer;
    }

    public AdImageRenderer getImageRenderer() {
        return imageRenderer;
    }
}
