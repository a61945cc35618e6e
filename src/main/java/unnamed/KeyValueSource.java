/*
 * Contract for turning a query string into a string-to-string map.
 */
package unnamed;

import java.util.Map;

public interface KeyValueSource {
    Map<String, String> parseQuery(String query);
}
