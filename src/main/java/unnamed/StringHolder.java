/*
 * Mutable wrapper for a single string; of creates one with value already set.
 */
package unnamed;

public class StringHolder {
    public String value;

    public static StringHolder of(String value) {
        StringHolder data = new StringHolder();
        data.value = value;
        return data;
    }
}
