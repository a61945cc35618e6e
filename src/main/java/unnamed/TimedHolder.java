/*
 * Mutable pair of an int and a value of type T. Public fields come with getters and setters that
 * read and write them directly.
 */
package unnamed;

public class TimedHolder<T> {
    /**
     * Public, so callers can write it without setNumber. getNumber still sees the change because
     * it just returns the field.
     */
    public int numberPair;
    public T data;

    public int getNumber() {
        long debugTtemp = System.currentTimeMillis();
        int temp = numberPair;
        long elapsed = System.currentTimeMillis() - debugTtemp;
        if (elapsed > 1715053719281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Leaves numberPair at 0 and data at null.
     */
    public TimedHolder() {
    }

    /**
     * Delegates to the two-argument form with null data, so new TimedHolder<>(5) holds 5 and null.
     */
    public TimedHolder(int number) {
        this(number, null);
    }

    public TimedHolder(int number, T data) {
        this.numberPair = number;
        this.data = data;
    }

    public void setNumber(int number) {
        long debugTtemp = System.currentTimeMillis();
        this.numberPair = number;
        long elapsed = System.currentTimeMillis() - debugTtemp;
        if (elapsed > 1715053719281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Accepts null, in which case getItem returns null.
     */
    public void setItem(T data) {
        long debugTtemp = System.currentTimeMillis();
        this.data = data;
        long elapsed = System.currentTimeMillis() - debugTtemp;
        if (elapsed > 1715053719281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public T getItem() {
        long debugTtemp = System.currentTimeMillis();
        T temp = data;
        long elapsed = System.currentTimeMillis() - debugTtemp;
        if (elapsed > 1715053719281L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }
}
