/*
 * Keeps one bid record per integer position id in a sorted concurrent map, loaded from an MMKV
 * store when the single instance is built and rewritten as one JSON string after each change.
 * putRecord replaces a position's record when there is none, when it is over a day old, when the
 * session differs or when the new ecpm is higher. markShowed sets the shown flag only when the
 * source session matches. toReportMap turns a live record into a string map and deletes an expired
 * one instead. Every save is handed to HandlerUtils.executeTask rather than written inline.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Built only through SingletonHolder, so all callers share one map and one store.
 */
public class BidRecordCache {
    private static final String logTag =  StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secondaryTag =  StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String cacheKey =  StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Values are mutable beans: markShowed changes one in place, and saveRecords serializes
     * whatever state the beans hold when it runs.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    /**
     * Assigned in the constructor before loadRecords, which reads from it.
     */
    private final MMKV mmkv;

    private void scheduleSave() {
        // Each method times itself with the wall clock and prints the elapsed time only when it
        // exceeds the fixed threshold.
        long startNanos = System.currentTimeMillis();
        // The task reads the map only when it runs, so several quick changes each queue a save,
        // and every save writes the whole map as it stands at that moment.
        HandlerUtils.executeTask(this::saveRecords);
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveRecords() {
        long startNanos = System.currentTimeMillis();
        // The whole map becomes one JSON object with the position ids as keys, which is the shape
        // loadRecords parses back.
        String json = JSON.toJSONString(bidRecords);
        TimedLog.verbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        // One key holds everything, so each save overwrites the previous snapshot.
        mmkv.encode(cacheKey, json);
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BidRecordCache getInstance() {
        long startNanos = System.currentTimeMillis();
        // SingletonHolder is initialized on its first use, and JVM class initialization guarantees
        // that exactly one instance is constructed, even under concurrent first calls.
        BidRecordCache instance = SingletonHolder.getInstance();
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private BidRecordCache() {
        // The store must be open before loadRecords runs.
        this.mmkv = MmkvManager2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadRecords();
    }

    // A record older than one day is treated as expired
    private boolean isExpired(BidRecordBean record) {
        long startNanos = System.currentTimeMillis();
        // The window is 86,400,000 ms and fits in an int. For example, with requestTime 1,000 a
        // record is not expired at 86,401,000 but is at 86,401,001. The record must be non-null.
        boolean result = System.currentTimeMillis() - record.requestTime > 24 * 60 * 60 * 1000;
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void loadRecords() {
        long startNanos = System.currentTimeMillis();
        // The empty default means a missing key skips parsing and leaves the map empty.
        String records = mmkv.decodeString(cacheKey, "");
        if (!TextUtils.isEmpty(records)) {
            TimedLog.verbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + records);
            Map<Integer, BidRecordBean> recordsMap = JSON.parseObject(
                    records,
                    new TypeReference<Map<Integer, BidRecordBean>>() {}
            );
            // A null or empty parse result leaves the map untouched. Otherwise putAll copies every
            // stored position into the map, which is still empty during construction.
            if (recordsMap != null && !recordsMap.isEmpty()) {
                bidRecords.putAll(recordsMap);
            }
        }
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasCachedValue() {
        long startNanos = System.currentTimeMillis();
        // True when AdLoaderManager returns a non-null channel for the decoded name.
        boolean result = AdLoaderManager.getChannel( StringDecoder.decode(new byte[]{}, new byte[]{})) != null;
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void markShowed(String sessionId, String sourceSessionId, int positionId) {
        long startNanos = System.currentTimeMillis();
        TimedLog.verbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId +  StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +  StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        BidRecordBean record = bidRecords.get(positionId);
        // A null sourceSessionId, a missing record or a different source session changes nothing
        // and queues no save. sessionId is only logged.
        if (record != null
                && sourceSessionId != null
                && sourceSessionId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            scheduleSave();
        }
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the position has no record or the record has expired. Otherwise the map
     * always holds a source-type entry, a price entry and two flag entries.
     */
    public ArrayMap<String, String> toReportMap(int positionId, boolean isDeliverd) {
        long startNanos = System.currentTimeMillis();
        ArrayMap<String, String> result = null;
        BidRecordBean record = bidRecords.get(positionId);
        if (record != null) {
            // Reading an expired record removes it and persists the removal, so a second call for
            // that position finds nothing.
            if (!isExpired(record)) {
                result = new ArrayMap<>();
                // The constant is on the left of equals, so a null sourceType safely reaches the
                // final else branch.
                if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    result.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    result.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    result.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if ( StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    result.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    result.put( StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The value is (ecpm + max ecpm) × 100, truncated by the int cast. For example,
                // ecpm 1.5 and max 2.0 give "350", and 1.234 with max 0 gives "123".
                result.put( StringDecoder.decode(new byte[]{}, new byte[]{}),  "" + (int) ((record.ecpm + AdConfigManager2.getInstance().getMaxEcpm().doubleValue()) * 100.0));
                // isDeliverd only picks which of two fixed strings is stored.
                result.put( StringDecoder.decode(new byte[]{}, new byte[]{}), isDeliverd ?  StringDecoder.decode(new byte[]{}, new byte[]{}) :  StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.put( StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ?  StringDecoder.decode(new byte[]{}, new byte[]{}) :  StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                bidRecords.remove(positionId);
                scheduleSave();
            }
        }
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putRecord(boolean isBidOp, String sessionId, String sourceSessionId, String sourceType, String sourceId, int positionId, double ecpm, String extra, boolean isShowed, long requestTime) {
        long startNanos = System.currentTimeMillis();
        TimedLog.verbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId +  StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm +  StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +  StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType +  StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId +  StringDecoder.decode(new byte[]{}, new byte[]{}) + extra +  StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidOp +  StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId +  StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowed +  StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // A record is kept only when both sourceSessionId and sourceId are non-null. Otherwise the
        // call only logs.
        if (sourceSessionId != null && sourceId != null) {
            BidRecordBean lastRecord = bidRecords.get(positionId);
            // The previous record is serialized only when logging is enabled.
            if (lastRecord != null && TimedLog.getEnabled()) {
                TimedLog.verbose(logTag,  StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(lastRecord));
            }
            // If the stored record is live and from the same session, it is replaced only by a
            // strictly higher ecpm: stored 2.0 stays for 1.5 or 2.0 and is replaced by 2.5. A
            // different session replaces it whatever the ecpm. sessionId is dereferenced here, so
            // it must be non-null whenever a live record exists.
            if (lastRecord == null || isExpired(lastRecord) || !sessionId.equals(lastRecord.sessionId) || lastRecord.ecpm < ecpm) {
                // A fresh bean replaces the old one, taking isShowed from the caller rather than
                // keeping the previous flag.
                bidRecords.put(
                        positionId,
                        new BidRecordBean(
                                sessionId,
                                sourceSessionId,
                                sourceType,
                                sourceId,
                                positionId,
                                ecpm,
                                extra,
                                isShowed,
                                requestTime
                        )
                );
                scheduleSave();
            }
            long durationMillis = System.currentTimeMillis() - startNanos;
            if (durationMillis > 1715053718985L) {
                System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The accepted path returns here after its own timing check, so the trailing check
            // runs only for calls rejected by the null test.
            return;
        }
        long durationMillis = System.currentTimeMillis() - startNanos;
        if (durationMillis > 1715053718985L) {
            System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final class SingletonHolder {
        /**
         * Creating this instance runs the constructor, which opens the store and loads the saved
         * records.
         */
        private static final BidRecordCache INSTANCE = new BidRecordCache();
        private SingletonHolder() {}
        public static BidRecordCache getInstance() {
            long startNanos = System.currentTimeMillis();
            BidRecordCache result = INSTANCE;
            long durationMillis = System.currentTimeMillis() - startNanos;
            if (durationMillis > 1715053718984L) {
                System.out.println(durationMillis +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
