/*
 * Keeps one process-wide clock aligned to server time. syncServerTime stores an offset from
 * elapsedRealtime, and currentTime adds it back, using the device wall clock until the first sync.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 服务器时间
 */
public class ServerTime {
    private static volatile ServerTime instance = null;

    /**
     * 与本地时差
     */
    private long offset;

    /**
     * 是否已与服务器同步
     */
    private boolean synced;

    private ServerTime() {
    }

    public static ServerTime getInstance() {
        if (instance == null) {
            synchronized (ServerTime.class) {
                if (instance == null) {
                    instance = new ServerTime();
                }
            }
        }
        return instance;
    }

    public synchronized long currentTime() {
        if (!synced) return System.currentTimeMillis();
        return offset + SystemClock.elapsedRealtime();
    }

    /**
     * @param lastServiceTime 服务器时间戳，单位毫秒
     */
    public synchronized long syncServerTime(long lastServiceTime) {
        // For example, a server time of 1,000,000 ms at elapsedRealtime 400,000 gives an offset of
        // 600,000. Fifty seconds later, currentTime returns 1,050,000.
        offset = lastServiceTime - SystemClock.elapsedRealtime();
        synced = true;
        return lastServiceTime;
    }
}
