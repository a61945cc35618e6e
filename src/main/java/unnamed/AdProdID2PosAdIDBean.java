package unnamed;

/** Which ad position serves a product id. */
public class AdProdID2PosAdIDBean {
    /**
     * These are public fields with no checks, so either may be null.
     */
    public String productID;
    public String positionId;
}
