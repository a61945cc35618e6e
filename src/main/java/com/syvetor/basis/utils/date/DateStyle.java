package com.syvetor.basis.utils.date;

/**
 * Date text patterns that the date utilities read and write.
 */
public enum DateStyle {
    /**
     * These are SimpleDateFormat patterns: MM is month, mm is minute, and HH is the 24-hour clock.
     */
    YYYY_MM("yyyy-MM", false),
    YYYY_MM_DD("yyyy-MM-dd", false),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm", false),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false),
    YYYYMMDD("yyyyMMdd", false),
    /**
     * The Chinese characters are literal text in the pattern.
     */
    YYYY_MM_DD_CN("yyyy年MM月dd日", false),
    MM_DD("MM-dd", false),
    MM_DD_HH_MM("MM-dd HH:mm", false),
    /**
     * isShowOnly is true only for the time-of-day patterns, which have no date part.
     */
    HH_MM("HH:mm", true),
    HH_MM_SS("HH:mm:ss", true),
    HH_MM_SS_MERGE("HHmmss", true);

    private final String value;
    private final boolean isShowOnly;

    DateStyle(String value, boolean isShowOnly) {
        this.value = value;
        this.isShowOnly = isShowOnly;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowOnly() {
        return isShowOnly;
    }
}
