/*
 * Pairs a final key and value with mutable label, description and tags fields; of is a static
 * shorthand for the constructor.
 */
package unnamed;

import java.util.List;

public class NamedValue {
    public final String key;
    public final String value;

    public String label;
    public String description;

    public List<String> tags;

    public NamedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static NamedValue of(String key, String value) {
        return new NamedValue(key, value);
    }
}
