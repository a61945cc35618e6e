/*
 * Orders ad loaders by price, lowest first, for use as a raw Comparator. compare casts both
 * arguments and hands them to compareLoaders, which treats a null loader as having price -1.0 and
 * passes the two prices to Double.compare. Each method times its own body and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        long _enter = System.currentTimeMillis();
        // An argument that is not an AdLoader throws ClassCastException here, before any
        // comparison.
        int i = compareLoaders((AdLoader) obj, (AdLoader) obj2);
        long _leave = System.currentTimeMillis();
        long _duration = _leave - _enter;
        if (_duration > 1715053718622L)
            System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;

    }

    public int compareLoaders(AdLoader adLoader, AdLoader adLoader2) {
        long _enter = System.currentTimeMillis();
        double priceA = adLoader != null ? adLoader.getPrice() : -1.0d;
        double priceB = adLoader2 != null ? adLoader2.getPrice() : -1.0d;
        // The same reference, or two nulls, counts as equal without comparing prices.
        if (adLoader == adLoader2) {
            long _leave = System.currentTimeMillis();
            long _duration = _leave - _enter;
            if (_duration > 1715053718622L)
                System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // For example, prices 2.5 and 1.0 give a positive result, so the 1.0 loader sorts first.
        int i = compareDoubles(priceA, priceB);
        long _leave = System.currentTimeMillis();
        long _duration = _leave - _enter;
        if (_duration > 1715053718622L)
            System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;

    }

    private static int compareDoubles(double a, double b) {
        return Double.compare(a, b);
    }
}
