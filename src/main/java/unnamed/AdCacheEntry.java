/*
 * Pairs an AdPositionConfig with the wall-clock time it was wrapped, keyed by the config's
 * description; create is the only way to build one, and it refuses configs that have no usable
 * key.
 */
package unnamed;

import android.text.TextUtils;

public class AdCacheEntry {
    private final String key;
    /**
     * Public and final, so callers read the wrapped config directly; only the key and the creation
     * time have accessors.
     */
    public final AdPositionConfig source;
    private final long createdAt;

    /**
     * The key is read from the description once here, so getKey keeps returning that value even if
     * the config's description changes later.
     */
    private AdCacheEntry(AdPositionConfig config, long createdAt) {
        this.createdAt = createdAt;
        this.key = config.getDescription();
        this.source = config;
    }

    /**
     * Returns null rather than throwing when config is null or its description is null or empty
     * (TextUtils.isEmpty covers both), so every caller must null-check the result.
     */
    public static AdCacheEntry create(AdPositionConfig config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime)>1715053718809L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (TextUtils.isEmpty(config.getDescription())) {
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime)>1715053718809L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The timestamp is taken only after validation passes, in milliseconds since the epoch.
        AdCacheEntry entry = new AdCacheEntry(config, System.currentTimeMillis());

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718809L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long createdAt=this.createdAt;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718809L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createdAt;
    }

    public String getKey() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718809L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
