/*
 * Holds an ad configuration: two global flags and a list of per-position entries, each convertible
 * into a PositionConfigHolder. toAdPosition hands the entry's own PositionConfigBean to the holder
 * and writes the entry's positionType into that same bean, so the bean is shared and changed in
 * place rather than copied.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdConfig2 {
    public boolean enabled;
    public boolean forceShow;
    /**
     * One entry per ad position; each entry carries its own type, ad id list and position bean.
     */
    public List<PositionItem> positions;

    public static class PositionItem {
        public int positionType;
        public List<String> adIds;
        public PositionConfigBean positionConfig;

        /**
         * Wraps positionConfig in a new holder, stamps this entry's positionType onto the bean,
         * and records the caller's presetCacheEnabled flag; positionConfig must be non-null or the
         * setAdPositionType call throws NullPointerException.
         */
        public PositionConfigHolder toAdPosition(boolean presetCacheEnabled) {
            long startTime = System.currentTimeMillis();
            PositionConfigHolder adPosition = new PositionConfigHolder();
            adPosition.setPositionConfig(positionConfig);
            positionConfig.setAdPositionType(this.positionType);
            adPosition.presetCacheEnabled = presetCacheEnabled;
            long endTime = System.currentTimeMillis();
            // Prints the elapsed milliseconds only when they exceed the fixed constant; the
            // returned holder is the same either way.
            if ((endTime - startTime) > 1715053718655L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adPosition;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // Joins the bean, type and id list between decoded pieces; string concatenation
            // renders null fields as "null" instead of failing.
            String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adIds +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718655L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
