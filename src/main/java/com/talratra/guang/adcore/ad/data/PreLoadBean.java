package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * Which ad positions to load ahead at start, in order, and how many loads may queue at once.
 */
public class PreLoadBean {

    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** One position to preload. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
