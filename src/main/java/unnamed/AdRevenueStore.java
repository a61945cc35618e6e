/*
 * Keeps a persisted daily running total of ad eCPM values and a derived ARPU figure, saved as one
 * JSON record in an MMKV store. A single instance, created through the holder class, restores the
 * count, totals and last date from that record when it is built. Each loadWithLoader call passes
 * the loader's eCPM through notifyDecimal into accumulateRevenue. Under a write lock, that method
 * resets the totals when the saved date is not today, adds the value, recomputes ARPU, may pass
 * the new ARPU string to the callback's onError, and writes the updated record back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueStore implements AdRequester {
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String ecpmKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String dateKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    private static final String stateKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Guards the counters, totals and saved date; in this class only the write side is ever taken,
     * inside accumulateRevenue.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * SimpleDateFormat is not thread-safe; every use of it here runs inside accumulateRevenue,
     * under the write lock.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            Locale.getDefault()
    );

    private final MMKV store = MmkvManager.getStore(
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    /**
     * With no saved record, adShowCount stays 0 and lastDate stays null, so the first accumulation
     * treats the day as new and starts from zero.
     */
    private AdRevenueStore() {
        String state = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(state)) {
            RevenueRecord record = JSON.parseObject(state, RevenueRecord.class);
            if (record != null) {
                adShowCount = record.currentAdShowCount;
                totalRevenue = new BigDecimal(record.accumulativeEcpm);
                arpu = new BigDecimal(record.accumulativeArpu);
                lastDate = record.cacheDayArpu;
            }
        }

        // Zero defaults let accumulateRevenue call add and compareTo without null checks.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }

        if (arpu == null) {
            arpu = new BigDecimal(0);
        }
    }

    /**
     * Holder idiom: the JVM creates the instance once, on first access to this class, with no
     * explicit locking.
     */
    public static class InstanceHolder {
        private static final AdRevenueStore instance = new AdRevenueStore();

        private InstanceHolder() {
        }

        public static AdRevenueStore getInstance() {
            return instance;
        }
    }


    /**
     * The JSONField names fix the keys in the stored JSON, so renaming these Java fields does not
     * change saved data; amounts are decimal strings so BigDecimal precision survives the round
     * trip.
     */
    public static class RevenueRecord {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        /**
         * Outside code cannot call the private constructor, so this method is how it builds a
         * record.
         */
        public static String toJson(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu, String cacheDayArpu) {
            RevenueRecord record = new RevenueRecord();
            record.currentAdShowCount = currentAdShowCount;
            record.accumulativeEcpm = accumulativeEcpm;
            record.accumulativeArpu = accumulativeArpu;
            record.cacheDayArpu = cacheDayArpu;
            return JSON.toJSONString(record);
        }

        private RevenueRecord() {
        }
    }

    public static AdRevenueStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Totals for the day held in lastDate; all four are rewritten together and persisted at the
     * end of each accumulation.
     */
    private int adShowCount = 0;
    private BigDecimal totalRevenue;
    private BigDecimal arpu;
    private String lastDate;

    /**
     * notifyDecimal calls the lambda at once on the same thread, so the value is recorded before
     * this method returns.
     */
    private void recordRevenue(String adUnit, double rate, ErrorCallback callback) {
        notifyDecimal(rate, decimal -> accumulateRevenue(adUnit, callback, decimal));
    }

    /**
     * A null or empty date counts as a different day, which makes accumulateRevenue reset the
     * totals.
     */
    private boolean isSameDay(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) return false;
        return dateStr.equals(dateFormat.format(System.currentTimeMillis()));
    }

    /**
     * The first call ever seeds dateKey with today and returns true; afterwards it returns true
     * only while the stored date still equals today. The stored date is written only when absent,
     * so on any later day this returns false.
     */
    private boolean isFirstOfDay() {
        String cached = store.getString(dateKey, null);
        if (TextUtils.isEmpty(cached)) {
            store.putString(dateKey, dateFormat.format(System.currentTimeMillis()));
            return true;
        } else {
            return cached.equals(dateFormat.format(System.currentTimeMillis()));
        }
    }

    public BigDecimal getArpu() {
        return arpu;
    }

    @Override
    public void loadAd(ErrorCallback callback) {

    }

    @Override
    public void loadWithLoader(AdLoader loader, ErrorCallback callback) {
        // A null loader is ignored and leaves the count and totals unchanged.
        if (loader == null) return;
        recordRevenue(loader.getAdUnitId(), loader.getEcpm(), callback);
    }

    @Override
    public int getRetryCount() {
        return 10;
    }

    /**
     * The reset, add, comparison and save all run under one write lock, so concurrent calls cannot
     * interleave them.
     */
    private void accumulateRevenue(String adUnit, ErrorCallback callback, BigDecimal value) {
        lock.writeLock().lock();
        try {
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adUnit);
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + value);
            // A new day, or no saved date, clears all three totals before the value is added.
            if (!isSameDay(lastDate)) {
                adShowCount = 0;
                totalRevenue = new BigDecimal(0);
                arpu = new BigDecimal(0);
            }
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adShowCount);
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + totalRevenue.toString());
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + arpu.toString());
            // Example: count 3 with total 2.5 and a value of 1.2 become count 4 and total 3.7.
            this.adShowCount++;
            this.totalRevenue = this.totalRevenue.add(value);
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adShowCount);
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + totalRevenue.toString());
            // ARPU = accumulated eCPM * 100 / 1000, rounded up to 3 decimal places
            BigDecimal newArpu = this.totalRevenue.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            // Example: a total of 3.7 gives 370 / 1000 = 0.370; a total of 0.0001 gives 0.00001,
            // which rounds up to 0.001.
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + newArpu.toString());
            // The callback fires only when isFirstOfDay is true and the new ARPU differs from the
            // previous one; compareTo ignores scale, so 0.37 and 0.370 count as equal.
            if (isFirstOfDay()) {
                TimedLog.debug(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
                if (newArpu.compareTo(arpu) != 0) {
                    TimedLog.debug(logTag, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ));
                    if (callback != null) {
                        callback.onError(newArpu.toString());
                    }
                }
            } else {
                TimedLog.debug(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            TimedLog.debug(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // ARPU is replaced only after the comparison above, which needs the previous value.
            this.arpu = newArpu;
            this.lastDate = dateFormat.format(System.currentTimeMillis());
            // For the constructor to restore this record, the key it decodes must equal stateKey.
            String json = RevenueRecord.toJson(adShowCount, totalRevenue.toString(), arpu.toString(), lastDate);
            store.putString(stateKey, json);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 becomes exactly
     * 0.1 rather than its binary expansion.
     */
    public void notifyDecimal(double revenue, DecimalCallback listener) {
        listener.accept(BigDecimal.valueOf(revenue));
    }

    public interface DecimalCallback {
        void accept(BigDecimal amount);
    }
}
