/*
 * Orders CachedLoader entries by their loader's eCPM, highest first, for sorting calls that take a
 * raw Comparator.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        long ts = System.currentTimeMillis();
        // The casts throw ClassCastException if the collection holds anything other than
        // CachedLoader.
        int result = compareDescending((CachedLoader) obj1, (CachedLoader) obj2);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareDescending(CachedLoader b1, CachedLoader b2) {
        long ts = System.currentTimeMillis();
        // Double.compare with the arguments swapped gives descending order: 3.0 against 5.0
        // returns a positive value, so 5.0 comes first; NaN ends up ahead of every number.
        double base = b1.loader.getEcpm();
        // higher score sorts first
        int result = Double.compare(b2.loader.getEcpm(), base);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053718633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
