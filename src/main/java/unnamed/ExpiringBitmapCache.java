/*
 * Wraps another BitmapCache and records, per key, when a put last succeeded. Age is checked lazily
 * inside get: an entry older than the limit is removed from both the delegate and the timestamp
 * map before the delegate is read.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Wrapped cache that drops entries older than a fixed age when they are read.
 */
public class ExpiringBitmapCache implements BitmapCache {

    /**
     * Keys with no timestamp here, such as those whose put returned false, are never expired by
     * get.
     */
    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<String, Long>());

    private final BitmapCache delegate;
    private final long maxAgeMillis;

    public ExpiringBitmapCache(BitmapCache cache, long duration) {
        delegate = cache;
        // The duration is taken in seconds and stored in milliseconds; for example, 60 becomes
        // 60000.
        maxAgeMillis = duration * 1000;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long timestamp = timestamps.get(key);
        if (timestamp != null) {
            long age = System.currentTimeMillis() - timestamp;
            // The test is strictly greater: with a 60000 ms limit, an entry read exactly 60000 ms
            // after its put is still returned.
            if (age > maxAgeMillis) {
                delegate.remove(key);
                timestamps.remove(key);
            }
        }

        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        // Passes the delegate's keys through unchanged, so the result can include entries that
        // have expired but not yet been read.
        return delegate.keys();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean result = delegate.put(key, bitmap);
        if (result) {
            // Only a successful put starts the clock, and putting a key again resets its age.
            timestamps.put(key, System.currentTimeMillis());
        }
        return result;
    }

    @Override
    public Bitmap remove(String s) {
        timestamps.remove(s);
        return delegate.remove(s);
    }
}
