/*
 * Keeps one process-wide map from string keys to the wall-clock milliseconds when recordTimestamp
 * last ran for each key. Callers get it from getInstance, write with recordTimestamp, and read
 * with getTimestamp. A read returns 0 for a null or unrecorded key, so 0 cannot be told apart from
 * a missing entry. Recording the same key again overwrites the earlier time.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 存储时间戳的 Hash 表，支持多线程安全访问
 */
public class TimestampCache {
    /**
     * volatile makes sure a thread that sees the field non-null also sees a fully built instance.
     */
    private static volatile TimestampCache instance;
    /**
     * ConcurrentHashMap rejects null keys, which is why both methods return early on a null key.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    /**
     * 获取 Cache 单例
     *
     * @return Cache 实例
     */
    public static TimestampCache getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimestampCache.class) {
                // Second check inside the lock: if two threads both pass the first check, only the
                // one that enters first creates the instance.
                if (instance == null) {
                    instance = new TimestampCache();
                }
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053718636L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 获取时间戳
     *
     * @param key 键值
     * @return 对应的时间戳，不存在返回 0
     */
    public long getTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1715053718636L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        Long t = timestamps.get(key);
        // The stored Long is unboxed, or 0 is returned when the key was never recorded.
        long result = t != null ? t : 0;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053718636L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 记录当前时间戳
     *
     * @param key 键值
     */
    public void recordTimestamp(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1715053718636L){
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The stored time is taken at the put itself, a little after startTime.
        timestamps.put(key, System.currentTimeMillis());
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053718636L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
