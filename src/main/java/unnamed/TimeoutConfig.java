/*
 * Singleton that picks a timeout in milliseconds from a list of AdLoader3.AdConfig entries whose
 * user groups contain this device's code. It also keeps the raw config JSON and a separate integer
 * in an MMKV store. update applies new JSON at once and saves it on BackgroundExecutor. getTimeout
 * re-parses the saved JSON only while no timeout has been resolved in this process, falling back
 * to 12000 ms.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class TimeoutConfig {

    private static final String timeoutKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String intKey =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_TIMEOUT = 12000;

    public final String cacheTag =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * -1 means no matching config has been applied yet; once set, it is never reset to -1.
     */
    private int timeoutMillis = -1;

    private Integer cachedValue;

    /**
     * The store is fetched when the singleton is constructed, so MmkvManager must be usable before
     * the first getInstance call.
     */
    private final MMKV store = MmkvManager.getInstance().getMMKV(
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    private TimeoutConfig() {
    }

    public static TimeoutConfig getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 解析并提取适用的超时时间（秒转毫秒），取满足条件的最后一项
     */
    private void applyItems(List<AdLoader3.AdConfig> items) {
        // The inner break stops at an item's first matching tag, but the outer loop keeps going,
        // so the last matching item wins. Example: matching items with timeouts 5 and 8 give 8000.
        // Items without a match leave any earlier value in place.
        for (AdLoader3.AdConfig item : items) {
            String[] tags = item.getUserGroups();
            for (String t : tags) {
                if (CodeChecker.containsCode(t)) {
                    timeoutMillis = item.timeout * 1000;
                    break;
                }
            }
        }
    }

    /**
     * 获取超时时间，-1 表示未配置返回默认值 12000ms
     */
    public int getTimeout() {
        // While no item has matched, each call reads and parses the stored JSON again.
        if (timeoutMillis == -1) {
            String stored = store.decodeString(cacheKey, "");
            if (!TextUtils.isEmpty(stored)) {
                try {
                    List<AdLoader3.AdConfig> list = JSON.parseArray(stored, AdLoader3.AdConfig.class);
                    if (list != null) {
                        applyItems(list);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (timeoutMillis == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT;
        }
        String applied = StringDecoder.decode(new byte[]{}, new byte[]{})
                + timeoutMillis
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return timeoutMillis;
    }

    public int getStoredValue() {
        if (cachedValue == null) {
            // An absent key yields -1, which is then cached for later calls.
            cachedValue = store.decodeInt(intKey, -1);
        }
        return cachedValue;
    }

    /**
     * 更新超时配置，解析并在后台线程中持久化
     */
    public void update(String json) {
        // Empty input is neither applied nor saved.
        if (TextUtils.isEmpty(json)) return;
        try {
            List<AdLoader3.AdConfig> list = JSON.parseArray(json, AdLoader3.AdConfig.class);
            if (list != null) {
                applyItems(list);
            }
        } catch (Exception ignored) {
        }
        // Saves the raw JSON even if parsing failed or nothing matched. Because applyItems never
        // clears timeoutMillis, a new config without matches keeps the earlier timeout in memory.
        BackgroundExecutor.getInstance().execute(() -> saveRaw(json));
    }

    public void setStoredValue(int value) {
        cachedValue = value;
        store.encode(intKey, value);
    }

    private void saveRaw(String value) {
        try {
            store.encode(cacheKey, value);
        } catch (Exception ignored) {
        }
    }

    /**
     * Holder idiom: the JVM creates the instance once, when this class is first initialized, so
     * concurrent first calls share one object.
     */
    public static final class SingletonHolder {
        private static final TimeoutConfig instance = new TimeoutConfig();

        private SingletonHolder() {
        }

        public static TimeoutConfig getInstance() {
            return instance;
        }
    }
}
