/*
 * Compares two doubles, returning -1 only when the first is strictly larger and 1 in every other
 * case, equal inputs included.
 */
package unnamed;

public class DoubleComparator {
    public int compare2(double d1, double d2) {
        long yx = System.currentTimeMillis();
        // Equality is tested on raw bits, so NaN matches NaN; for example compare2(2.0, 1.0) gives
        // -1, while compare2(1.0, 2.0) gives 1.
        if(Double.doubleToLongBits(d1) == Double.doubleToLongBits(d2)) {
            long yy = System.currentTimeMillis();
            if (yy - yx > 1715053718622L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return 1;
        }else {
            int dx = d1>d2?-1:1;
            long yy = System.currentTimeMillis();
            if (yy - yx > 1715053718622L) System.out.println(yy - yx + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return dx;
        }
    }
}
