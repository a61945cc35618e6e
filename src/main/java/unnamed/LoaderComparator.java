/*
 * Orders AdConfig9 items by their ecpm values for sorting, handing the numeric comparison to
 * compare2 from DoubleComparator. The raw compare casts both arguments and delegates to
 * compareItems.
 */
package unnamed;

import java.util.Comparator;

public class LoaderComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object o, Object o1) {
        long startTime = System.currentTimeMillis();
        // Class.cast throws ClassCastException if either argument is not an AdConfig9.
        int returnValue = compareItems(AdConfig9.class.cast(o), AdConfig9.class.cast(o1));
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053718622L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnValue;
    }

    public int compareItems(AdConfig9 item0, AdConfig9 item1) {
        long startTime = System.currentTimeMillis();
        // Both ecpm fields are read before the identity check, so a null item throws
        // NullPointerException even when both arguments are the same reference.
        double item0pri = item0.ecpm;
        double item1pri = item1.ecpm;
        // The same reference compares as equal without consulting compare2.
        if (item0 == item1) {
            long endTime = System.currentTimeMillis();
            long __time = endTime - startTime;
            if (__time > 1715053718622L) {
                System.out.println(__time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return 0;
        }
        int returnValue = compare2(item0pri, item1pri);
        long endTime = System.currentTimeMillis();
        long __time = endTime - startTime;
        if (__time > 1715053718622L) {
            System.out.println(__time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnValue;
    }
}
