/*
 * Receives integer-keyed loaders as one HashMap per call.
 */
package unnamed;

import java.util.HashMap;

public interface ItemsCallback {
    void onItems(HashMap<Integer, CachedLoader> items);
}
