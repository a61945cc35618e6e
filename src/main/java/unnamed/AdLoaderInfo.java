package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** What a loader shows of itself in the cache listing and the controllers' logs: its source's placement key and a short description. */
public class AdLoaderInfo {
    private final AdLoader loader;

    public AdLoaderInfo(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * A loader without a source gives an empty key instead of null, so the listing can always
     * print it.
     */
    public String getPlacementKey() {
        BaseAdLoader source = loader.getAdSource();
        return source != null ? source.getPlacementKey() : "";
    }

    public String describe() {
        return loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm();
    }
}
