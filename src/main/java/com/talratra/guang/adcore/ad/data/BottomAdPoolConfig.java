package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * Bottom ad pools: the last-resort pools that keep a few ads per position type cached.
 */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    /** One bottom pool: a position config and the least number of ads it keeps cached. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public int minCacheAdCount;
    }

    /** A bottom pool refilled after an ad of its position showed. */
    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
    }

    /** A bottom pool refilled after its position failed. */
    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
