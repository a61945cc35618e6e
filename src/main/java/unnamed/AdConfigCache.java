/*
 * Persists ad configuration and show-count data in MMKV key-value stores as fastjson text, and
 * parses it back into beans. One store keeps per-position configs under the position ID itself.
 * Another keeps the ad-source list, the high-eCPM config, the config list with its save time, and
 * three show-count records. The string map uses one key as both its store ID and its entry key.
 * Writes swallow failures, most loaders report bad stored text through EventReporter3, catalog
 * data is handed to CacheManager2, and a key set and a position-config map live only in memory.
 * Every method times itself and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置的缓存
 */
public class AdConfigCache {
  /**
   * Store IDs and entry keys, decoded once when the class loads. Entries under positionStoreId are
   * keyed by position ID, while cacheStoreId holds the shared entries named by the other keys.
   * Changing any of these values leaves data already written under the old name unreachable.
   */
  private static final String positionStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String cacheStoreId = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String configListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String lastUpdatedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String stringMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String adSourceIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String positionShowCountsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String typeShowCountsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String sourceShowCountsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
  public static final String defaultStoreKey = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static class TypeShowCounts {
    @JSONField(name = "todayTypeShowCountMap")
    public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts; // 今日子广告类型展示信息
    @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
    public ConcurrentHashMap<Integer, Integer> todayExcludeBingomobiTypeCounts; // 今日子广告类型展示次数（不含bingomobi）
    @JSONField(name = "totalTypeShowCountMap")
    public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts; // 总子广告类型展示次数
    @JSONField(name = "creationTime")
    public long creationTime; // 此对象创建的时间，毫秒
  }

  /**
   * Show count per position ID, stored as one JSON entry together with the time the record was
   * first created.
   */
  public static class PositionShowCounts {
    @JSONField(name = "adPositionCurrentShowCountMap")
    public ConcurrentHashMap<String, Integer> adPositionShowCounts; // 广告位展示次数
    @JSONField(name = "creationTime")
    public long creationTime; // 此对象创建的时间
  }

  /**
   * Today's show count per source string, stored as one JSON entry with its creation time.
   */
  public static class SourceShowCounts {
    @JSONField(name = "todaySourcesShowCountMap")
    public ConcurrentHashMap<String, Integer> todaySourceShowCounts; // 今日展示信息
    @JSONField(name = "creationTime")
    public long creationTime; // 此对象创建的时间
  }


