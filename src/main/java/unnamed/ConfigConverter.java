/*
 * Converts protobuf config responses into the app's config objects. convertPositionConfig turns an
 * AdConfigResp into a PositionConfigBean, using convertRuleConfig for each rule entry. convertResp
 * turns a GlobalConfigBeanPb.Resp into an AdConfig8 by passing each nested message or list to a
 * private helper. All methods are static and keep no state; each helper returns null for null
 * input, so absent sub-messages become null fields in the result instead of throwing. Every method
 * records a start time and compares the elapsed time against a fixed constant before each return.
 * In debug mode convertResp also hands the finished AdConfig8 to a background task for JSON
 * logging.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 广告相关配置转换器
 * </pre>
 */
public class ConfigConverter {

    /**
     * Maps each pool entry to a BasePoolConfig, copying adType, poolId and the position id list in
     * input order. A null list gives null and an empty list gives an empty list.
     */
    private static List<AdConfig8.BasePoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> vos) {
        // The start time feeds the elapsed-time check that runs on every return path; the same
        // pattern repeats in each method of this class.
        long startTime = System.currentTimeMillis();
        if (vos == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.BasePoolConfig> rst = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig vo : vos) {
            AdConfig8.BasePoolConfig config = new AdConfig8.BasePoolConfig();
            config.adType = vo.getAdType();
            config.poolId = vo.getPoolId();
            // The list returned by the getter is assigned directly here, whereas convertFreqConfig
            // wraps its lists in a new ArrayList.
            config.positionIds = vo.getPositionIdList_2();
            rst.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    /**
     * Wraps the single riskEcpm value. A null message gives null, which convertResp stores as
     * riskShowEcpm.
     */
    private static AdConfig8.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long startTime = System.currentTimeMillis();
        if (vo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.RiskEcpmConfig cfg = new AdConfig8.RiskEcpmConfig();
        cfg.riskEcpm = vo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cfg;
    }

    /**
     * Builds the request-frequency config. Integer status flags become booleans by comparing with
     * 1, so only exactly 1 is true; 0, 2 or -1 all give false. The remaining numeric fields are
     * copied as they are.
     */
    private static AdConfig8.AdReqFreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto configDto) {
        long startTime = System.currentTimeMillis();
        if (configDto == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.AdReqFreqConfig config8 = new AdConfig8.AdReqFreqConfig();
        config8.fillSkipRate = configDto.getFillSkipRate();
        // The audience list is copied into a new ArrayList, so the result does not share the list
        // object returned by the getter.
        config8.fillAudience = new ArrayList<>(configDto.getFillAudienceList_2());
        config8.freqTime = configDto.getFreqTime();
        config8.freqAdIdCeil = configDto.getFreqAdIdCeil();
        config8.shareEcpm = configDto.getShareEcpm();
        config8.shareStatus = configDto.getShareStatus() == 1;
        config8.mergeStatus = configDto.getMergeStatus() == 1;
        config8.firstUnshowRecycleStatus = configDto.getFirstUnshowRecycleStatus();
        // The nested high-price recycle entries go through convertHighPriceFields, which yields an
        // empty list when the repeated field has no entries.
        config8.highPriceUnshowRecycleFields = convertHighPriceFields(configDto.getHighPriceUnShowRecycleFieldsList());
        config8.highPriceCacheTime = configDto.getHighPriceCacheTime();
        config8.highPriceBackendNotify = configDto.getHighPriceBackendNotify();
        config8.highPriceUnshowRecycleStatus = configDto.getHighPriceUnshowRecycleStatus();
        config8.bidCacheStatus = configDto.getBidCacheStatus() == 1;
        // unusedSharePoolPositions is assigned only when the repeated field has at least one
        // entry. With zero entries the field keeps whatever default AdReqFreqConfig gives it.
        if (configDto.getUnusedSharePoolPositionListCount() > 0) {
            config8.unusedSharePoolPositions = new ArrayList<>(configDto.getUnusedSharePoolPositionListList_2());
        }
        config8.clientBid = configDto.getClientBid() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config8;
    }

    /**
     * Public entry for a single position's config; a null response gives null. Strings are copied
     * only when TextUtils.isEmpty is false, so null or "" leaves the bean's own default in place.
     * Booleans and most numbers are set unconditionally.
     */
    public static PositionConfigBean convertPositionConfig(AdConfigProto.AdConfigResp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean config = new PositionConfigBean();
        // Each rule entry is converted by convertRuleConfig in order. An empty list leaves
        // adConfig unset rather than setting an empty list.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig configItem : resp.getConfigsList()) {
                list.add(convertRuleConfig(configItem));
            }
            config.setAdConfig(list);
        }

        config.setAdPositionType(resp.getAdPositionType());
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            config.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            config.setAdPosName(resp.getAdPosName());
        }
        // The same crowd id is written to audienceId here and to crowdId further down.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            config.setAudienceId(resp.getCrowdId());
        }
        // Bid rules go through the same per-item conversion as the main configs and land in
        // bidConfigs only when at least one is present.
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> list = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig configItem : resp.getBidConfigsList()) {
                list.add(convertRuleConfig(configItem));
            }
            config.setBidConfigs(list);
        }
        config.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        config.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            config.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            config.setCrowdId(resp.getCrowdId());
        }
        config.setEnableCache(resp.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The cast to int keeps only the low 32 bits, so an interval beyond int range wraps around
        // instead of being clamped.
        config.setIntervalTime((int) resp.getIntervalTime());
        if (resp.getLimitAdIdList_2() != null && resp.getLimitAdIdList_2().size() > 0) {
            config.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList_2()));
        }
        if (resp.getLimitPlatformList_2() != null && resp.getLimitPlatformList_2().size() > 0) {
            config.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList_2()));
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            config.setLimitStg(resp.getLimitStg());
        }
        // A module id of 0 counts as absent. Any other value is stored as its decimal string, e.g.
        // 42 becomes "42".
        if (resp.getModuleId() != 0) {
            config.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            config.setModuleName(resp.getModuleName());
        }
        config.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            config.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            config.setStgName(resp.getStgName());
        }
        config.setUsePreStg(resp.getUsePreStg());
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            config.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            config.setVadPosName(resp.getVrAdPosName());
        }
        config.setAlgStrategy(resp.getAlgStrategy());
        // The predicted-eCPM map is copied into a new HashMap only when it has entries; an empty
        // map leaves the field unset.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            config.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        config.setPredictId(resp.getPredictId());
        // The target fill count is clamped to at least 1: 0 or a negative value becomes 1, while 3
        // stays 3.
        config.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        config.setBidEcpmLimit(resp.getBidShowTargetEcpm());

        config.setAutoStrategyType(resp.getStrategyAudienceType());
        config.setAutoStrategyId(resp.getAutoStrategyId());
        config.setIp(resp.getIp());
        config.setBidStrategyType(resp.getRealTimeBidType());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Starts each entry from PositionAdTypeConfig.createDefault() and overwrites fields from the
     * message. A null list gives null.
     */
    private static List<AdConfig8.PositionAdTypeConfig> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> vos) {
        long startTime = System.currentTimeMillis();
        if (vos == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.PositionAdTypeConfig> rst = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig vo : vos) {
            AdConfig8.PositionAdTypeConfig config8 = AdConfig8.PositionAdTypeConfig.createDefault();
            try {
                // adType arrives as a string and must parse as an int. "12" gives 12, while "" or
                // "abc" throws NumberFormatException. That exception is wrapped in a
                // RuntimeException and rethrown, which aborts this method and convertResp with it.
                config8.adType = Integer.parseInt(vo.getAdType());
            } catch (NumberFormatException e) {
                RuntimeException e2 = new RuntimeException(e);
                long failElapsed = System.currentTimeMillis() - startTime;
                if (failElapsed > 1715053718644L) {
                    System.out.println(failElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e2;
            }
            // expireTime and overTime replace the defaults only when positive. 0 or a negative
            // value keeps the value from createDefault.
            if (vo.getExpireTime() > 0) {
                config8.expireTime = vo.getExpireTime();
            }
            if (vo.getOverTime() > 0) {
                config8.overTime = vo.getOverTime();
            }
            rst.add(config8);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    /**
     * Copies the five per-platform parallel counts one-to-one into the CountStats limit fields
     * named below. A null message gives null.
     */
    private static AdConfig8.CountStats convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallel) {
        long startTime = System.currentTimeMillis();
        if (parallel == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8.CountStats cfg = new AdConfig8.CountStats();
        cfg.requestCountLimit = parallel.getCsjParallelNum();
        cfg.showCountLimit = parallel.getGdtParallelNum();
        cfg.fillCountLimit = parallel.getBaiduParallelNum();
        cfg.clickCountLimit = parallel.getKsParallelNum();
        cfg.bidCountLimit = parallel.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cfg;
    }

    /**
     * Each recycle field becomes an EcpmPositionConfig holding its ecpm and positionType, in input
     * order. A null list gives null.
     */
    private static List<AdConfig8.EcpmPositionConfig> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> vos) {
        long startTime = System.currentTimeMillis();
        if (vos == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.EcpmPositionConfig> rst = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField vo : vos) {
            AdConfig8.EcpmPositionConfig config = new AdConfig8.EcpmPositionConfig();
            config.ecpm = vo.getEcpm();
            config.positionType = vo.getPositionType();
            rst.add(config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }

    /**
     * Converts one rule entry. String fields are set only when non-empty and adStyle only when
     * non-zero, so those keep the item's defaults otherwise. Several fields are renamed on the
     * way: outSort goes to priorityS, inSort to weightL and ecpm to thirdEcpm.
     */
    private static PositionConfigBean.PositionConfigItem convertRuleConfig(AdConfigProto.AdConfigResp.AdRuleConfig vo) {
        long startTime = System.currentTimeMillis();
        if (vo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(vo.getAdId())) {
            item.setAdId(vo.getAdId());
        }
        if (!TextUtils.isEmpty(vo.getAdName())) {
            item.setAdName(vo.getAdName());
        }
        if (!TextUtils.isEmpty(vo.getAdPlatform())) {
            item.setAdPlatform(vo.getAdPlatform());
        }
        if (vo.getAdStyle() != 0) {
            item.setAdStyle(vo.getAdStyle());
        }
        item.setAdType(vo.getAdType());
        if (!TextUtils.isEmpty(vo.getAdTypeName())) {
            item.setAdTypeName(vo.getAdTypeName());
        }
        item.setOpenShare(vo.getOpenShare());
        item.setPriorityS(vo.getOutSort());
        item.setProperty(vo.getProperty());
        item.setRevealEcpm(vo.getRevealEcpm());
        item.setShakeStatus(vo.getShakeStatus());
        item.setThirdEcpm(vo.getEcpm());
        item.setUseIcon(vo.getUseIcon());
        item.setWeightL(vo.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Each platform limit becomes a LimitedRule. limitedBidding is true only when the source value
     * is exactly 1, and the platform and time values are copied directly.
     */
    private static List<AdConfig8.LimitedRule> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> vos) {
        long startTime = System.currentTimeMillis();
        if (vos == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.LimitedRule> rsts = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO vo : vos) {
            AdConfig8.LimitedRule rst = new AdConfig8.LimitedRule();
            rst.limitedBidding = vo.getLimitedBidding() == 1;
            rst.limitedPlatform = vo.getLimitedPlatform();
            rst.limitedTime = vo.getLimitedTime();
            rsts.add(rst);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rsts;
    }

    /**
     * Public entry for the global config; a null response gives null. Scalar fields are copied
     * directly and nested messages and lists go through the private helpers. A non-numeric adType
     * string in positionAdTypeConfigs makes this method throw rather than return a partial result.
     */
    public static AdConfig8 convertResp(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig8 adConfig8 = new AdConfig8();
        adConfig8.appSourceConfig = resp.getAppSourceConfig();
        adConfig8.userMustang = resp.getUserMustang() == 1;
        adConfig8.projectId = resp.getProjectId();
        // Both prices are stored as their String.valueOf text, so a value of 150 becomes "150".
        adConfig8.wiPrice = String.valueOf(resp.getWiPrice());
        adConfig8.faPrice = String.valueOf(resp.getFaPrice());
        adConfig8.uploadRate = resp.getUploadRate();
        // These three lists are assigned straight from the getters, without the copying used in
        // convertFreqConfig.
        adConfig8.uploadMissPositions = resp.getUploadMissPositionList_2();
        adConfig8.closePositions = resp.getClosePositionListList_2();
        adConfig8.filterEvents = resp.getFilterEventListList_2();
        adConfig8.bidCacheTime = resp.getBidCacheTime();
        adConfig8.positionAdTypeConfigs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        // Impression limits nest a second level: each entry carries its own platform limits,
        // converted by convertPlatformLimits.
        adConfig8.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        adConfig8.adReqFreqConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
        // Base and high pools share convertPoolConfigs and differ only in which repeated field
        // they read.
        adConfig8.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        adConfig8.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        adConfig8.ip = resp.getIp();
        adConfig8.ksMediaId = resp.getKsMediaId();
        adConfig8.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        adConfig8.priority = resp.getWaterfallDropNum();
        adConfig8.limitCounts = convertWaterfallParallel(resp.getWaterfallParallelNum());
        adConfig8.bidCacheLimit = resp.getBidCacheLimit();
        adConfig8.bidCount = resp.getPresetStrategyTimeout();
        adConfig8.priority = resp.getWaterfallDropNum();
        adConfig8.limitCounts = convertWaterfallParallel(resp.getWaterfallParallelNum());

        // in debug mode, log the converted config as JSON off the calling thread
        if (SdkCore.isDebugMode()) {
            // The task runs on another thread after adConfig8 has already been returned to the
            // caller. The JSON therefore reflects the object's state at the moment the task runs,
            // which may be after the caller has changed it.
            TaskRunner.execute(() -> {
                long taskStart = System.currentTimeMillis();
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfig8));
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1715053718644L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig8;
    }

    /**
     * Each impression-limit entry becomes an ImpressionLimit whose adPositionType is the decimal
     * string of the source value, e.g. 3 becomes "3". A null list gives null and an empty list an
     * empty list.
     */
    private static List<AdConfig8.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> vos) {
        long startTime = System.currentTimeMillis();
        if (vos == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718644L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<AdConfig8.ImpressionLimit> rst = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO vo : vos) {
            AdConfig8.ImpressionLimit limit = new AdConfig8.ImpressionLimit();
            limit.adPositionType = String.valueOf(vo.getAdPositionType());
            // Platform limits are converted per entry, so each ImpressionLimit gets its own list
            // of LimitedRule objects.
            limit.platformLimits = convertPlatformLimits(vo.getPlatformLimitsList());
            rst.add(limit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }
}
