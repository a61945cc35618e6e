/*
 * Process-wide singleton that keeps three configuration strings, for timeout, fallback and default
 * entries, and writes each to the default MMKV store when it is set. Entries are chosen by
 * matching groups against CodeChecker's current code. parseTimeoutEntry scans the delimited
 * fallback and default strings and may check a report count. getTimeout parses the timeout string
 * as a JSON list and caches the matching value. Only the timeout string is reloaded from storage
 * when its field is empty; the other two are read from their fields alone.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 设置管理器
 */
public class SettingsManager {

    public String keyName = StringDecoder.decode(new byte[] {},
            new byte[] {});


    public static final String CONFIG_KEY = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * 未配置超时时间时的返回值
     */
    private final int noTimeout = -2;

    /**
     * 缓存的时间
     */
    private int cachedTimeout = -1;

    private final MMKV storage;

    /**
     * Copies the holder's instance, so the holder class initializes and creates the manager when
     * this class first initializes.
     */
    private static final SettingsManager INSTANCE = InstanceHolder.getInstance();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    private String timeoutJson;

    private String fallbackJson;

    private String defaultJson;

    /**
     * Null or empty config gives false. Otherwise the result is true only when some delimited item
     * equals the current code's decimal text exactly, and any exception also gives false.
     */
    private boolean containsUser(String config) {
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        final String groupCode = String.valueOf(CodeChecker.currentCode());
        try {
            String[] configs = config.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String item : configs) {
                if (groupCode.equals(item)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
        }
        return false;
    }

    public void setDefaultJson(String defaultJson) {
        // Empty input is ignored, so this setter cannot clear a stored value; a non-empty value
        // replaces both the field and the persisted copy.
        if (!TextUtils.isEmpty(defaultJson)) {
            this.defaultJson = defaultJson;
            storage.encode(StringDecoder.decode(new byte[] {},
                    new byte[] {}), defaultJson);
        }
    }

    /**
     * 从配置中找出与当前分组匹配的条目，带次数上限时仅在未达上限时返回
     */
    public String parseTimeoutEntry(String config) {
        if (config != null) {
            // Items are scanned in order, and the first one whose group matches decides the
            // result, even when that result is null. Items with fewer than two fields are skipped.
            final String[] items = config.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (String item : items) {
                String[] strings = item.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (strings.length > 1) {
                    String group = strings[0];
                    String entry = strings[1];
                    if (CodeChecker.containsCode(group)) {
                        if (strings.length > 2) {
                            // A third field is a report limit, and a non-numeric value throws
                            // NumberFormatException to the caller. The entry is returned only
                            // while its report count is below the limit, e.g. limit 3 with 2
                            // reports returns it, but with 3 reports returns null.
                            int reportLimit = Integer.parseInt(strings[2]);
                            String configString = StringDecoder.decode(new byte[] {},
                                    new byte[] {}) + entry + StringDecoder.decode(new byte[] {}, new byte[] {}) + reportLimit;
                            int reported = ComponentManager.Holder.getInstance().getReportProvider().getReportCount(entry);
                            String reportedString = StringDecoder.decode(new byte[] {},
                                    new byte[] {}) + entry + StringDecoder.decode(new byte[] {}, new byte[] {}) + reported;
                            if (reported < reportLimit) {
                                return entry;
                            }
                            configString = StringDecoder.decode(new byte[] {},
                                    new byte[] {}) + entry + StringDecoder.decode(new byte[] {},
                                    new byte[] {});
                        } else {
                            String userString = StringDecoder.decode(new byte[] {},
                                    new byte[] {}) + entry + StringDecoder.decode(new byte[] {},
                                    new byte[] {});
                            // Without a limit, a matching group always yields its entry.
                            return entry;
                        }
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取后备配置中匹配的条目
     *
     * @return 匹配的条目
     */
    public String getFallbackEntry() {
        // A restricted base provider suppresses the fallback entry before any parsing.
        if (ComponentManager.Holder.getInstance().getBaseProvider().isRestricted()) {
            return null;
        }
        return parseTimeoutEntry(fallbackJson);
    }

    public void setFallbackJson(String fallbackJson) {
        if (!TextUtils.isEmpty(fallbackJson)) {
            this.fallbackJson = fallbackJson;
            storage.encode(StringDecoder.decode(new byte[] {},
                    new byte[] {}), fallbackJson);
        }
    }

    /**
     * 获取默认配置中匹配的条目
     *
     * @return 匹配的条目
     */
    public String getDefaultEntry() {
        return parseTimeoutEntry(defaultJson);
    }

    public void setTimeoutJson(String timeoutJson) {
        if (!TextUtils.isEmpty(timeoutJson)) {
            this.timeoutJson = timeoutJson;
            storage.encode(StringDecoder.decode(new byte[] {},
                    new byte[] {}), timeoutJson);
        }
    }

    /**
     * 获取当前分组的开屏超时时间
     *
     * @return 超时时间，未配置时为 -2
     */
    public int getTimeout() {
        // A value of -1 marks an uncomputed cache. Once any value is cached, later setTimeoutJson
        // calls do not change the result.
        if (cachedTimeout == -1) {
            if (TextUtils.isEmpty(timeoutJson)) {
                timeoutJson = storage.decodeString(StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            if (!TextUtils.isEmpty(timeoutJson)) {
                List<FirstSplashTimeoutBean> beans = null;
                try {
                    // Malformed JSON leaves beans null and falls through to the no-timeout result.
                    beans = JSON.parseArray(timeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {
                }
                if (beans != null) {
                    int code = CodeChecker.currentCode();
                    for (FirstSplashTimeoutBean item : beans) {
                        Integer userGroup = item.userGroup;
                        // The first bean whose group equals the current code wins, and a missing
                        // timeout defaults to 5. A configured -1 looks the same as no match and
                        // ends as -2.
                        if (userGroup != null && userGroup.intValue() == code) {
                            Integer timeout = item.timeout;
                            cachedTimeout = timeout == null ? 5 : timeout.intValue();
                            break;
                        }
                    }
                }
            }
        }
        // Storing -2 when nothing matched stops later calls from parsing again.
        if (cachedTimeout == -1) {
            cachedTimeout = noTimeout;
        }
        return cachedTimeout;
    }

    public boolean hasTimeout() {
        return getTimeout() != noTimeout;
    }

    private SettingsManager() {
        // MMKV must already be initialized when the holder creates this instance, because
        // defaultMMKV depends on it.
        storage = MMKV.defaultMMKV();
    }

    public static class InstanceHolder {
        private static final SettingsManager INSTANCE = new SettingsManager();

        private InstanceHolder() {
        }

        public static SettingsManager getInstance() {
            return INSTANCE;
        }
    }
}
