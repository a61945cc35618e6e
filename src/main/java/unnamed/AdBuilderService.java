package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Builds the ad view of a slot whose host gives its own banner container (AdSlotController's view listener):
 * the ad shows in that container, inside the parent the SDK hands over.
 */
public class AdBuilderService implements NativeAdView {
    private final Context context;
    private final ViewGroup parent;
    private final ViewGroup banner;

    public AdBuilderService(Context context, ViewGroup parent, ViewGroup banner) {
        this.context = context;
        this.parent = parent;
        this.banner = banner;
    }

    /**
     * Returns itself; this view consists only of the given context, parent and banner.
     */
    public NativeAdView loadBanner() {
        return this;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getRootView() {
        return (T) parent;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return banner;
    }
}
