/*
 * A KeyValueSource whose parseQuery ignores the url and returns a new empty map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeaderProvider implements KeyValueSource {
    @Override
    public Map<String, String> parseQuery(String url) {
        return new HashMap<>();
    }
}
