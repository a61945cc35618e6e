package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/** The request of one ad: where it shows, for which placement, and who hears its events. */
public class AdParam {
    private Context context;
    private Activity activity;
    private String placementId;
    private ViewGroup container;
    private ViewGroup bannerContainer;
    private String config;
    private boolean ready;
    private EmptyCallback listener;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        // Setting the activity also sets the context. A later setContext replaces the context
        // while the activity stays.
        this.context = activity;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * setPositionId, setAdId, setSlotId and setAdKey all write placementId. The last call of any
     * of them wins.
     */
    public void setPositionId(String positionId) {
        this.placementId = positionId;
    }

    public void setAdId(String adId) {
        this.placementId = adId;
    }

    public void setSlotId(String slotId) {
        this.placementId = slotId;
    }

    public void setAdKey(String adKey) {
        this.placementId = adKey;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * This reads the field that setBannerContainer writes.
     */
    public ViewGroup getBanner() {
        return bannerContainer;
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public EmptyCallback getListener() {
        return listener;
    }

    public void setListener(EmptyCallback listener) {
        this.listener = listener;
    }
}
