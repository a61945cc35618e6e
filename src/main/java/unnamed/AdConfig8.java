/*
 * Holds the ad configuration as plain public fields that fastjson fills from JSON, with each
 * @JSONField naming the JSON key. Fields with no annotation are bound by their own field name. The
 * nested classes model sub-objects and lists of the payload, such as per-position ad-type timing,
 * eCPM thresholds, impression limits per platform, request-frequency and sharing rules, and pool
 * groupings. PositionTypeLimitConfig is the only type with logic: it keeps two settings as raw
 * JSON strings and parses each one the first time it is read, then caches the result.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig8 {
    /**
     * Status codes compared against the int status fields; only STATUS_OFF is tested directly, so
     * any value other than 0 counts as on.
     */
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;

     public static class PositionAdTypeConfig {
         @JSONField(name = "id")
         @Deprecated
         public int typeId;
         @JSONField(name = "adType")
         public int adType;
         @JSONField(name = "overTime")
         public int overTime;
         @JSONField(name = "expireTime")
         public int expireTime;

         /**
          * Builds an entry with fixed fallbacks and leaves adType and typeId at 0.
          */
         public static PositionAdTypeConfig createDefault() {
             long start = System.currentTimeMillis();
             PositionAdTypeConfig c = new PositionAdTypeConfig();
             c.expireTime = 30;
             // Stored in milliseconds, 5 * 1000 = 5000, while expireTime is a bare 30 with no unit
             // conversion.
             c.overTime = 5 * 1000;
             long end = System.currentTimeMillis();
             long duration = end - start;
             // Elapsed wall-clock milliseconds are compared with a long constant, and the line
             // prints only above it; the returned object is the same either way.
             if(duration>1715053718907L)
                 System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
             return c;
         }
     }

     public static class EcpmPositionConfig {
         @JSONField(name = "positionType")
         public int positionType;
         /**
          * A boxed Double, so an absent "ecpm" key leaves null rather than 0.0; callers must check
          * for null before unboxing.
          */
         @JSONField(name = "ecpm")
         public Double ecpm;
     }

     public static class RiskEcpmConfig {
         @JSONField(name = "riskEcpm")
         public double riskEcpm;
     }

     public static final class LimitedRule {
         @JSONField(name = "limitedPlatform")
         public String limitedPlatform;
         @JSONField(name = "limitedTime")
         public int limitedTime;
         @JSONField(name = "limitedBidding")
         public boolean limitedBidding;
     }

     public static final class ImpressionLimit {
         @JSONField(name = "adPositionType")
         public String adPositionType;
         @JSONField(name = "platformLimits")
         public List<LimitedRule> platformLimits;
     }

     public static class CountStats{
         public int bidCountLimit;
         public int requestCountLimit;
         public int showCountLimit;
         public int clickCountLimit;
         public int fillCountLimit;
     }

     public static class AdReqFreqConfig {
         @JSONField(name = "freqTime")
         public int freqTime;

         @JSONField(name = "freqAdIdCeil")
         public int freqAdIdCeil;

         @JSONField(name = "bidCacheStatus")
         public boolean bidCacheStatus;

         @JSONField(name = "clientBid")
         public boolean clientBid;

         @JSONField(name = "mergeStatus")
         public boolean mergeStatus;

         @JSONField(name = "shareStatus")
         public boolean shareStatus;

         @JSONField(name = "shareEcpm")
         public Double shareEcpm;

         @JSONField(name = "firstUnshowRecycleStatus")
         public int firstUnshowRecycleStatus;

         /**
          * The JSON key spells "UnShow" with a capital S, unlike the Java field and the sibling
          * "highPriceUnshowRecycleStatus" key; renaming either side silently stops binding.
          */
         @JSONField(name = "highPriceUnShowRecycleFields")
         public List<EcpmPositionConfig> highPriceUnshowRecycleFields;

         @JSONField(name = "highPriceUnshowRecycleStatus")
         public int highPriceUnshowRecycleStatus;

         @JSONField(name = "highPriceCacheTime")
         public int highPriceCacheTime;

         @JSONField(name = "highPriceBackendNotify")
         public int highPriceBackendNotify;

         /**
          * Binds the "…PositionList" key to a field with a different name, so searches by JSON key
          * will not find this field name.
          */
         @JSONField(name = "unusedSharePoolPositionList")
         public List<String> unusedSharePoolPositions;

         @JSONField(name = "fillAudience")
         public ArrayList<String> fillAudience;

         @JSONField(name = "fillSkipRate")
         public int fillSkipRate;

         /**
          * Not annotated, so it binds from a JSON key named "enabled" if present and otherwise
          * stays false.
          */
         public boolean enabled;

     }

     /**
      * Raw JSON strings are kept alongside lazily parsed views of them.
      */
     @Deprecated
     public static class PositionTypeLimitConfig {
         @JSONField(name = "positionTypeLimitStatus")
         public int positionTypeLimitStatus;
         @JSONField(name = "positionTypeLimit")
         public String positionTypeLimit;
         @JSONField(name = "platformLimit")
         public String platformLimit;

         /**
          * Caches filled on first successful read; once set, they are returned as-is even if the
          * string fields are reassigned later.
          */
         private Map<Integer, Integer> positionTypeLimitMap;
         private PlatformLimitConfig platformLimitConfig;

         /**
          * Returns null when the source string is null; otherwise it parses it once into an
          * Integer-to-Integer map, e.g. {"1":3} gives key 1 and value 3, and reuses that map.
          */
         public Map<Integer, Integer> getPositionTypeLimitMap() {
             long start = System.currentTimeMillis();
             if (positionTypeLimit == null) {
                 long end = System.currentTimeMillis();
                 long duration = end - start;
                 if(duration>1715053718907L)
                     System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                 return null;
             }
             // A parse that yields null leaves the cache empty, so the next call parses again.
             if (positionTypeLimitMap == null) {
                 positionTypeLimitMap = JSON.parseObject(positionTypeLimit,
                         new TypeReference<Map<Integer, Integer>>() {
                         }.getType());
             }
             Map<Integer, Integer> ret = positionTypeLimitMap;
             long end = System.currentTimeMillis();
             long duration = end - start;
             if(duration>1715053718907L)
                 System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
             return ret;
         }

         /**
          * Any nonzero status, e.g. 2, returns true, because only STATUS_OFF is excluded.
          */
         public boolean isPositionTypeLimitEnabled() {
             long start = System.currentTimeMillis();
             boolean ret = positionTypeLimitStatus != STATUS_OFF;
             long end = System.currentTimeMillis();
             long duration = end - start;
             if(duration>1715053718907L)
                 System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
             return ret;
         }

         /**
          * Same lazy, null-on-missing pattern as the map getter, but it parses into a
          * PlatformLimitConfig object.
          */
         public PlatformLimitConfig getPlatformLimitConfig() {
             long start = System.currentTimeMillis();
             if (platformLimit == null) {
                 long end = System.currentTimeMillis();
                 long duration = end - start;
                 if(duration>1715053718907L)
                     System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
                 return null;
             }
             if (platformLimitConfig == null) {
                 platformLimitConfig = JSON.parseObject(platformLimit, PlatformLimitConfig.class);
             }
             PlatformLimitConfig ret = platformLimitConfig;
             long end = System.currentTimeMillis();
             long duration = end - start;
             if(duration>1715053718907L)
                 System.out.println(duration + StringCipher.decode(new byte[]{}, new byte[]{}));
             return ret;
         }

         /**
          * Per-platform int limits plus a total; keys missing from the JSON leave 0.
          */
         public static class PlatformLimitConfig {
             @JSONField(name = "ksLimit")
             public int ksLimit;

             @JSONField(name = "bdLimit")
             public int bdLimit;
             @JSONField(name = "gdtLimit")
             public int gdtLimit;
             @JSONField(name = "csjLimit")
             public int csjLimit;
             @JSONField(name = "totalLimit")
             public int totalLimit;
         }
     }

     /**
      * Groups position ids under a pool id; the list's JSON key is the singular "positionId".
      */
     public static class BasePoolConfig {
         @JSONField(name = "poolId")
         public String poolId;
         @JSONField(name = "positionId")
         public List<String> positionIds;
         @JSONField(name = "adType")
         public int adType;
     }


     /**
      * The JSON key has an "is" prefix that the field name drops.
      */
     @JSONField(name = "isUserMustang")
     public boolean userMustang;

     /**
      * This field and cacheMinutes and priority bind by their own names because they carry no
      * annotation.
      */
     public int bidCount;

     @JSONField(name = "bidCacheLimit")
     public int bidCacheLimit;
     @JSONField(name = "bidCacheTime")
     public int bidCacheTime;

     public int cacheMinutes;


     @JSONField(name = "ip")
     public String ip;

     @JSONField(name = "filterEventList")
     public List<String> filterEvents;


     /**
      * Boxed, so it stays null when the key is absent, unlike the primitive int fields.
      */
     @JSONField(name = "uploadRate")
     public Integer uploadRate;


     @JSONField(name = "impressionLimits")
     public List<ImpressionLimit> impressionLimits;


     /**
      * Bound from a JSON key named "limitCounts".
      */
     public CountStats limitCounts;

     public int priority;

     @JSONField(name = "positionAdTypeConfigs")
     public List<PositionAdTypeConfig> positionAdTypeConfigs;

     /**
      * List-valued keys end in "List" while the Java fields use plural names instead.
      */
     @JSONField(name = "closePositionList")
     public List<String> closePositions;
     @JSONField(name = "riskShowEcpm")
     public RiskEcpmConfig riskShowEcpm;

     @JSONField(name = "adReqFreqConfigDto")
     public AdReqFreqConfig adReqFreqConfig;

     @JSONField(name = "uploadMissPosition")
     public List<String> uploadMissPositions;

     @JSONField(name = "uploadMarkStatus")
     public int uploadMarkStatus;

     @JSONField(name = "faPrice")
     public String faPrice;
     @JSONField(name = "wiPrice")
     public String wiPrice;

     @JSONField(name = "ksMediaId")
     public String ksMediaId;

     @JSONField(name = "appSourceConfig")
     public String appSourceConfig;

     /**
      * Base and high pools share the BasePoolConfig shape and differ only in their JSON key.
      */
     @JSONField(name = "basePoolConfigList")
     public List<BasePoolConfig> basePoolConfigs;
     @JSONField(name = "highPoolConfigList")
     public List<BasePoolConfig> highPoolConfigs;
     @JSONField(name = "projectId")
     public String projectId;

}
