/*
 * Tracks when each ad loader last loaded and decides, from per-source limit rules, whether that
 * load is still fresh enough to reuse. recordLoadTime stamps a loader's key with the monotonic
 * elapsed-realtime clock. isCacheValid later compares the age of that stamp with the seconds limit
 * that getConfigTimeout resolves. updateConfigs replaces the whole rule table, and hasConfig
 * reports whether a loader falls under a limit. Both maps are static and shared by every caller,
 * so a stamp or rule set once stays until it is overwritten or cleared.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoaderCache {
    private static final String logTag;
    /**
     * Load stamps keyed by loader key, in milliseconds of SystemClock.elapsedRealtime(). A later
     * record for the same key overwrites the earlier one.
     */
    private static final Map<String, Long> loadTimes;
    /**
     * Rule table. The outer key comes from each ImpressionLimit's adPositionType and is looked up
     * with the loader's source id as a string. The inner key is each rule's limitedPlatform and is
     * looked up with the source's resolved type.
     */
    private static final Map<String, Map<String, AdConfig8.LimitedRule>> configs;

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        loadTimes = new HashMap<>();
        configs = new HashMap<>();
    }

    /**
     * Returns false when the loader's key was never recorded. Otherwise a 30-second limit gives a
     * 30000 ms window: a load stamped 12000 ms ago is valid, and one stamped 31000 ms ago is not.
     * With no limit (null) the window is 0 ms, so a stamp is valid only if no time has passed.
     */
    public static boolean isCacheValid(AdLoader loader) {
        long startTime;
        startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(loader.getLoaderKey());
        if (loadTime == null) {
            TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715053718861L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Integer timeOut = getConfigTimeout(loader, true);
        // The configured limit is in seconds
        long timeoutMs = (timeOut != null) ? timeOut * 1000L : 0;
        // Uses the same elapsedRealtime clock as recordLoadTime, so wall-clock changes do not
        // shift the age.
        long elapsed = SystemClock.elapsedRealtime() - loadTime;
        // Inclusive: an age exactly equal to the window still counts as valid.
        boolean isValid = elapsed <= timeoutMs;
        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{}) + isValid);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718861L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    /**
     * Resolves the limit in seconds for a loader. It returns null when no rule governs the loader:
     * no rules at all, no rules for its source id, no rule for its resolved type, or a rule that
     * exempts bidding while the loader bids. The log flag only controls the debug lines.
     */
    public static Integer getConfigTimeout(AdLoader loader, boolean log){
        long startTime;
        startTime = System.currentTimeMillis();
        // 1.配置为空，认为不限制
        if(isConfigEmpty()){
            if(log) {
                TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715053718861L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 2.未配置该广告源，认为不限制
        String sourceId = String.valueOf(loader.getSourceId());
        String positionType = loader.getSource().resolveType();
        // A loader counts as bidding if either isBidding or isClientBidding is true.
        boolean isBidMode = (loader.isBidding() || loader.isClientBidding());
        Map<String, AdConfig8.LimitedRule> configMap = configs.get(sourceId);
        if(configMap == null || configMap.size() == 0){
            if(log){
                TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715053718861L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 3.配置了该广告源，不同渠道，不进入竞价，返回null，表示不限制
        AdConfig8.LimitedRule config = configMap.get(positionType);
        if(config == null){
            if(log){
                TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715053718861L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }else if(!config.limitedBidding && isBidMode){
            if(log){
                TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderKey());
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715053718861L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }else{
            if(log){
                TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
            // limitedTime is returned as is and may itself be null, which hasConfig and
            // isCacheValid treat exactly like a missing rule.
            Integer limitedTime = config.limitedTime;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1715053718861L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limitedTime;
        }
    }

    /**
     * Must run after a loader loads for isCacheValid to find its stamp. elapsedRealtime keeps
     * counting through deep sleep and ignores wall-clock changes.
     */
    public static void recordLoadTime(AdLoader loader){
        long startTime;
        startTime = System.currentTimeMillis();
        String loaderKey = loader.getLoaderKey();
        loadTimes.put(loaderKey, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718861L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the table first, so a null config or null impressionLimits leaves it empty, and every
     * later lookup returns null. Within one ImpressionLimit a repeated limitedPlatform keeps the
     * last rule, and a repeated adPositionType replaces the earlier map. Load stamps are
     * untouched.
     */
    public static void updateConfigs(AdConfig8 adConfig){
        long startTime;
        startTime = System.currentTimeMillis();
        TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        configs.clear();
        if (adConfig != null) {
            List<AdConfig8.ImpressionLimit> impressionLimits = adConfig.impressionLimits;
            if (impressionLimits != null) {
                for (AdConfig8.ImpressionLimit platformLimits : impressionLimits) {
                    Map<String, AdConfig8.LimitedRule> configMap = new HashMap<>();
                    for (AdConfig8.LimitedRule limitedRule : platformLimits.platformLimits) {
                        configMap.put(limitedRule.limitedPlatform, limitedRule);
                    }
                    TimedLog.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimits.adPositionType);
                    configs.put(platformLimits.adPositionType, configMap);
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718861L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when getConfigTimeout yields a non-null limit; its debug logging is turned off for
     * this check.
     */
    public static boolean hasConfig(AdLoader adLoader) {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean result = getConfigTimeout(adLoader, false) != null;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718861L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static boolean isConfigEmpty() {
        long startTime;
        startTime = System.currentTimeMillis();
        boolean empty = configs.size() == 0;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1715053718861L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }
}
