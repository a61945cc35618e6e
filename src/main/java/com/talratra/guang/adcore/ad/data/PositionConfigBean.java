package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Config of one ad position as the server (or its cache, or the preset strategy) gives it: the waterfall's
 * source items ({@link #getAdConfig()}), the bidding items ({@link #getBidConfigs()}), and the position's
 * strategy, cache and limit settings. Read and written by fastjson, so every field has its getter and setter.
 */
public class PositionConfigBean implements Serializable {

    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    private String positionId;
    private String sessionId;
    private String sourceType;
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String adPoolId;
    private String adPoolName;
    private String audienceId;
    private String cpAdPosId;
    private String crowdId;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private String stgId;
    private String stgName;
    private String vAdPosId;
    private String vadPosName;
    private String autoStrategyId;
    private String ip;
    private String useLocalStgReason;
    private String predictId;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private boolean usePreStg;
    private boolean algStrategy;
    private boolean configFromCache;
    private boolean usePresetCache;
    private boolean localCacheConfig;
    private int intervalTime;
    private int fillAdTargetNum = 1;
    private int autoStrategyType;
    private int bidStrategyType;
    private int showLimit;
    private int ecpmLimit;
    private int muted;
    private double bidEcpmLimit;
    private double score;
    private double ratio;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private HashMap<String, Double> predictEcpmMap;

    /** No source item at all: nothing to load. */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** The position runs a server-side automatic strategy. */
    public boolean isAutoStrategy() {
        return autoStrategyId != null && !autoStrategyId.isEmpty();
    }

    /** The position runs real-time bidding next to the waterfall. */
    public boolean isBidStrategy() {
        return bidStrategyType != 0;
    }

    public String getStrategyId() {
        return stgId;
    }

    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getAudienceId() {
        return audienceId;
    }

    public void setAudienceId(String audienceId) {
        this.audienceId = audienceId;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isEnableCacheHighEcpmAdPool() {
        return enableCacheHighEcpmAdPool;
    }

    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) {
        this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public int getMuted() {
        return muted;
    }

    public void setMuted(int muted) {
        this.muted = muted;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public ArrayList<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(ArrayList<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public ArrayList<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(ArrayList<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public HashMap<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    /**
     * One ad source of the position: which platform, which ad id, its type, style, order and price.
     */
    public static class PositionConfigItem implements Serializable {

        private String adId;
        private String adName;
        private String adPlatform;
        private String adTypeName;
        private String adPositionID;
        private String adProductID;
        private String recordShowCountKey;
        private int adStyle;
        private int adType;
        private int adPositionType;
        private int priorityS;
        private int weightL;
        private int property;
        private int shakeStatus;
        private int maxShowCount;
        private int muted;
        private int bidStrategyType;
        private boolean openShare;
        private boolean revealEcpm;
        private boolean useIcon;
        private Double thirdEcpm;
        // the position's settings, copied onto each of its items
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        private int ecpmLimit;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        /** Price of the source: the eCPM the server gives it, 0 when none. */
        public double getEcpmPrice() {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }

        /** A bidding item (as opposed to a fixed-order waterfall item). */
        public boolean isBidding() {
            return bidStrategyType != 0;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public String getAdTypeName() {
            return adTypeName;
        }

        public void setAdTypeName(String adTypeName) {
            this.adTypeName = adTypeName;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getRecordShowCountKey() {
            return recordShowCountKey;
        }

        public void setRecordShowCountKey(String recordShowCountKey) {
            this.recordShowCountKey = recordShowCountKey;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getWeightL() {
            return weightL;
        }

        public void setWeightL(int weightL) {
            this.weightL = weightL;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public int getShakeStatus() {
            return shakeStatus;
        }

        public void setShakeStatus(int shakeStatus) {
            this.shakeStatus = shakeStatus;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public int getMuted() {
            return muted;
        }

        public void setMuted(int muted) {
            this.muted = muted;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public boolean isOpenShare() {
            return openShare;
        }

        public void setOpenShare(boolean openShare) {
            this.openShare = openShare;
        }

        public boolean isRevealEcpm() {
            return revealEcpm;
        }

        public void setRevealEcpm(boolean revealEcpm) {
            this.revealEcpm = revealEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public Double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(Double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public boolean isUsePresetCache() {
            return usePresetCache;
        }

        public void setUsePresetCache(boolean usePresetCache) {
            this.usePresetCache = usePresetCache;
        }

        public String getUseLocalStgReason() {
            return useLocalStgReason;
        }

        public void setUseLocalStgReason(String useLocalStgReason) {
            this.useLocalStgReason = useLocalStgReason;
        }
    }
}
