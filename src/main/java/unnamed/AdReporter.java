package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects what is reported of the ads: the facts of the ad being shown (its app, advertiser, bid result,
 * extra fields) and the reported events. Nothing here is sent; the collected values can be read back.
 */
public final class AdReporter {
    private static final AdReporter INSTANCE = new AdReporter();

    /**
     * Insertion order is kept, so getValues lists keys in the order first put. Putting a key again
     * keeps its place.
     */
    private final Map<String, String> values = new LinkedHashMap<>();
    private final List<String> events = new ArrayList<>();

    private AdReporter() {
    }

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Every access locks the single instance, so the static reporters below may be called from any
     * thread.
     */
    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized Map<String, String> getValues() {
        // The copy is made under the lock and wrapped read-only. Callers can iterate it while
        // others keep putting.
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /** How many of the given templates were already reported (0 when none). */
    public synchronized int evaluate(String templateIdListJson, String firstArrayName, String materialIdListByType, boolean updateLocalFile, boolean redirect) {
        // An event counts when it contains templateIdListJson as a substring. A null string counts
        // none.
        int count = 0;
        for (String event : events) {
            if (templateIdListJson != null && event.contains(templateIdListJson)) count++;
        }
        return count;
    }

    public synchronized void submit(String var, String data, String sign) {
        // Parts are joined with '|', e.g. submit("a", "b", "c") records "a|b|c". A null part is
        // written as "null".
        events.add(var + "|" + data + "|" + sign);
    }

    public synchronized void reportBatch(int redirect, int value, int itemId, List<String> list) {
        events.add(redirect + "|" + value + "|" + itemId + "|" + list);
    }

    public synchronized void reportEvent(String altId, String key, String value, int code, String extra) {
        events.add(altId + "|" + key + "|" + value + "|" + code + "|" + extra);
    }

    /**
     * The static reporters store under fixed keys. A later call replaces the earlier value.
     */
    public static void reportWinNotice(String url) {
        INSTANCE.put("winNotice", url);
    }

    public static void reportLossNotice(String url) {
        INSTANCE.put("lossNotice", url);
    }

    public static void reportAdClass(String className) {
        INSTANCE.put("adClass", className);
    }

    public static void reportField1(String value) {
        INSTANCE.put("field1", value);
    }

    public static void reportField2(String value) {
        INSTANCE.put("field2", value);
    }

    public static void reportField3(String value) {
        INSTANCE.put("field3", value);
    }

    public static void reportField4(String value) {
        INSTANCE.put("field4", value);
    }

    public static void reportField5(String value) {
        INSTANCE.put("field5", value);
    }

    public static void setAppName(String appName) {
        INSTANCE.put("appName", appName);
    }

    public static void setCorporationName(String corporationName) {
        INSTANCE.put("corporationName", corporationName);
    }

    public static void setPackageName(String packageName) {
        INSTANCE.put("packageName", packageName);
    }

    public static void setAdDescription(String description) {
        INSTANCE.put("adDescription", description);
    }

    public static void setAdExtraInfo(String extraInfo) {
        INSTANCE.put("adExtraInfo", extraInfo);
    }

    /**
     * Any key may be written here, including the fixed ones above.
     */
    public static void report(String key, String value) {
        INSTANCE.put(key, value);
    }
}
