/*
 * Keeps a process-wide table of per-platform credentials (app key, secure key, partner, id),
 * loaded once from an MMKV store when the single instance is built. Four lookup methods read that
 * table. Each lookup builds its map key by joining platform and platform type, and falls back to
 * the caller's default when the table, the entry or the wanted field is missing or empty. update
 * swaps the in-memory table and writes it back as JSON to the same store, so a later instance
 * starts from it. Every method times itself and prints the elapsed milliseconds only when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class ContentPlatformKeyStore {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built store to other
     * threads.
     */
    private static volatile ContentPlatformKeyStore instance;
    /**
     * Declared first because the next field reads from it, and Java runs field initializers in
     * declaration order.
     */
    private final MMKV mmkv = MmkvFactory.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Parsed once per instance: fastjson reads the stored JSON into a map typed by Gson's
     * TypeToken, and the getters tolerate this field being null.
     */
    private Map<String, ContentPlatformKey> platformKeys = (Map) JSON.parseObject(this.mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{})),
            new TypeToken<Map<String, ContentPlatformKey>>() {
            }.getType());

    private ContentPlatformKeyStore() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a store and reading storage twice.
     */
    public static ContentPlatformKeyStore getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ContentPlatformKeyStore.class) {
                if (instance == null) {
                    instance = new ContentPlatformKeyStore();
                }
            }
        }
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725613L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String platformType, String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey key = null;
        Map<String, ContentPlatformKey> map = this.platformKeys;
        // The key is plain concatenation with no separator: platform "x" and type "y" look up
        // "xy", so any split that joins to the same string reaches the same entry.
        ContentPlatformKey contentPlatformKey = map == null ? null : map.get(platform + platformType);
        key = contentPlatformKey;
        // TextUtils.isEmpty treats both null and "" as missing, so an entry whose app key is blank
        // still yields defaultValue.
        if (key != null && !TextUtils.isEmpty(key.appKey)) {
            String appKey = key.appKey;
            long ms = System.currentTimeMillis() - start;
            if (ms > 1715053725613L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appKey;
        }
        long ms2 = System.currentTimeMillis() - start;
        if (ms2 > 1715053725613L) {
            System.out.println(ms2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String platformType, String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey key = null;
        Map<String, ContentPlatformKey> map = this.platformKeys;
        // Same lookup and fallback rule as getAppKey; only the field read differs.
        ContentPlatformKey contentPlatformKey = map == null ? null : map.get(platform + platformType);
        key = contentPlatformKey;
        if (key != null && !TextUtils.isEmpty(key.appSecureKey)) {
            String appSecureKey = key.appSecureKey;
            long ms = System.currentTimeMillis() - start;
            if (ms > 1715053725613L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appSecureKey;
        }
        long ms2 = System.currentTimeMillis() - start;
        if (ms2 > 1715053725613L) {
            System.out.println(ms2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String platformType, String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey key = null;
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = map == null ? null : map.get(platform + platformType);
        key = contentPlatformKey;
        // An empty partner value falls through to defaultValue just like a missing entry.
        if (key != null && !TextUtils.isEmpty(key.appPartner)) {
            String appPartner = key.appPartner;
            long ms = System.currentTimeMillis() - start;
            if (ms > 1715053725613L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appPartner;
        }
        long ms2 = System.currentTimeMillis() - start;
        if (ms2 > 1715053725613L) {
            System.out.println(ms2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String platformType, String defaultValue) {
        long start = System.currentTimeMillis();
        ContentPlatformKey key = null;
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = map == null ? null : map.get(platform + platformType);
        key = contentPlatformKey;
        // A null map, an absent entry and an empty id all lead to the same defaultValue return
        // below.
        if (key != null && !TextUtils.isEmpty(key.appId)) {
            String appId = key.appId;
            long ms = System.currentTimeMillis() - start;
            if (ms > 1715053725613L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appId;
        }
        long ms2 = System.currentTimeMillis() - start;
        if (ms2 > 1715053725613L) {
            System.out.println(ms2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultValue;
    }

    // Replaces the keys in memory and persists them as JSON.
    public void update(Map<String, ContentPlatformKey> list) {
        long start = System.currentTimeMillis();
        // Stores the caller's map reference itself, so later changes the caller makes to it show
        // up in lookups but reach storage only on the next update.
        this.platformKeys = list;
        // Written after the swap, so lookups in this process already use the new table while the
        // write runs.
        this.mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(list));
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725613L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
