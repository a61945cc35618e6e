package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * Config of the high-eCPM ad pools: a position config of its own plus the pools to keep filled
 * (after a shown ad, and after an error) and the bottom pools that stand behind them.
 */
public class HighEcpmPositionConfigBean extends PositionConfigBean {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /**
     * One pool: a position config with how many ads it keeps cached and how its reloads are spaced
     * (from minDuration to maxDuration seconds in stepCount steps).
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
    }

    /** A pool refilled after an ad of its position showed. */
    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
    }

    /** A pool refilled after its position failed. */
    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
        public String errorMsg;
    }
}
