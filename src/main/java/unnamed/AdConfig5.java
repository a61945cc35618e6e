/*
 * Immutable holder for an int priority, a double weight and a long timeout, all fixed at
 * construction. Each getter returns its field unchanged.
 */
package unnamed;

public class AdConfig5 {

    private final int priority;

    private final double weight;

    private final long timeout;

    /**
     * The arguments map in order to priority, weight and timeout. There are no range checks, so
     * zero or negative values are stored as given.
     */
    public AdConfig5(int i, double d, long j) {
        this.priority = i;
        this.weight = d;
        this.timeout = j;
    }

    public double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        // The fields are final, so once construction finishes every thread reads the same values
        // and repeated calls never differ.
        double weight = this.weight;
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    public long getTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeout = this.timeout;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeout;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }
}
