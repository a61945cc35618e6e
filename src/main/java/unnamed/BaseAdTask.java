package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A chain that shows an ad position's loaded ads; a used-up loader is swapped for another ready one. */
public abstract class BaseAdTask extends AdPositionPresenter {
    public AdDisplayToken loadRootItem;

    public BaseAdTask(SyncConfig context, PositionConfigBean configBean) {
        super(context, configBean);
    }

    /** Another loader of the chain that is ready and not yet shown (a cached one when asked). */
    public AdLoader findReplacementLoader(boolean cached) {
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.isReady() && !loader.isShown() && !loader.isExpired() && loader.isCache() == cached) {
                return loader;
            }
        }
        return null;
    }
}
