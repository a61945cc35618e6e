package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the latest count of each named statistic. */
public final class StatsCollector {
    public static final String KEY_ITEM_COUNT = "item_count";
    private static final StatsCollector INSTANCE = new StatsCollector();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    private StatsCollector() {
    }

    public static StatsCollector getInstance() {
        return INSTANCE;
    }

    public void recordCount(String key, int count) {
        counts.put(key, count);
    }

    public int getCount(String key) {
        Integer count = counts.get(key);
        return count == null ? 0 : count;
    }
}
