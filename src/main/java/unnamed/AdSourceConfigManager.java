package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The ad sources' ids by platform, read from {@link AdConfigCache} and kept until reset. */
public final class AdSourceConfigManager {
    private static final AdSourceConfigManager INSTANCE = new AdSourceConfigManager();
    private Map<String, AdSourceIDConfig> configs;

    private AdSourceConfigManager() {
    }

    public static AdSourceConfigManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        INSTANCE.load();
    }

    /** Reads the configs again from the cache. */
    public static void reset() {
        INSTANCE.load();
    }

    public static void clearConfigs() {
        // This takes the instance lock, the same one the synchronized methods hold.
        synchronized (INSTANCE) {
            INSTANCE.configs = null;
        }
    }

    private synchronized void load() {
        configs = AdConfigCache.loadAdSourceIdConfigs();
    }

    public synchronized Map<String, AdSourceIDConfig> getConfigs() {
        // After clearConfigs this loads again. If the cache still gives null, an empty map is
        // returned instead of null.
        if (configs == null) load();
        // The caller gets a copy, so it cannot change the kept map.
        return configs == null ? Collections.emptyMap() : new HashMap<>(configs);
    }

    /** The config of a platform (its name in upper case is the key). */
    public synchronized AdSourceIDConfig getConfig(String platform) {
        if (platform == null) return null;
        // Keys are upper-case names, so "abc" and "ABC" find the same config.
        return getConfigs().get(platform.toUpperCase());
    }
}
