/*
 * Holds a string value and an integer code together with an absolute expiry time in epoch
 * milliseconds.
 */
package unnamed;

public class CachedValue {

    public String value;
    public int code;
    public long expiresAt;

    public CachedValue(String value, int code) {
        this.value = value;
        this.code = code;
        // Expiry is 24 hours after construction: 1000 * 60 * 60 * 24 = 86,400,000 ms added to the
        // current time.
        this.expiresAt = System.currentTimeMillis() + 1000 * 60 * 60 * 24;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiresAt +
                '}';
    }
}
