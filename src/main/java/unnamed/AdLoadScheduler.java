/*
 * Runs a one-shot ad pre-request that is gated by a floor price and by a server list of
 * risk-affected platforms. startLoadWithFloor rejects overlapping runs with a static flag and
 * compares the floor against a risk eCPM from platform config. It then asks the server for the
 * platform list. The asynchronous callback keys that list by lowercase platform name and passes
 * the cached loaders of four cache providers through filterLoaders, collecting the eligible ones
 * by placement id. loadEachAd then re-checks each loader with shouldLoad and starts a fresh load
 * manager for it through loadSingleAd. The loading flag is the only state kept across calls, and
 * it is cleared on the floor rejection and in both branches of the fetch callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一次性拉取广告预请求.
 *
 */
public class AdLoadScheduler {

    /**
     * Set before the server fetch and cleared only when the fetch callback finishes or the floor
     * check rejects the run, so a second call made while a fetch is pending is turned away.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 对列表中允许预请求的广告位逐个启动预请求.
     *
     * @param adLoaderMap 需要预请求广告位的列表
     */
    private static void loadEachAd(Context context, ArrayMap<String, AdLoader> adLoaderMap) {
        // Each entry is loaded only when the loader is non-null and passes shouldLoad. A null or
        // empty map returns without starting anything.
        long start = System.currentTimeMillis();
        if (adLoaderMap == null || adLoaderMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Keys are placement ids produced by filterLoaders, so each placement is loaded at most
        // once per run even when several providers held loaders for it.
        for (String placementId : adLoaderMap.keySet()) {
            AdLoader adLoader = adLoaderMap.get(placementId);
            // filterLoaders only matches loaders against the risk parameters, while shouldLoad
            // checks the manager's current state and the caches, so both must pass before a load
            // starts.
            if (adLoader != null && shouldLoad(adLoader)) {
                loadSingleAd(context, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718883L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告位当前是否允许预请求.
     *
     * @param adLoader AdLoader
     * @return 能否预请求
     */
    private static boolean shouldLoad(AdLoader adLoader) {
        // Returns false on the first blocking condition and true only when all of them pass. The
        // order is: missing manager, the two manager flags, paused, then a loader already present
        // in the secondary, primary, tertiary or quaternary provider under keys taken from the
        // manager.
        long start = System.currentTimeMillis();
        if (adLoader == null || adLoader.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdLoadManager3 loadManager = adLoader.getLoadManager();
        // The three manager-state checks need no cache lookups, so they run before the provider
        // queries below.
        if (loadManager.hasFlagTwo()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loadManager.hasCacheFlag()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loadManager.isPaused()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The secondary provider is searched by placement key with false as the second argument.
        // Any hit means a loader already exists for this placement, and no new request is made.
        if (AdCacheManager2.getSecondaryProvider().getLoader(loadManager.getPlacementKey(), false) != null) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The primary provider is consulted only when the high-eCPM config is absent or invalid.
        // With a valid config, a loader in the primary cache does not block the pre-request.
        if (!(loadManager.getHighEcpmConfig() != null && loadManager.getHighEcpmConfig().isValid())) {
            if (AdCacheManager2.getPrimaryProvider().findLoader(loadManager.getErrorCodeString(), true) != null) {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdTag()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718884L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // The tertiary lookup uses the cache key together with slot type and ad source id, so a
        // match needs all three values to line up.
        if (AdCacheManager2.getTertiaryProvider().getLoader(loadManager.getCacheKeyValue(), loadManager.getAdSlotType(), loadManager.getAdSourceId(), true) != null) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718884L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The quaternary provider is keyed by the bottom pool id. This is the last blocking check
        // before the method returns true.
        if (AdCacheManager2.getQuaternaryProvider().getLoader(loadManager.getBottomPoolId()) != null) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718884L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718884L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * 基于底价以及风险控制方案，启动一次广告预拉取.
     *
     * @param context 应用或应用的一个活动
     * @param floor   底价数值
     */
    public static void startLoadWithFloor(Context context, double floor) {
        // Starts the pre-request only when no run is pending and the floor is at least the risk
        // eCPM. The real loading happens later, in the server fetch callback.
        long start = System.currentTimeMillis();
        //本地加锁防止重复调用
        if(loading.get()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            loading.set(true);
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 500 is used when the platform config is null. For example, a floor of 300 with no config
        // gives 300 < 500, and the run stops. With a configured riskEcpm of 200, the same floor
        // proceeds.
        double risk = 500d;
        AdConfig8.RiskEcpmConfig riskEcpmConfig = AdConfigManager2.getInstance().getPlatformConfig();
        if (riskEcpmConfig != null) {
            risk = riskEcpmConfig.riskEcpm;
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + risk);
        }
        // The comparison is strict, so a floor equal to the risk value is allowed to continue.
        if (floor < risk) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + floor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + risk);
            // No fetch will be sent on this path, so the flag must be cleared here or every later
            // call would be rejected.
            loading.set(false);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The callback runs when the request completes. This method returns right after sending
        // it, with the flag still set.
        fetchRiskPlatforms(adPlatforms -> {
            long callbackStart = System.currentTimeMillis();
            // A null list (request error or unparsable body) and an empty list both take the else
            // branch, which loads nothing and only clears the flag.
            if (adPlatforms != null && adPlatforms.size() >= 1) {
                ArrayMap<String, AbnormalParamResp.AbnormalParam> dspParamMap = toPlatformMap(adPlatforms);
                if (SdkCore.isDebugMode()) {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(dspParamMap));
                }
                // One output map is shared by all four filterLoaders calls in the order secondary,
                // primary, tertiary, quaternary. A later provider overwrites an earlier entry with
                // the same placement id.
                ArrayMap<String, AdLoader> adLoaderMap = new ArrayMap<>();
                filterLoaders(AdCacheManager2.getSecondaryProvider().getAllRecordSets(), dspParamMap, adLoaderMap,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(AdCacheManager2.getPrimaryProvider().getAllRecordSets(), dspParamMap, adLoaderMap,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(AdCacheManager2.getTertiaryProvider().getAllRecordSets(), dspParamMap, adLoaderMap,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                filterLoaders(AdCacheManager2.getQuaternaryProvider().getAllRecordSets(), dspParamMap, adLoaderMap,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadEachAd(context, adLoaderMap);
                // Cleared only after loadEachAd returns, so the next startLoadWithFloor call can
                // proceed from here on.
                loading.set(false);
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715053718884L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Clearing here keeps a failed or empty fetch from leaving the scheduler stuck in
                // the loading state.
                loading.set(false);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1715053718884L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718883L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将异常平台列表组织成Map的数据结构
     *
     * @param params 异常平台参数列表
     * @return Map键为小写的平台名称，值为异常平台参数资源
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> params) {
        // Platform names are lowercased so they match the lowercased lookups in filterLoaders. Two
        // params whose names differ only by case collapse into one entry, and the later one in the
        // list wins.
        long start = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : params) {
            map.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718883L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * 启动一次广告位的预请求.
     *
     * @param context  应用或应用的一个活动
     * @param adLoader 需要拉取广告的广告位
     */
    private static void loadSingleAd(Context context, AdLoader adLoader) {
        // The cached loader's own manager is not reused. A new AdLoadManager3 is built from the ad
        // tag with a fresh ViewState2 and null as the last argument, and load is called on it. A
        // null context or loader starts nothing.
        long start = System.currentTimeMillis();
        if (context == null || adLoader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718884L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ad tag, not the output key chosen in filterLoaders, is what identifies the placement
        // for this new request.
        String placementId = adLoader.getAdTag();
        TextHolder loadRequest = new TextHolder(placementId);
        AdLoadManager3 adLoadManager = new AdLoadManager3(context, loadRequest, new ViewState2(), null);
        adLoadManager.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718884L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从接口获取风险影响的平台.
     *
     * @param observer 回调处理
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // The config key is chosen by whether the SdkConfig retry count is zero. The URL is built
        // from it through DeviceReport.buildTimestampedId. The observer always receives either the
        // parsed platform list or null.
        long start = System.currentTimeMillis();
        String configKey = ModuleManager.get(SdkConfig.class).getRetryCount() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceReport.buildTimestampedId(configKey,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest apiRequest = JsonRequest.newBuilder(SdkCore.getApp())
                .setUrl(url)
                .setSuccessListener(result -> {
                    long callbackStart = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> adPlatformParams = null;
                    if (result != null) {
                        if (SdkCore.isDebugMode()) {
                            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
                        }
                        // The raw result text is deserialised with fastjson into
                        // AbnormalParamResp, and only its risk-platform list is passed on.
                        AbnormalParamResp paramResp = JSON.parseObject(result.toString(), AbnormalParamResp.class);
                        if (paramResp != null) {
                            adPlatformParams = paramResp.getRiskPlatforms();
                        }
                    }
                    if (observer != null) {
                        observer.onChanged(adPlatformParams);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715053718884L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    long callbackStart = System.currentTimeMillis();
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715053718884L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(15 * 1000, 3, 1f))
                .build();
        apiRequest.send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718883L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从聚合列表中筛选出需要预请求的广告位.
     *
     * @param placements 需筛选的广告位
     * @param dspParams  异常平台参数，键为小写的平台名称
     * @param output     输出列表
     * @param catalog    标签，日志中用作区别不同类型缓存
     */
    private static void filterLoaders(Collection<? extends SortedSet<CachedLoader>> placements, ArrayMap<String, AbnormalParamResp.AbnormalParam> dspParams,
                                      ArrayMap<String, AdLoader> output, String catalog) {
        // Adds a loader to output only when all of these hold: its platform is in dspParams, its
        // ad id and position type are allowed, its min eCPM is above the platform eCPM, and the
        // bid rule lets it through. Null sets, null entries and entries without a loader are
        // skipped.
        long start = System.currentTimeMillis();
        if (placements == null || placements.isEmpty()) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + catalog
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718883L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (SortedSet<CachedLoader> placement : placements) {
            if (placement == null) {
                continue;
            }
            for (CachedLoader cached : placement) {
                if (cached == null || cached.loader == null) {
                    continue;
                }
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + catalog
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cached.toString());
                AdLoader adLoader = cached.loader;
                // A loader with no source info falls back to a fixed decoded name, which then has
                // to be a key in dspParams to pass.
                String platform = adLoader.getSourceInfo() != null ? adLoader.getSourceInfo().getSourceName()
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                // Lowercasing here matches the keys that toPlatformMap produced, so the platform
                // match ignores case.
                if (!dspParams.containsKey(platform.toLowerCase())) {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + catalog
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + dspParams.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam params = dspParams.get(platform.toLowerCase());
                if (params == null) {
                    continue;
                }
                // The ad id passes when the platform's id list holds either a fixed decoded entry
                // or this loader's ad id.
                if (!(params.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || params.getAdIds().contains(adLoader.getAdId()))) {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + catalog
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }
                // A -99 entry in the position-type list admits every position type. Otherwise the
                // loader's own type must be listed.
                if (!(params.getAdPosTypes().contains(-99) || params.getAdPosTypes().contains(adLoader.getAdPosType()))) {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + catalog
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                    continue;
                }
                // The loader is kept only when its min eCPM is strictly above the platform eCPM.
                // For example, with a platform eCPM of 50, a min eCPM of 50 is skipped and 60 is
                // kept.
                if (params.getEcpm() >= adLoader.getMinEcpm()) {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + catalog
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getMinEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.getEcpm());
                    continue;
                }
                // When the platform excludes bidding, loaders that are cached or came from a cache
                // are skipped. When includeBid is true, this check lets every loader through.
                if (!params.isIncludeBid() && (adLoader.isCached() || adLoader.isFromCache())) {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + catalog
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // The output key falls back to the ad tag when the placement id is empty. Two
                // loaders that resolve to the same key leave only the last one in the map.
                String placementId = TextUtils.isEmpty(adLoader.getPlacementId()) ? adLoader.getAdTag() : adLoader.getPlacementId();
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + catalog
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId);
                // markShown(true) is applied to every collected loader here, before shouldLoad
                // runs, so it happens even for loaders that loadEachAd later declines to load.
                adLoader.markShown(true);
                output.put(placementId, adLoader);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718883L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
