/*
 * Keeps per-type show counts for the current cycle and for all time in memory, loaded once from
 * MMKV as fastjson JSON and written back in the background. Every public method goes through
 * getCurrentData, which fills cachedData on first use. On each call it also resets today's map and
 * creationTime when TimeSync.isSameCycle reports that the current time falls in another cycle than
 * creationTime. recordShow raises both counts and queues a save. The getters read only the cached
 * maps and return 0 for a type that has no entry.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShowCountStore {

    private static final String cacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The MMKV instance name and key under which the whole CountData is stored as one JSON string.
     */
    private static final String cacheFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Because the pool has a single thread, queued saves run in the order recordShow submitted
     * them, so a later state is never overwritten by an earlier one.
     */
    private  final ExecutorService executor = Executors.newSingleThreadExecutor();//本地的单线程池,用于异步保存数据

    /**
     * 内部持久化数据类的
     */
    public static class CountData {
        // 今日次数统计类型映射,{<adType,showCount>}
        @com.alibaba.fastjson.annotation.JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeShowCount;

        // 历史次数统计类型映射
        @com.alibaba.fastjson.annotation.JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeShowCount;
        //创建时间,用于今日次数统计的时间计时刷新使用
        @com.alibaba.fastjson.annotation.JSONField(name = "creationTime")
        public long creationTime;

    }

    /**
     * INSTANCE is created when Holder is first touched, so the class loader makes the lazy
     * creation happen exactly once.
     */
    public static class Holder {
        private static final ShowCountStore INSTANCE = new ShowCountStore();

        private Holder() {
        }

        public static ShowCountStore getInstance() {
            return INSTANCE;
        }
    }

    public static ShowCountStore getInstance() {
        return Holder.getInstance();
    }

    private ShowCountStore() {
    }

    private CountData cachedData; // 缓存的数据

    /**
     * 安全加载数据，避免反序列化失败导致的空指针异常
     */
    private CountData loadData() {
        CountData data = null;
        try {
            // A missing value, unreadable JSON or any other exception leaves data null, so the
            // fallback below builds fresh data instead of failing.
            String jsonData = MmkvManager.getInstance().getMMKV(cacheFileName).decodeString(cacheKey);
            data = com.alibaba.fastjson.JSON.parseObject(jsonData, CountData.class);
        } catch (Exception e) {
        }

        // 如果反序列化失败或数据为空，创建新的默认数据
        if (data == null) {
            data = new CountData();
            // Fresh data starts its cycle now, so today's counts begin at zero from this moment.
            data.creationTime = System.currentTimeMillis();
            data.todayTypeShowCount = new ConcurrentHashMap<>();
            data.totalTypeShowCount = new ConcurrentHashMap<>();
          }

        // 确保 Map 不为 null
        if (data.todayTypeShowCount == null) {
            data.todayTypeShowCount = new ConcurrentHashMap<>();
        }

        if (data.totalTypeShowCount == null) {
            data.totalTypeShowCount = new ConcurrentHashMap<>();
        }

        return data;
    }

    /**
     * 异步保存数据到持久层，避免主线程IO操作
     */
    private void saveData(CountData data) {
        // The task serializes the shared live object when it runs, not when it is queued, so it
        // may also write increments made after this call.
        executor.execute(() -> {
            try {
                String jsonData = com.alibaba.fastjson.JSON.toJSONString(data);
                MmkvManager.getInstance().getMMKV(cacheFileName)
                           .encode(cacheKey, jsonData);
            } catch (Exception e) {
            }
        });
    }

    /**
     * 获取当前数据实例，使用缓存避免重复IO操作
     */
    private CountData getCurrentData() {
        // Storage is read only on the first call; afterwards every read and update works on this
        // one cached object.
        if (cachedData == null) {
            cachedData = loadData();
        }

        // 检查是否需要刷新今日统计（跨天）
        long creationTime = cachedData.creationTime;
        // Only today's map is replaced on a new cycle; totalTypeShowCount carries over. The reset
        // lives only in memory until the next recordShow saves it.
        if (!TimeSync.isSameCycle(System.currentTimeMillis(), creationTime)) {
            cachedData.creationTime = System.currentTimeMillis();
            cachedData.todayTypeShowCount = new ConcurrentHashMap<>();

            String logInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
     }

    /**
     * 查询今日展示次数
     */
    public int getTodayShowCount(String adType) {
        CountData data = getCurrentData();

        // 如果今日统计为空或不包含该类型，返回0
        if (data.todayTypeShowCount.isEmpty() || !data.todayTypeShowCount.containsKey(adType)) {
            return 0;
        }

        Integer count = data.todayTypeShowCount.get(adType);
        return count != null ? count : 0;
    }

    /**
     * 记录成功展示
     * 分别更新今日和历史展示次数
     */
    public void recordShow(String adType) {
        CountData data = getCurrentData();

        // 更新今日展示次数
        int newTodayCount = 1;
        // A type with no entry starts at 1; an entry of 2 becomes 3.
        if (!data.todayTypeShowCount.isEmpty() && data.todayTypeShowCount.containsKey(adType)) {
            Integer currentTodayCount = data.todayTypeShowCount.get(adType);
            if (currentTodayCount != null) {
                newTodayCount = currentTodayCount + 1;
             }
        }
        data.todayTypeShowCount.put(adType, newTodayCount);

        // 更新历史展示次数
        int newTotalCount = 1;
        // Counted the same way as today's map, but this map is never reset, so it holds counts
        // across all cycles.
        if (!data.totalTypeShowCount.isEmpty() && data.totalTypeShowCount.containsKey(adType)) {
            Integer currentTotalCount = data.totalTypeShowCount.get(adType);
            if (currentTotalCount != null) {
                newTotalCount = currentTotalCount + 1;
             }
        }
        data.totalTypeShowCount.put(adType, newTotalCount);

        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + newTodayCount;
        logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + newTotalCount;

        // 异步保存到持久层
        saveData(data);
    }

    /**
     * 查询历史展示次数
     */
    public int getTotalShowCount(String adType) {
        CountData data = getCurrentData();

        // 如果历史统计为空或不包含该类型，返回0
        if (data.totalTypeShowCount.isEmpty() || !data.totalTypeShowCount.containsKey(adType)) {
            return 0;
        }

        Integer count = data.totalTypeShowCount.get(adType);
        return count != null ? count : 0;
    }
}
