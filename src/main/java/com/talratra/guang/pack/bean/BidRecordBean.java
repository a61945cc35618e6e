package com.talratra.guang.pack.bean;

/**
 * Last winning bid of an ad position: the request session, the source and its session, the price,
 * whether it was shown, and when it was asked for. Kept by the bid record cache (stored through fastjson).
 */
public class BidRecordBean {
    /**
     * Public fields and a no-arg constructor let fastjson create and fill the record.
     */
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String sourceId;
    public int positionId;
    public double ecpm;
    public String extra;
    /**
     * False on a freshly built record until it is set.
     */
    public boolean isShowed;
    /**
     * The unit is not fixed here, so keep it the same as whoever writes and compares it.
     */
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String sourceType, String sourceId, int positionId,
                         double ecpm, String extra, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.extra = extra;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
