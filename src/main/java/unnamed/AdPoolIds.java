package unnamed;

/** The ids of the ad pools that a position may take a loaded ad from. */
public interface AdPoolIds {
    String getCachePoolId();

    String getSharedPoolId();

    String getBidPoolId();

    String getBottomPoolId();

    String getLogTag();

    /**
     * The bid pool takes this type as its decimal string.
     */
    int getAdType();
}
