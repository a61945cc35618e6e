/*
 * Serializable content configuration whose public fields bind by name, while the @JSONField
 * annotations map fastjson keys onto the differently named ad-code fields. getChannelId derives an
 * integer from the first channel id with a fixed fallback. The session id is created lazily on
 * first read and can be replaced through setSessionId.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportUtil;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

    public List<String> channelIds;
    public String audienceId;
    public String promoteId;
    public String sourceId;
    public String adPosId;
    public String contentPosId;
    public String contentPosName;
    public String platform;
    public String prdId;
    public String stgId;
    public String style;
    public String type;

    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;

    /**
     * Not transient, so Java serialization carries a generated session id along with the config.
     */
    private String mSessionId;

    public int getChannelId() {
        
        long startTime = System.currentTimeMillis();
        
        // Fallback returned when channelIds is null or empty, the first entry is null or empty, or
        // parsing fails. Only the first entry counts: ["205","7"] gives 205, while ["abc"] or
        // ["99999999999"] (beyond int range) throws inside parseInt, is swallowed, and gives 1090.
        int channelId = 1090;
        if (channelIds != null && !channelIds.isEmpty()) {
            String id = channelIds.get(0);
            if (!TextUtils.isEmpty(id)) {
                try {
                    channelId = Integer.parseInt(id);
                } catch (Exception ignore) {
                    
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1715053725617L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return channelId;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725617L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return channelId;
    }

    public String getSessionId() {
        
        long startTime = System.currentTimeMillis();
        
        // A null or empty id is replaced by ReportUtil.createUniqueId and cached, so repeated
        // calls return the same id until setSessionId changes it. Setting null or "" makes the
        // next read generate a fresh one.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportUtil.createUniqueId();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725617L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        
        long startTime = System.currentTimeMillis();
        
        mSessionId = sessionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1715053725617L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
