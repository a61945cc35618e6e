package com.talratra.guang.base.beans;

/**
 * The signed-in user as the app's own server answers it (parsed by fastjson).
 */
public class UserInfo {
    /**
     * fastjson binds each JSON key through the matching getter and setter names, so renaming a
     * property changes the key it is read from.
     */
    private String userId;
    private String deviceId;
    private String aliUserId;
    private String currentCity;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Comparing ctime with currentTimeStamp keeps both times on the server's clock, independent of
     * the device's clock and time zone.
     */
    private long ctime;
    private long currentTimeStamp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    /** When the account was created. */
    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    /** The server's clock when it answered. */
    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }
}
