/*
 * Maps each SDK tag string to an AdVersion in a static table and turns a tag into a VersionConfig
 * holding a version code and name. loadConfig builds its result from ProviderRegistry's channel
 * config and memoises successes in configCache, while createConfig reads the AdVersion's own
 * target code and name and caches nothing. preloadAll calls loadConfig for every registered tag,
 * so its only effect is to warm the cache. Both maps are static and shared by every caller, and
 * the static block fills versionByKey before any method can run.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdConfigManager {

    public static final String SDK_TAG_PRIMARY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String SDK_TAG_SECONDARY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    /**
     * Tag to AdVersion table, written only in the static block below; if two decoded keys were
     * equal, the later put would replace the earlier entry.
     */
    public static final Map<String, AdVersion> versionByKey = new HashMap<>();
    /**
     * Written only by loadConfig after a successful lookup, so it never holds a null value and
     * never holds a tag missing from versionByKey.
     */
    public static final Map<String, VersionConfig> configCache = new HashMap<>();

    static {
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }

    public static void preloadAll() {
        long startTime = System.currentTimeMillis();
        // HashMap key order is unspecified, so the order in which tags are queried can differ from
        // the order they were put in; the returned configs are discarded.
        for (String key : versionByKey.keySet()) {
            loadConfig(key);
        }
        long cost = System.currentTimeMillis() - startTime;
        // Elapsed time is only printed above a threshold that is never reached in practice
        if (cost > 1715053718859L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns null for a tag not in versionByKey or one with no channel config, and neither case
     * is cached, so the next call for that tag repeats the registry query.
     */
    public static VersionConfig loadConfig(String sdkTag) {
        long startTime = System.currentTimeMillis();
        AdVersion version = versionByKey.get(sdkTag);
        if (version == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718859L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }
        // Since only non-null values are stored, this containsKey plus get pair gives the same
        // answer as a single get with a null check.
        if (configCache.containsKey(sdkTag)) {
            VersionConfig cached = configCache.get(sdkTag);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718859L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return cached;
        }
        // Reached only on a cache miss, so once a tag is cached, later changes to the registry's
        // channel config for it are not seen here.
        BindingInfo config = ProviderRegistry.getChannelConfig(sdkTag);
        if (config == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718859L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return null;
        }
        VersionConfig vc = new VersionConfig();
        // The code comes from the binding's type and the name from its methodName; a BindingInfo
        // whose fields are unset yields 0 and null.
        vc.versionCode = config.type;
        vc.versionName = config.methodName;
        configCache.put(sdkTag, vc);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718859L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return vc;
    }

    @NonNull
    public static VersionConfig createConfig(String sdkTag) {
        long startTime = System.currentTimeMillis();
        VersionConfig vc = new VersionConfig();
        AdVersion version = versionByKey.get(sdkTag);
        if (version == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718859L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return vc;
        }
        // Unlike loadConfig, the values come from the AdVersion itself, so both methods can return
        // different configs for the same tag.
        vc.versionCode = version.getTargetCode();
        vc.versionName = version.getTargetName();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718859L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return vc;
    }

    /**
     * Mutable holder with public fields; each getter simply returns the current field value.
     */
    public static final class VersionConfig {
        public String versionName;
        public int versionCode;

        public String getVersionName() {
            long startTime = System.currentTimeMillis();
            String result = versionName;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718858L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return result;
        }

        public int getVersionCode() {
            long startTime = System.currentTimeMillis();
            int result = versionCode;
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718858L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return result;
        }
    }
}
