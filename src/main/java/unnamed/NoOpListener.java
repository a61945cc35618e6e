/*
 * Supplies an AdListener6 whose parameters are always an empty, read-only map.
 */
package unnamed;

public class NoOpListener implements AdListener6 {
    @Override
    public java.util.Map<String, String> getParams() {
        return java.util.Collections.emptyMap();
    }
}
