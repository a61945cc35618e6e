package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** A chain of bidding loaders for an ad position: the ads bid, and the best price is shown. */
public abstract class BiddingLoader extends AdPositionPresenter {

    /**
     * Adds nothing to the presenter; subclasses supply the bidding itself.
     */
    public BiddingLoader(SyncConfig syncConfig, PositionConfigBean configBean) {
        super(syncConfig, configBean);
    }
}
