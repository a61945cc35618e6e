/*
 * Implements ResourceCache with no storage: get returns null and put and release do nothing.
 */
package unnamed;

public class MemoryStore implements ResourceCache {
    @Override
    public CacheResource get(String key) {
        return null;
    }

    @Override
    public void put(String key, CacheResource drawable) {

    }

    @Override
    public void release() {

    }
}
