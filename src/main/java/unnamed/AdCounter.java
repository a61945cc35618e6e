/*
 * Counts ad loads whose loader has reached state 6 or 4. The count starts from a value read from
 * an MMKV store, and each new value is written back. loadWithLoader raises the count under a write
 * lock, logs the loader ID and the count, reports the new count to the callback, then stores it.
 * loadAd does no work and getRetryCount returns a fixed value. Every method times its body and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告计数器.
 */
public class AdCounter implements AdRequester {

    /** Tag. */
    private static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});
    /** State key. */
    private static final String stateKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /** Count key. */
    private static final String countKey = StringCipher.decode(new byte[]{}, new byte[]{});
    /** 写入锁. */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** 存储对象. */
    private final MMKV store = MmkvManager2.getStore(StringCipher.decode(new byte[]{}, new byte[]{}));
    /** 计数. */
    private int count = store.getInt(StringCipher.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public void loadAd(ErrorCallback callback) {
        long invokeStartTime = System.currentTimeMillis();
        // The try block is empty, so this call does nothing except time itself.
        try {
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            // costTime is in milliseconds and is printed only when it is greater than this fixed
            // threshold.
            if(costTime > 1715053718976L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param loader  广告加载器
     * @param cb           回调
     */
    @Override
    public void loadWithLoader(AdLoader loader, AdRequester.ErrorCallback cb) {
        long invokeStartTime = System.currentTimeMillis();
        try {
            // A null loader, or any state other than 6 and 4, returns without counting, logging or
            // calling the callback.
            if (loader == null) {
                return;
            }
            int state = loader.getLoadState();
            if (state != 6 && state != 4) {
                return;
            }
            // 写入锁
            lock.writeLock().lock();
            // The write lock covers the increment, the callback and the store write together, so
            // concurrent calls get distinct counts in order; for example, two calls starting from
            // 3 report 4 and then 5.
            try {
                // increase AD count;
                count++;
                String key = loader.getLoaderId();

                TimedLog.debug(TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + key);
                TimedLog.debug(TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + count);

                // The callback's onError receives the new count as text, for example "4", so cb
                // must be non-null on this path.
                cb.onError(String.valueOf(count));

                store.encode(countKey, count);

            } finally {
                // Unlocking in finally frees the lock even when the callback or the store write
                // throws.
                lock.writeLock().unlock();
            }

        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718976L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getRetryCount() {
        long invokeStartTime = System.currentTimeMillis();
        try {
            // Always 5, with no dependence on the counter's state.
            return 5;
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718976L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
