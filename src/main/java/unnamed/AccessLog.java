package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** When each file of a file store was last used. */
public class AccessLog {
    private final Map<String, Long> lastAccess = Collections.synchronizedMap(new HashMap<>());

    public void touch(String key) {
        lastAccess.put(key, System.currentTimeMillis());
    }

    public Long getLastAccess(String key) {
        return lastAccess.get(key);
    }

    public void remove(String key) {
        lastAccess.remove(key);
    }
}