  /**
   * Null or empty input is skipped. The text is decrypted before it is stored, so the entry holds
   * the plain JSON that loadAdSourceIdConfigs parses directly. If decryption or the write throws,
   * the error is dropped and any earlier stored list stays in place.
   */
  public static void saveAdSourceIdJson(String originJson) {
    // Start of the timing that closes every method here: the elapsed milliseconds are printed,
    // followed by a decoded suffix, only when they exceed the threshold constant.
    long l = System.currentTimeMillis();
    if (!TextUtils.isEmpty(originJson)) {
      try {
        MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
        String json = EncryptedJsonParser.decryptByPrivateKey(originJson);
        mmkv.encode(adSourceIdKey, json);
      } catch (Exception ignored) {
      }
    }

    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Never returns null. It builds a map keyed by each item's upper-cased platform. For example,
   * items with platforms "ab" and "AB" both map to "AB", and the later item in the list wins.
   * Items whose platform is null are skipped.
   */
  public static Map<String, AdSourceIDConfig> loadAdSourceIdConfigs() {
    long l = System.currentTimeMillis();
    Map<String, AdSourceIDConfig> map = new HashMap<>();
    // A missing entry or malformed JSON ends up here or yields a null list, and in both cases the
    // map comes back empty.
    try {
      MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
      String jsonString = mmkv.decodeString(adSourceIdKey);
      List<AdSourceIDConfig> adSourceIDALLConfigs = JSON.parseArray(jsonString, AdSourceIDConfig.class);
      if (adSourceIDALLConfigs != null) {
        for (AdSourceIDConfig item : adSourceIDALLConfigs) {
          String platform = item.platform;
          if (platform != null) {
            map.put(platform.toUpperCase(), item);
          }
        }
      }
    } catch (Exception ignored) {
    }

    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return map;
  }

  /**
   * Serializes the whole bean and overwrites the previous entry. A failed write is silently
   * dropped.
   */
  public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
    long l = System.currentTimeMillis();
    try {
      MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
      String jsonString = JSON.toJSONString(highEcpmPositionConfigBean);
      mmkv.encode(highEcpmConfigKey, jsonString);
    } catch (Exception ignored) {
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns null when nothing is stored or parsing fails. On failure the raw stored text goes into
   * the error report. The bad entry is not removed, so later calls fail the same way until it is
   * overwritten.
   */
  public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
    long l = System.currentTimeMillis();
    HighEcpmPositionConfigBean result = null;
    String jsonString = null;
    try {
      MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
      jsonString = mmkv.decodeString(highEcpmConfigKey, null);
      result = JSON.parseObject(jsonString, HighEcpmPositionConfigBean.class);
    } catch (Exception ignored) {
      AdErrorInfo errorInfo = new AdErrorInfo();
      errorInfo.resultInfo = jsonString;
      errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
      EventReporter3.reportObject(errorInfo);
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }


  /**
   * Writes on the caller's thread, using the position ID as the key in the position store and
   * replacing any earlier config for it. The JSON is also logged through TimedLog.debug before the
   * write.
   */
  public static void savePositionConfig(String positionId, PositionConfigBean positionConfigBean) {
    long l = System.currentTimeMillis();
    try {
      MMKV mmkv = MmkvFactory.openMmkv(positionStoreId);
      String json = JSON.toJSONString(positionConfigBean);
      TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
      mmkv.encode(positionId, json);
    } catch (Exception ignored) {
    }

    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The serialization and write happen inside the task given to HandlerUtils.executeTask. The
   * bean's state is therefore read when that task runs, not when this method is called.
   */
  public static void savePositionConfigThen(final String positionId, final PositionConfigBean positionConfigBean, final Runnable then) {
    long l = System.currentTimeMillis();
    HandlerUtils.executeTask(() -> {
      long l2 = System.currentTimeMillis();
      try {
        MMKV mmkv = MmkvFactory.openMmkv(positionStoreId);
        String json = JSON.toJSONString(positionConfigBean);
        mmkv.encode(positionId, json);
      } catch (Exception ignored) {
      } finally {
        // This runs in finally, so then is posted to the main thread whether the write succeeded
        // or threw. The callback alone cannot tell a caller that the config was stored.
        HandlerUtils.postToMainThreadAlways(then);
        long l1 = System.currentTimeMillis() - l2;
        if (l1 > 1715053718896L) {
          System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      }
    });

    // Outer timing covers only handing off the task. The write itself is timed inside the lambda.
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The returned Catalog comes entirely from CacheManager2 and not from any MMKV entry used in
   * this class.
   */
  public static Catalog loadConfig() {
    long l = System.currentTimeMillis();
    Catalog cache = CacheManager2.getCache();
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return cache;
  }

  /**
   * stringMapKey serves as both the store ID and the entry key, so loadStringMap must open the
   * same store to find it. Each save replaces the whole map rather than merging entries.
   */
  public static void saveStringMap(Map<String, String> data) {
    long l = System.currentTimeMillis();
    try {
      MMKV mmkv = MmkvFactory.openMmkv(stringMapKey);
      String json = JSON.toJSONString(data);
      mmkv.encode(stringMapKey, json);
    } catch (Exception ignored) {
    }

    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns null when nothing is stored or the text cannot be parsed. The TypeReference makes
   * fastjson build a HashMap with String values.
   */
  public static Map<String, String> loadStringMap() {
    long l = System.currentTimeMillis();
    Map<String, String> map = null;
    String json = null;
    try {
      MMKV mmkv = MmkvFactory.openMmkv(stringMapKey);
      json = mmkv.decodeString(stringMapKey, null);
      map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
      });
    } catch (Exception e) {
      AdErrorInfo errorInfo = new AdErrorInfo();
      errorInfo.resultInfo = json;
      errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
      EventReporter3.reportObject(errorInfo);
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return map;
  }

  /**
   * Returns null when the list was never saved or cannot be parsed. Parse failures are reported
   * with the raw text.
   */
  public static AdConfig8 loadConfigList() {
    long l = System.currentTimeMillis();
    AdConfig8 positionAdTypeConfigBeans = null;
    String jsonString = null;
    try {
      MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
      jsonString = mmkv.decodeString(configListKey, null);
      positionAdTypeConfigBeans = JSON.parseObject(jsonString, AdConfig8.class);
    } catch (Exception ignored) {
      AdErrorInfo errorInfo = new AdErrorInfo();
      errorInfo.resultInfo = jsonString;
      errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
      EventReporter3.reportObject(errorInfo);
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return positionAdTypeConfigBeans;
  }

  public static void saveConfigList(AdConfig8 adConfigListBean) {
    long l1 = System.currentTimeMillis();
    // A null bean or a null or empty positionAdTypeConfigs skips the write entirely. An empty
    // result therefore leaves the last non-empty list and its save time untouched.
    if (adConfigListBean != null && adConfigListBean.positionAdTypeConfigs != null && !adConfigListBean.positionAdTypeConfigs.isEmpty()) {
      try {
        MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
        String positionAdTypeConfigListJson = JSON.toJSONString(adConfigListBean);
        mmkv.encode(configListKey, positionAdTypeConfigListJson);
        // The save time is written after the list. If encoding the list throws, the time is not
        // advanced, and loadLastUpdatedTime still reports the previous successful save.
        mmkv.encode(lastUpdatedKey, System.currentTimeMillis());
      } catch (Exception ignored) {
      }

      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1715053718896L) {
        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    } else {
      long l2 = System.currentTimeMillis() - l1;
      if (l2 > 1715053718896L) {
        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }

  /**
   * Returns 0 when no time has been saved, which is MMKV's default for decodeLong. This loader has
   * no try block, so an exception from opening the store reaches the caller.
   */
  public static long loadLastUpdatedTime() {
    long l = System.currentTimeMillis();
    long lastUpdated = MmkvFactory.openMmkv(cacheStoreId).decodeLong(lastUpdatedKey);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return lastUpdated;
  }

  /**
   * The result depends only on CacheManager2.hasCache. Neither the saved time nor the MMKV config
   * list is consulted.
   */
  public static boolean isCacheValid() {
    long l = System.currentTimeMillis();
    boolean hasCache = CacheManager2.hasCache();
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return hasCache;
  }

  /**
   * The write is queued on TaskRunner, and the object is serialized when the task runs. Any
   * changes made to it before then are included in what gets stored.
   */
  public static void saveTypeShowCounts(TypeShowCounts typeShowCounts) {
    long l = System.currentTimeMillis();
    TaskRunner.execute(() -> {
      long l2 = System.currentTimeMillis();
      try {
        MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
        String jsonString = JSON.toJSONString(typeShowCounts);
        mmkv.encode(typeShowCountsKey, jsonString);
      } catch (Exception ignored) {
      }

      long l1 = System.currentTimeMillis() - l2;
      if (l1 > 1715053718896L) {
        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Never returns null, and all three maps are always non-null. A missing or unreadable entry
   * yields a fresh record, with parse failures reported first.
   */
  public static TypeShowCounts loadTypeShowCounts() {
    long l = System.currentTimeMillis();
    TypeShowCounts typeShowCounts = null;
    String jsonString = null;
    try {
      MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
      jsonString = mmkv.decodeString(typeShowCountsKey);
      typeShowCounts = JSON.parseObject(jsonString, TypeShowCounts.class);
    } catch (Exception ignored) {
      AdErrorInfo errorInfo = new AdErrorInfo();
      errorInfo.resultInfo = jsonString;
      errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
      EventReporter3.reportObject(errorInfo);
    }
    // A fresh record takes the current time as creationTime, so it marks when counting restarted.
    if (typeShowCounts == null) {
      typeShowCounts = new TypeShowCounts();
      typeShowCounts.creationTime = System.currentTimeMillis();
      typeShowCounts.todayTypeShowCounts = new ConcurrentHashMap<>();
      typeShowCounts.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();
      typeShowCounts.totalTypeShowCounts = new ConcurrentHashMap<>();
    }
    // Each map is checked separately because stored JSON may lack some of them. For example,
    // {"todayTypeShowCountMap":{"1":3}} keeps 3 shows for type 1 and gets empty total and exclude
    // maps. Its creationTime stays 0 because that field is absent.
    if (typeShowCounts.todayTypeShowCounts == null) {
      typeShowCounts.todayTypeShowCounts = new ConcurrentHashMap<>();
    }
    if (typeShowCounts.totalTypeShowCounts == null) {
      typeShowCounts.totalTypeShowCounts = new ConcurrentHashMap<>();
    }
    if (typeShowCounts.todayExcludeBingomobiTypeCounts == null) {
      typeShowCounts.todayExcludeBingomobiTypeCounts = new ConcurrentHashMap<>();
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return typeShowCounts;
  }

  /**
   * Reads only the persisted config through loadPositionConfig, so configs held only in
   * positionMemoryCache are ignored. It returns the stgId only when limitStg is null or empty. An
   * unknown position also returns null, so callers cannot tell that case from a limited one.
   */
  public static String getStgIdIfUnlimited(String positionId) {
    long l = System.currentTimeMillis();
    PositionConfigBean positionConfig = loadPositionConfig(positionId);
    if (positionConfig != null && TextUtils.isEmpty(positionConfig.getLimitStg())) {
      String stgId = positionConfig.getStgId();
      long l1 = System.currentTimeMillis() - l;
      if (l1 > 1715053718896L) {
        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return stgId;
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * The persisted config is tried first and wins even when cachePositionConfig holds a different
   * object for the same ID. The memory map is used only when storage has nothing, and null is
   * returned when neither has an entry.
   */
  public static PositionConfigBean getPositionConfig(String positionId) {
    long l = System.currentTimeMillis();
    PositionConfigBean positionBeanFromDb = loadPositionConfig(positionId);
    if (positionBeanFromDb != null) {
      long l1 = System.currentTimeMillis() - l;
      if (l1 > 1715053718896L) {
        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return positionBeanFromDb;
    }

    PositionConfigBean positionConfigBeanMemoryCache = positionMemoryCache.get(positionId);
    if (positionConfigBeanMemoryCache != null) {
      long l1 = System.currentTimeMillis() - l;
      if (l1 > 1715053718896L) {
        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return positionConfigBeanMemoryCache;
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // This point is reached only when the memory lookup gave null, so the method returns null
    // here.
    return positionConfigBeanMemoryCache;
  }

  /**
   * A missing entry skips parsing and returns null without an error report. Any bean that is
   * returned is flagged with setConfigFromCache(true), so callers can tell it came from storage.
   */
  public static PositionConfigBean loadPositionConfig(String positionId) {
    long l = System.currentTimeMillis();
    PositionConfigBean positionConfigBean = null;
    String jsonString = null;
    try {
      MMKV mmkv = MmkvFactory.openMmkv(positionStoreId);
      jsonString = mmkv.decodeString(positionId, null);
      if (jsonString != null) {
        positionConfigBean = JSON.parseObject(jsonString, PositionConfigBean.class);
      }
    } catch (Exception ignored) {
      // The report carries the position ID along with the raw text, so the failing position can be
      // identified.
      AdErrorInfo errorInfo = new AdErrorInfo();
      errorInfo.adposId = positionId;
      errorInfo.resultInfo = jsonString;
      errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
      EventReporter3.reportObject(errorInfo);
    }
    if (positionConfigBean != null) {
      positionConfigBean.setConfigFromCache(true);
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return positionConfigBean;
  }

  /**
   * Held only for the life of the process and empty again after a restart. Registering the same
   * key twice leaves one entry.
   */
  private static final Set<String> registeredKeys = new HashSet<>();

  /**
   * True only for keys passed to registerKey earlier in this process.
   */
  public static boolean isRegistered(String key) {
    long l = System.currentTimeMillis();
    boolean contains = registeredKeys.contains(key);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718895L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return contains;
  }

  /**
   * Adding a key that is already present changes nothing.
   */
  public static void registerKey(String key) {
    long l = System.currentTimeMillis();
    registeredKeys.add(key);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718895L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * key: adPosId
   */
  private static final Map<String, PositionConfigBean> positionMemoryCache = new HashMap<>();

  /**
   * Replaces any config held for the same ID. getPositionConfig consults this map only after the
   * persisted lookup misses.
   */
  public static void cachePositionConfig(String adPosId, PositionConfigBean positionConfig) {
    long l = System.currentTimeMillis();
    positionMemoryCache.put(adPosId, positionConfig);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The save is handed to CacheManager2.saveAsync, and loadConfig and isCacheValid read back
   * through the same manager.
   */
  public static void saveConfig(Catalog positionAdTypeConfigListBean) {
    long l = System.currentTimeMillis();
    CacheManager2.saveAsync(positionAdTypeConfigListBean);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * One catalog product is handed to CacheManager2.saveItemAsync; this method only times the
   * hand-off.
   */
  public static void recordConfigEntry(Catalog.Product item) {
    long l = System.currentTimeMillis();
    CacheManager2.saveItemAsync(item);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Passes the product to CacheManager2.updateItem; any result of the update is not visible here.
   */
  public static void updateConfigEntry(Catalog.Product item) {
    long l = System.currentTimeMillis();
    CacheManager2.updateItem(item);
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Queued on TaskRunner like the type counts, so the record is serialized when the task runs. A
   * failed write is dropped.
   */
  public static void savePositionShowCounts(PositionShowCounts positionShowCounts) {
    long l = System.currentTimeMillis();
    TaskRunner.execute(() -> {
      long l2 = System.currentTimeMillis();
      try {
        MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
        String jsonString = JSON.toJSONString(positionShowCounts);
        mmkv.encode(positionShowCountsKey, jsonString);
      } catch (Exception ignored) {
      }

      long l1 = System.currentTimeMillis() - l2;
      if (l1 > 1715053718896L) {
        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });

    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @NonNull
  public static PositionShowCounts loadPositionShowCounts() {
    long l = System.currentTimeMillis();
    PositionShowCounts positionShowCounts = null;
    String jsonString = null;
    try {
      MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
      jsonString = mmkv.decodeString(positionShowCountsKey);
      // An empty stored string is skipped before parsing, so it yields a fresh record without an
      // error report.
      if (!TextUtils.isEmpty(jsonString)) {
        positionShowCounts = JSON.parseObject(jsonString, PositionShowCounts.class);
      }
    } catch (Exception ignored) {
      AdErrorInfo errorInfo = new AdErrorInfo();
      errorInfo.resultInfo = jsonString;
      errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
      EventReporter3.reportObject(errorInfo);
    }
    if (positionShowCounts == null) {
      positionShowCounts = new PositionShowCounts();
      positionShowCounts.creationTime = System.currentTimeMillis();
      positionShowCounts.adPositionShowCounts = new ConcurrentHashMap<>();
    }
    if (positionShowCounts.adPositionShowCounts == null) {
      positionShowCounts.adPositionShowCounts = new ConcurrentHashMap<>();
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return positionShowCounts;
  }

  /**
   * Queued on TaskRunner, and the record is serialized when the task runs. Errors are swallowed
   * inside the task.
   */
  public static void saveSourceShowCounts(SourceShowCounts sourceShowCounts) {
    long l = System.currentTimeMillis();
    TaskRunner.execute(() -> {
      long l2 = System.currentTimeMillis();
      try {
        MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
        String jsonString = JSON.toJSONString(sourceShowCounts);
        mmkv.encode(sourceShowCountsKey, jsonString);
      } catch (Exception ignored) {
      }

      long l1 = System.currentTimeMillis() - l2;
      if (l1 > 1715053718896L) {
        System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    });

    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Never returns null. A missing or unreadable entry gives a fresh record stamped with the
   * current time, and a stored record missing todaySourcesShowCountMap gets an empty map.
   */
  public static SourceShowCounts loadSourceShowCounts() {
    long l = System.currentTimeMillis();
    SourceShowCounts sourceShowCounts = null;
    String jsonString = null;
    try {
      MMKV mmkv = MmkvFactory.openMmkv(cacheStoreId);
      jsonString = mmkv.decodeString(sourceShowCountsKey);
      sourceShowCounts = JSON.parseObject(jsonString, SourceShowCounts.class);
    } catch (Exception ignored) {
      AdErrorInfo errorInfo = new AdErrorInfo();
      errorInfo.resultInfo = jsonString;
      errorInfo.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
      EventReporter3.reportObject(errorInfo);
    }
    if (sourceShowCounts == null) {
      sourceShowCounts = new SourceShowCounts();
      sourceShowCounts.creationTime = System.currentTimeMillis();
      sourceShowCounts.todaySourceShowCounts = new ConcurrentHashMap<>();
    }
    if (sourceShowCounts.todaySourceShowCounts == null) {
      sourceShowCounts.todaySourceShowCounts = new ConcurrentHashMap<>();
    }
    long l1 = System.currentTimeMillis() - l;
    if (l1 > 1715053718896L) {
      System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return sourceShowCounts;
  }


}
