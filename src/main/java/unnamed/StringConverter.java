/*
 * Converter2 that returns each value cast to String, so non-String values throw
 * ClassCastException.
 */
package unnamed;

import java.util.Date;

public class StringConverter implements Converter2 {
    public StringConverter(String key) {
        new Date();
    }

    @Override
    public String convert(Object value) {
        return (String) value;
    }
}
