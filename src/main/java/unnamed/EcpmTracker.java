/*
 * Keeps a running count of shown ads and their accumulated eCPM, derives a rounded ARPU figure
 * from the total, and persists all three as a JSON snapshot in an MMKV store. The constructor
 * restores a cached snapshot, falling back to zero totals. Each loadWithLoader call passes the
 * loader's position id and eCPM to recordEcpm. That method skips the update when getVipExpireTime
 * is more than a day in the past; otherwise it hands the eCPM to AdRevenueStore, whose callback
 * runs updateStats. updateStats changes the shared totals under a write lock, reports a changed
 * ARPU through the error callback, and writes the snapshot back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmTracker implements AdRequester {

    private static final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Guards showCount, totalEcpm, arpu and the store write done in updateStats.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int showCount;
    private BigDecimal totalEcpm;
    private BigDecimal arpu;

    public EcpmTracker() {
        this.store = MmkvManager2.getStore(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.showCount = 0;
        final String cached = this.store.decodeString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(cached)) {
            // The snapshot's numeric strings are parsed with new BigDecimal, so they must be plain
            // decimal text such as BigDecimal.toString output, as written by toJsonString.
            final EcpmSnapshot snapshot = JSON.parseObject(cached, EcpmSnapshot.class);
            if (snapshot != null) {
                this.showCount = snapshot.showCount;
                this.totalEcpm = new BigDecimal(snapshot.accumulativeEcpm);
                this.arpu = new BigDecimal(snapshot.accumulativeArpu);
            }
        }

        // Covers an empty cache and a parse that yields null, so updateStats can always call add
        // and compareTo on non-null totals.
        if (this.totalEcpm == null) {
            this.totalEcpm = new BigDecimal(0);
        }
        if (this.arpu == null) {
            this.arpu = new BigDecimal(0);
        }
    }

    private void recordEcpm(String adPosId, double eCPM, AdRequester.ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // If no UserManager is registered, the expiry gate is skipped and every eCPM goes on to be
        // recorded.
        final UserManager userManager = ModuleManager.get(UserManager.class);
        if (userManager != null) {
            final long vipExpireEpochMs = userManager.getVipExpireTime();
            final long now = System.currentTimeMillis();
            // Example: an expiry time two days before now gives a difference above 86,400,000 ms
            // (one day), so the method returns without recording.
            if (now - vipExpireEpochMs > 86400000L) {
                Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1715053718972L) {
                    System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // The conversion to BigDecimal happens inside AdRevenueStore; updateStats receives its
        // result as value along with the position id, user manager and callback captured here.
        AdRevenueStore.getInstance().notifyDecimal(eCPM, value -> updateStats(adPosId, userManager, errorCallback, value));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715053718972L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    private void updateStats(String adPosId, UserManager userManager, AdRequester.ErrorCallback errorCallback, BigDecimal value) {
        long t0 = System.currentTimeMillis();
        // The lock is released in the finally block, so an exception during logging, arithmetic or
        // the store write cannot leave it held.
        this.lock.writeLock().lock();
        try {
            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adPosId);
            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.showCount);
            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.totalEcpm.toString());
            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.arpu.toString());
            ++this.showCount;
            this.totalEcpm = this.totalEcpm.add(value);

            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.showCount);
            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.totalEcpm.toString());
            // ARPU is total eCPM × 100 / 1000, kept to three decimals and rounded away from zero.
            // Example: total 12.3456 → 1234.56 → 1.23456 → 1.235.
            BigDecimal currentArpu = this.totalEcpm
                    .multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentArpu.toString());
            if (userManager != null) {
                final long vipExpireEpochMs = userManager.getVipExpireTime();
                final long now = System.currentTimeMillis();
                // The expiry window is checked again here because time has passed since
                // recordEcpm. Outside the window the callback is not called, but the totals are
                // still updated and saved below.
                if (now - vipExpireEpochMs <= 86400000L) {
                    // compareTo ignores scale, so 1.2 and 1.200 count as unchanged and do not
                    // trigger the callback.
                    if (currentArpu.compareTo(this.arpu) != 0) {
                        Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (errorCallback != null) {
                            errorCallback.onError(currentArpu.toString());
                        }
                    }
                } else {
                    Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            Logger.debug(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The stored ARPU is replaced on every update, so the next comparison is against the
            // latest value whether or not the callback fired.
            this.arpu = currentArpu;
            final String json = EcpmSnapshot.toJsonString(this.showCount, this.totalEcpm.toString(), this.arpu.toString());
            // The snapshot is rewritten on each shown ad, so a restart resumes from the last
            // recorded totals.
            this.store.encode(CACHE_KEY, json);
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1715053718972L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd(AdRequester.ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715053718972L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getRetryCount() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715053718972L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Returns a fixed constant whatever the tracker's state.
        return 10029;
    }

    @Override
    public void loadWithLoader(AdLoader adLoader, AdRequester.ErrorCallback errorCallback) {
        long t0 = System.currentTimeMillis();
        // adLoader must be non-null; its position id and eCPM are the only inputs passed on to the
        // tracking path.
        this.recordEcpm(adLoader.getPositionId(), adLoader.getEcpm(), errorCallback);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1715053718972L) {
            System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * JSON form of the persisted totals. The field names map to currentAdShowCount,
     * accumulativeEcpm and accumulativeARPU, and both amounts are kept as strings to preserve
     * BigDecimal precision.
     */
    public static class EcpmSnapshot {

        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private EcpmSnapshot() {
        }

        /**
         * Builds a snapshot from the three values and serialises it with fastjson under the
         * annotated key names.
         */
        public static String toJsonString(int showCount, String totalEcpm, String arpu) {
            long t0 = System.currentTimeMillis();
            final EcpmSnapshot ecpmSnapshot = new EcpmSnapshot();
            ecpmSnapshot.showCount = showCount;
            ecpmSnapshot.accumulativeEcpm = totalEcpm;
            ecpmSnapshot.accumulativeArpu = arpu;
            String s = JSON.toJSONString(ecpmSnapshot);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1715053718972L) {
                System.out.println(elapsed + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }
}
