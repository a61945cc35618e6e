/*
 * Holds one ad placement: an identifier fixed at construction, a mutable weight and an AdWaterfall
 * settings object.
 */
package unnamed;

public class AdPlacement {

    /**
     * These key constants are not used by AdPlacement itself.
     */
    public static final String KEY_PLACEMENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_WEIGHT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public double weight;
    public AdWaterfall settings;
    public final String placementId;

    public AdPlacement(String placementId) {
        this.placementId = placementId;
    }
}
