package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** What an ad provider is asked to load and where to show it. */
public class ViewRequest {
    /**
     * Fields start as null or false and are set one by one. Nothing here checks that context, adId
     * or container were set.
     */
    private Context context;
    private String adId;
    private ViewGroup container;
    private boolean autoShow;
    private String extra;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public boolean isAutoShow() {
        return autoShow;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
