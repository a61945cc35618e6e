/*
 * Keeps ad counters in memory: per source, per type and per position. Each counter object is
 * loaded from AdConfigCache on first use and has its current-cycle maps replaced with empty ones
 * when TimeSync.isSameCycle reports that the stored creationTime is in a different cycle.
 * recordLoad updates the type and source counters and increment updates the position counter, and
 * each writer saves its changed object back through AdConfigCache. The read methods return 0 when
 * a key is missing, and one shared instance is handed out through SingletonHolder. Every method
 * times itself and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告计数缓存管理器
 * 功能：统计广告加载/展示次数，支持按天、按位置、按类型统计，数据持久化
 */
public class AdCountCache {

    // 按广告来源统计的次数
    private AdConfigCache.SourceShowCounts sessionStats;
    // 按广告类型统计的次数
    private AdConfigCache.TypeShowCounts dailyStats;

    // 广告位展示总次数
    private AdConfigCache.PositionShowCounts totalCounts = null;

    /**
     * 获取广告来源展示统计数据
     * 1. 懒加载：首次调用时从持久化存储加载
     * 2. 自动重置：跨周期时重置统计数据
     * 3. 耗时监控
     *
     * @return SourceShowCounts 来源展示统计对象
     */
    private AdConfigCache.SourceShowCounts getSessionStats() {
        // 记录当前时间用于耗时统计
        long currTime = System.currentTimeMillis();

        // 如果内存中没有缓存数据，从持久化存储加载
        if (sessionStats == null) {
            // Only the first call loads from storage; later calls reuse and mutate this same
            // object, so counts added by recordLoad build up in memory between saves.
            sessionStats = AdConfigCache.loadSourceShowCounts();
        }

        // 获取上次记录的时间戳
        long lastCheckTime = sessionStats.creationTime;
        // The current time is compared with creationTime below, and TimeSync decides whether both
        // fall in the same counting cycle.
        long curTime = System.currentTimeMillis();

        // 检查是否跨周期
        if (!TimeSync.isSameCycle(curTime, lastCheckTime)) {
            // Moving creationTime to now makes later calls in this cycle skip the reset; without
            // it, every call after a cycle change would clear the map again.
            sessionStats.creationTime = System.currentTimeMillis();  // 更新创建时间
            // The reset happens only in memory and reaches storage when recordLoad next calls
            // saveSourceShowCounts.
            sessionStats.todaySourceShowCounts = new ConcurrentHashMap<>();  // 重置计数器
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 记录最终数据并计算总耗时
        AdConfigCache.SourceShowCounts result = sessionStats;
        long totalTime = System.currentTimeMillis() - currTime;

        // 耗时监控
        if (totalTime > 1715053718860L) {
            // Elapsed milliseconds are compared with a fixed constant, and the line is printed
            // only when the constant is exceeded; the other methods use the same check.
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the cached object itself, so callers that put into its maps change the shared
        // state directly.
        return result;
    }

    /**
     * 获取广告计数缓存单例实例
     *
     * @return 广告计数缓存的唯一实例
     */
    public static AdCountCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, whose static field is created when the holder class is first
        // initialized.
        AdCountCache result = SingletonHolder.getInstance();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718860L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取按广告类型统计的数据
     * 1. 懒加载：首次调用时从持久化存储加载
     * 2. 自动重置：跨周期时重置当日统计数据
     * 3. 耗时监控
     *
     * @return TypeShowCounts 类型展示统计对象
     */
    private AdConfigCache.TypeShowCounts getDailyStats() {
        // 记录当前时间用于耗时统计
        long startTime = System.currentTimeMillis();

        // 如果内存中没有缓存数据，从持久化存储加载
        if (dailyStats == null) {
            // Loads lazily like the source counters, so the type maps survive across calls until a
            // cycle change.
            dailyStats = AdConfigCache.loadTypeShowCounts();
        }

        // 获取上次记录的时间戳
        long lastDate = dailyStats.creationTime;
        long curDate = System.currentTimeMillis();

        // 检查是否跨周期
        if (!TimeSync.isSameCycle(curDate, lastDate)) {
            dailyStats.creationTime = System.currentTimeMillis();  // 更新创建时间
            // Only the two current-cycle maps are replaced here; totalTypeShowCounts is left
            // untouched, so it keeps counting across cycles.
            dailyStats.todayTypeShowCounts = new ConcurrentHashMap<>();  // 重置全维度类型统计
            dailyStats.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();  // 重置过滤后的类型统计
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 记录最终数据并计算总耗时
        AdConfigCache.TypeShowCounts result = dailyStats;
        long cost = System.currentTimeMillis() - startTime;

        // 耗时监控
        if (cost > 1715053718860L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 惰性加载获取总广告展示统计Map
     * 1. 惰性加载：首次访问时从持久化存储加载
     * 2. 跨周期处理：检测时间变化并重置统计数据
     * 3. 确保始终返回有效的Map对象
     *
     * @return ConcurrentHashMap<String, Integer> 总广告展示统计集合
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getTotalCountMap() {
        // 性能监控起点
        long startTime = System.currentTimeMillis();

        // 1. 惰性加载数据：首次访问时从持久化存储加载
        if (totalCounts == null) {
            // Lazy load; the same object is later passed to savePositionShowCounts by increment.
            totalCounts = AdConfigCache.loadPositionShowCounts();
        }

        // 2. 周期变更检测：比较当前时间与数据创建时间
        long currentStartOfDay = System.currentTimeMillis();
        // The stored creationTime decides whether adPositionShowCounts is cleared for a new cycle.
        long lastStoredDate = totalCounts.creationTime;

        // 3. 跨周期处理逻辑：检测到周期变更时重置数据
        if (!TimeSync.isSameCycle(currentStartOfDay, lastStoredDate)) {
            // 3.1 更新创建时间为当前时间
            totalCounts.creationTime = System.currentTimeMillis();

            // 3.2 重置总广告展示统计集合
            totalCounts.adPositionShowCounts = new ConcurrentHashMap<>();

            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 4. 确保始终返回有效的Map对象
        if (totalCounts.adPositionShowCounts == null) {
            // This runs even without a cycle change, so a stored object with a null map still
            // yields a usable map for increment, getTotalCount and toReportString.
            totalCounts.adPositionShowCounts = new ConcurrentHashMap<>();
        }

        // 5. 性能监控终点
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053718860L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 6. 返回总广告展示统计集合
        return totalCounts.adPositionShowCounts;
    }

    /**
     * 获取当前周期内特定广告源的展示次数
     *
     * @param adSource 广告源名称
     * @return 该广告源的展示次数，未找到返回0
     */
    public int getSessionCount(String adSource) {
        // 获取功能开始的时间戳，用于后续性能监控
        long funcStartTime = System.currentTimeMillis();
        // 获取广告源展示计数Map的引用
        ConcurrentHashMap<String, Integer> todaySourceShowCounts = getSessionStats().todaySourceShowCounts;

        // 检查Map是否为空以及是否包含指定广告源的键
        if (!todaySourceShowCounts.isEmpty() && todaySourceShowCounts.containsKey(adSource)) {
            // 从Map中获取广告源展示次数，使用包装类接收可能为null的值
            Integer count = todaySourceShowCounts.get(adSource);
            // 空值检查，避免解包时的空指针异常
            if (count != null) {
                // 计算本次执行耗时
                long funcEndTime = System.currentTimeMillis();

                // 监控耗时
                if (funcEndTime - funcStartTime > 1715053718860L) {
                    // Found path: with a map of {"x": 4}, getSessionCount("x") returns 4.
                    System.out.println((funcEndTime - funcStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // 返回找到广告源展示次数
                return count;
            }
        }
        // Reached when the map is empty, the key is absent or its value is null; every one of
        // these cases returns 0.
        long funcEndTime = System.currentTimeMillis();
        if (funcEndTime - funcStartTime > 1715053718860L) {
            System.out.println((funcEndTime - funcStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 未找到指定广告源返回默认值0
        return 0;
    }

    /**
     * 获取特定类型当前周期内的次数
     *
     * @param type 广告类型
     * @return 该类型的次数，未找到返回0
     */
    public int getSessionTypeCount(int type) {
        // 获取功能开始的时间戳，用于后续性能监控
        long funcStartTime = System.currentTimeMillis();
        // 获取广告类型计数Map的引用
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = getDailyStats().todayTypeShowCounts;

        // 安全检查：确保集合不为空且包含指定类型的键
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(type)) {
            // 从Map中获取类型展示次数，使用Integer对象接收可能为null的值
            Integer count = todayTypeShowCounts.get(type);
            // 空值检查，避免解包时的空指针异常
            if (count != null) {
                // 计算本次执行耗时
                long funcEndTime = System.currentTimeMillis();

                // 监控耗时
                if (funcEndTime - funcStartTime > 1715053718860L) {
                    // Found path: if type 3 was recorded twice this cycle, getSessionTypeCount(3)
                    // returns 2.
                    System.out.println((funcEndTime - funcStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // 返回找到类型展示次数
                return count;
            }
        }
        // Miss path, including a map just cleared by a cycle change, so the first call of a new
        // cycle returns 0.
        long funcEndTime = System.currentTimeMillis();
        if (funcEndTime - funcStartTime > 1715053718860L) {
            System.out.println((funcEndTime - funcStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 未找到指定广告类型返回默认值0
        return 0;
    }

    /**
     * 递增指定广告位的展示总次数并持久化存储
     * 1. 空值防护：参数位置为空时直接返回
     * 2. 递增计数并记录日志
     * 3. 持久化存储
     *
     * @param position 广告展示位置ID
     */
    public void increment(String position) {
        // 性能监控起点
        long startTime = System.currentTimeMillis();

        // 1. 空值检查：参数位置为空时直接返回
        if (position == null) {
            // A null position returns before anything is loaded, counted or saved.
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053718860L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 2. 获取Map引用：确保集合始终有效
        ConcurrentHashMap<String, Integer> adPositionShowCounts = getTotalCountMap();

        // 3. 获取当前计数
        int currentCount = 0;
        // Reads the current value and falls back to 0 when the key is missing, so a first
        // increment stores 1.
        if (!adPositionShowCounts.isEmpty() && adPositionShowCounts.containsKey(position)) {
            Integer existingCount = adPositionShowCounts.get(position);
            if (existingCount != null) {
                currentCount = existingCount;
            }
        }

        // 4. 递增计数：计算新的计数值并存储
        int newCount = currentCount + 1;
        // For example, a stored {"p": 2} becomes {"p": 3}; the whole position object is saved
        // right after the log line.
        adPositionShowCounts.put(position, newCount);

        // 5. 日志记录：记录计数变化
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), position + StringDecoder.decode(new byte[]{}, new byte[]{}) + newCount);

        // 6. 持久化存储
        AdConfigCache.savePositionShowCounts(totalCounts);

        // 7. 性能监控终点
        long endTime = System.currentTimeMillis();
        // The timing check ends the counted path after the save has run.
        if (endTime - startTime > 1715053718860L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定广告展示位置的总展示次数统计
     *
     * @param adPosition 广告展示位置标识
     * @return 该广告位的总展示次数
     */
    public int getTotalCount(String adPosition) {
        long start = System.currentTimeMillis();

        // 获取总广告展示统计Map
        ConcurrentHashMap<String, Integer> adPositionShowCounts = getTotalCountMap();
        // With an empty map a null adPosition returns 0; otherwise
        // ConcurrentHashMap.containsKey(null) throws NullPointerException.
        int count = 0;
        if (!adPositionShowCounts.isEmpty() && adPositionShowCounts.containsKey(adPosition)) {
            Integer existingCount = adPositionShowCounts.get(adPosition);
            if (existingCount != null) {
                count = existingCount;
            }
        }

        // Unlike increment, this method never saves, even when getTotalCountMap has just reset the
        // map for a new cycle.
        long end = System.currentTimeMillis();
        if (end - start > 1715053718860L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 记录广告加载事件的统计信息，包括广告类型加载次数和来源加载次数
     * 1. 统计当日广告类型加载次数
     * 2. 来源类型不匹配指定值时，计入过滤后的类型统计
     * 3. 统计广告类型累计加载次数
     * 4. 统计当日广告来源加载次数
     *
     * @param adLoader 广告加载器，用于获取广告类型和来源信息
     */
    public void recordLoad(AdLoader adLoader) {
        // 性能监控起点
        long startTime = System.currentTimeMillis();

        // 获取广告类型ID
        int adType = adLoader.getAdType();
        // A single TypeShowCounts object holds all three type maps, so the one save below writes
        // every type change together.
        AdConfigCache.TypeShowCounts showCounts = getDailyStats();

        // 1.0 统计当日广告类型加载次数
        ConcurrentHashMap<Integer, Integer> todayTypeShowCounts = showCounts.todayTypeShowCounts;
        // This map gets a count only when the check below passes, so its values never exceed the
        // full current-cycle type map for the same type.
        ConcurrentHashMap<Integer, Integer> todayFilteredTypeCounts = showCounts.todayExcludeBingomobiTypeCounts;
        int typeCount = 0;
        if (!todayTypeShowCounts.isEmpty() && todayTypeShowCounts.containsKey(adType)) {
            Integer existingCount = todayTypeShowCounts.get(adType);
            if (existingCount != null) {
                typeCount = existingCount;
            }
        }
        // For example, a type seen twice this cycle becomes 3, and a type not yet seen becomes 1.
        typeCount++;
        todayTypeShowCounts.put(adType, typeCount);

        // 2.0 来源类型不匹配时计入过滤后的类型统计
        if (adLoader.getBaseAdLoader() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getBaseAdLoader().resolveType())) {
            // This block runs when there is no base loader, or when its resolveType differs from a
            // fixed decoded value, so loads whose type matches that value are counted only in the
            // full map.
            int filteredCount = 0;
            if (!todayFilteredTypeCounts.isEmpty() && todayFilteredTypeCounts.containsKey(adType)) {
                Integer existingCount = todayFilteredTypeCounts.get(adType);
                if (existingCount != null) {
                    filteredCount = existingCount;
                }
            }
            // The value is read, increased and put in separate steps, with the same default of 0
            // as above.
            filteredCount++;
            todayFilteredTypeCounts.put(adType, filteredCount);
        }

        // 3.0 统计广告类型累计加载次数
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = showCounts.totalTypeShowCounts;

        // This map is not cleared on a cycle change, so it counts every load of the type since the
        // object was first stored.
        int totalCount = 0;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(adType)) {
            Integer existingCount = totalTypeShowCounts.get(adType);
            if (existingCount != null) {
                totalCount = existingCount;
            }
        }
        // For example, a type loaded twice in an earlier cycle and once now ends with 1 in the
        // current-cycle map and 3 here.
        totalCount++;
        totalTypeShowCounts.put(adType, totalCount);

        // Both log lines report the new values after incrementing.
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeCount);
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);

        // The type counts are saved before the source step, so they are stored even when the
        // source step is skipped because there is no base loader.
        AdConfigCache.saveTypeShowCounts(showCounts);

        // 4.0 统计当日广告来源加载次数
        BaseAdLoader baseAdLoader = adLoader.getBaseAdLoader();
        // Source counting needs a base loader; without one, only the type maps change.
        if (baseAdLoader != null) {
            String source = baseAdLoader.resolveType();
            int sourceCount = 0;
            int sourceTotalCount = 0;
            AdConfigCache.SourceShowCounts counts = getSessionStats();
            ConcurrentHashMap<String, Integer> todaySourceShowCounts = counts.todaySourceShowCounts;
            // An empty map leaves both counts at 0, so both puts below start at 1.
            if (!todaySourceShowCounts.isEmpty()) {
                if (todaySourceShowCounts.containsKey(source)) {
                    Integer existingCount = todaySourceShowCounts.get(source);
                    if (existingCount != null) {
                        sourceCount = existingCount;
                    }
                }
                // A fixed summary key shares this map with the per-source keys and adds up loads
                // from every source.
                if (todaySourceShowCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer existingCount = todaySourceShowCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (existingCount != null) {
                        sourceTotalCount = existingCount;
                    }
                }
            }
            // For example, loads from source A, A and then B leave A at 2, B at 1 and the summary
            // key at 3.
            sourceTotalCount++;
            todaySourceShowCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTotalCount);

            sourceCount++;
            // If resolveType returns the same string as the summary key, this put overwrites the
            // summary value just written.
            todaySourceShowCounts.put(source, sourceCount);

            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTotalCount);
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceCount);

            // This save writes the source object, including any cycle reset made by
            // getSessionStats.
            AdConfigCache.saveSourceShowCounts(counts);
        }

        // 性能监控终点
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718860L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text listing of the current-cycle position counts and returns an empty string when
     * the map is empty.
     */
    public String toReportString() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> adPositionShowCounts = getTotalCountMap();
        // Keys come in ConcurrentHashMap iteration order, which is not sorted and not stable
        // across changes.
        for (String key : adPositionShowCounts.keySet()) {
            Integer value = adPositionShowCounts.get(key);
            // A null value is skipped, which happens if a key is removed between keySet iteration
            // and get.
            if (value != null) {
                sb.append(key);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(value);
                // Each entry is key, a decoded separator and the value, followed by two newlines.
                sb.append("\n");
                sb.append("\n");
            }
        }

        String result = sb.toString();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718860L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告来源的汇总展示次数
     * 通过调用getSessionCount方法，以汇总键作为参数获取
     *
     * @return 广告来源的汇总展示次数
     */
    public int getSessionTotal() {
        long startTime = System.currentTimeMillis();
        // Reads the summary key that recordLoad increments, so the result is the number of loads
        // with a base loader in the current cycle.
        int sessionCount = getSessionCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718860L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionCount;
    }

    /**
     * 获取当日特定类型广告过滤后的次数
     *
     * @param type 广告类型
     * @return 当日该类型广告过滤后的次数，如果没有记录则返回0
     */
    public int getDailyShowCount(int type) {
        long startTime = System.currentTimeMillis();
        AdConfigCache.TypeShowCounts showCounts = getDailyStats();
        // Reads the filtered map filled by recordLoad, which leaves out loads whose base loader
        // type matches the fixed decoded value.
        ConcurrentHashMap<Integer, Integer> todayFilteredTypeCounts = showCounts.todayExcludeBingomobiTypeCounts;
        int typeCount = 0;
        if (!todayFilteredTypeCounts.isEmpty() && todayFilteredTypeCounts.containsKey(type)) {
            Integer existingCount = todayFilteredTypeCounts.get(type);
            if (existingCount != null) {
                typeCount = existingCount;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718860L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeCount;
    }

    /**
     * 获取指定广告类型的累计加载次数
     *
     * @param type 广告类型
     * @return 该类型广告的累计加载次数
     */
    public int getDailyLoadCount(int type) {
        long startTime = System.currentTimeMillis();
        AdConfigCache.TypeShowCounts showCounts = getDailyStats();
        // Reads totalTypeShowCounts, which getDailyStats never clears, so the value spans every
        // cycle rather than only the current one.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCounts = showCounts.totalTypeShowCounts;
        int typeCount = 0;
        if (!totalTypeShowCounts.isEmpty() && totalTypeShowCounts.containsKey(type)) {
            Integer existingCount = totalTypeShowCounts.get(type);
            if (existingCount != null) {
                typeCount = existingCount;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053718860L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeCount;
    }

    // 私有构造方法，仅由单例持有者创建
    private AdCountCache() {
    }

    /**
     * 单例持有者类，用于创建线程安全的单例
     */
    public static class SingletonHolder {
        // 类加载时创建单例实例
        private static final AdCountCache instance = new AdCountCache();

        // 私有构造方法，避免外部实例化
        private SingletonHolder() {
        }

        /**
         * 获取单例实例
         *
         * @return AdCountCache单例实例
         */
        public static AdCountCache getInstance() {
            long startTime = System.currentTimeMillis();
            // Returns the instance created during the holder's class initialization; no locking is
            // needed because the JVM initializes a class only once.
            AdCountCache result = instance;

            long endTime = System.currentTimeMillis();
            // This check uses a constant one lower than the other timing checks in the class.
            if (endTime - startTime > 1715053718859L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

}
