/*
 * Holds a string key, value, int level and millisecond deadline; isValid is true only while
 * expiresAt is after System.currentTimeMillis().
 */
package unnamed;

public class ExpiringEntry {

    public ExpiringEntry(String key) {
        this.key = key;
    }

    /**
     * Setting 0 makes isValid false for any real clock; new entries also start invalid.
     */
    public void expire() {
        this.expiresAt = 0;
    }

    public void setExpiresAt(long value) {
        this.expiresAt = value;
    }

    public boolean isValid() {
        return this.expiresAt > System.currentTimeMillis();
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String value;

    public int level;

    public long expiresAt;

    public String key;
}
