/*
 * Declares a cache of CacheResource objects keyed by string, with get, put and a release method.
 */
package unnamed;

public interface ResourceCache {
    CacheResource get(String key);

    void put(String key, CacheResource resource);

    void release();
}
