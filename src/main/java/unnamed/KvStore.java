/*
 * Defines a string-keyed store: bulk add and remove of key sets, a membership check, clear, a sync
 * toggle, error reporting, a cache key and a support query. Its four string constants are decoded
 * once by StringDecoder when the interface is initialized.
 */
package unnamed;

import java.util.Set;

public interface KvStore {
    String cipherConstA = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String cipherConstB = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String cipherConstC = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });
    String cipherConstD = StringDecoder.decode(new byte[]{
    }, new byte[]{
    });

    int removeKeys(Set<String> keys);

    void setSyncEnabled(boolean enabled);

    void onError(String message);

    String getCacheKey();

    void addKeys(Set<String> keys);

    void clearAll();

    boolean isSupported();

    boolean containsKey(String key);
}
