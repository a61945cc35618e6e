/*
 * Mutable pair of two strings, a name and a value, each with a getter and a setter. Neither string
 * is validated.
 */
package unnamed;

public class KeyValuePair {
    /**
     * The constructor always overwrites these empty defaults. A null passed to the constructor or
     * a setter is stored as null and later returned as null.
     */
    private String name = "";
    private String value = "";

    /**
     * The first argument becomes the name and the second becomes the value.
     */
    public KeyValuePair(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String name = this.name;
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * The setters and getters are not synchronized, and the fields are not volatile. A pair shared
     * between threads needs outside locking before a value written on one thread is sure to be
     * seen on another.
     */
    public void setName(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.name = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setValue(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        this.value = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = this.value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053719012L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
