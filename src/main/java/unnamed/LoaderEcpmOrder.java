/*
 * Wraps an AdLoader so that sorting in natural order puts the highest ECPM first. compareTo casts
 * the other object and delegates to compareEcpm, and toString joins the loader's platform,
 * position id, ad type, source width and state. Each method also measures its own run time and
 * prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderEcpmOrder implements Comparable {

    public final AdLoader loader;

    public LoaderEcpmOrder(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * @see java.lang.Comparable
     */
    @Override
    public int compareTo(Object o) {
        long beginTime = System.currentTimeMillis();
        // Throws ClassCastException if given anything other than a LoaderEcpmOrder.
        LoaderEcpmOrder container = (LoaderEcpmOrder) o;
        int retVal = compareEcpm(container);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718901L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * <p>
     * 比较ECPM大小，ECPM高的排在前面；相等时返回1。
     * </p>
     */
    public int compareEcpm(LoaderEcpmOrder container) {
        long beginTime = System.currentTimeMillis();

        // Identity check on the wrapped loader, not equals; only the same instance compares as 0.
        if (loader == container.loader) {
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1715053718901L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        double v1 = loader.getEcpm();
        double v2 = container.loader.getEcpm();
        // Higher ECPM returns -1 so it sorts earlier: 5.0 against 3.0 gives -1, and 3.0 against
        // 5.0 gives 1.
        if (v1 > v2) {
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1715053718901L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (v1 < v2) {
            long endTime = System.currentTimeMillis();
            if (endTime - beginTime > 1715053718901L) {
                System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718901L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Equal ECPM from two distinct loaders yields 1, never 0.
        return 1;
    }

    @Override
    public String toString() {
        long beginTime = System.currentTimeMillis();
        // Reads loader.sourceMeasure directly, so it must be non-null when this is called.
        String retStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPlatform()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.sourceMeasure.getWidth()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState() + '}';
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718901L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retStr;
    }
}
