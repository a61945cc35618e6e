/*
 * Holds one ad slot's settings: an eCPM value, a unit id, a source name, a numeric type code and a
 * priority. One constructor copies them from an AdLoader, mapping its type flags to codes 1–3 with
 * 0 as the fallback. The other takes them from an AdSlotConfig plus an explicit type and priority.
 * The isType predicates compare the stored code, and describeType checks them in the order one,
 * two, three, zero and returns the decoded label of the first match. adType is the only field that
 * can change after construction.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig9 {

    /**
     * Values stored in adType; the AdLoader constructor only ever produces these four, while the
     * AdSlotConfig constructor accepts any int.
     */
    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public final double ecpm;
    public final String unitId;
    public final String sourceName;
    /**
     * Not final, so it can be reassigned after construction; every isType method and describeType
     * read its current value.
     */
    public int adType;
    public final int priority;

    public AdConfig9(AdLoader adLoader) {
        this.ecpm = adLoader.getEcpm();
        this.unitId = adLoader.getUnitId();
        this.sourceName = adLoader.getSourceName();

        // The flags are tested in this order, so a loader reporting more than one type gets the
        // first match: one wins over two, and two over three.
        if (adLoader.isTypeOne()) {
            adType = TYPE_ONE;
        } else if (adLoader.isTypeTwo()) {
            adType = TYPE_TWO;
        } else if (adLoader.isTypeThree()) {
            adType = TYPE_THREE;
        } else {
            // A loader with none of the three flags falls back to code 0.
            adType = TYPE_ZERO;
        }

        this.priority = adLoader.getPriority();
    }

    public boolean isTypeOne() {
        long start = System.currentTimeMillis();
        // The timing check around the comparison only prints when the elapsed time passes the
        // fixed threshold; the returned result never depends on it.
        boolean result = this.adType == 1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeThree() {
        long start = System.currentTimeMillis();
        boolean result = this.adType == 3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeZero() {
        long start = System.currentTimeMillis();
        boolean result = this.adType == 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isTypeTwo() {
        long start = System.currentTimeMillis();
        boolean result = this.adType == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String describeType() {
        long start = System.currentTimeMillis();
        String sb;
        if (isTypeOne()) {
            sb = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718623L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb;
        }
        if (isTypeTwo()) {
            sb = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718623L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb;
        }
        if (isTypeThree()) {
            sb = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718623L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb;
        }
        if (isTypeZero()) {
            sb = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718623L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return sb;
        }
        // Reached only when adType holds a value outside 0–3, which can come from the AdSlotConfig
        // constructor or a later write to adType.
        sb = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718623L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    public AdConfig9(AdSlotConfig adConfig, int adType, int priority) {
        // The field names cross over: ecpm comes from the weight, unitId from the placement, and
        // sourceName from the config's unit id.
        this.ecpm = adConfig.getWeight();
        this.unitId = adConfig.getPlacement();
        this.sourceName = adConfig.getUnitId();
        this.adType = adType;
        this.priority = priority;
    }
}
