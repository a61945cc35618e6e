package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The best and the second-best bidding loaders of a chain. */
public class BidCandidates {
    /**
     * Set directly by whoever ranks the chain; nothing here checks their order.
     */
    public AdLoader primary;
    public AdLoader secondary;
}
