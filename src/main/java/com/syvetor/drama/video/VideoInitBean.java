/*
 * A configuration bean for the video feed. It holds flags, ad-draw and ad-video scheduling
 * numbers, ad icon URLs, the answer-panel bottom offset and a nullable game type. As a Parcelable,
 * writeToParcel, the Parcel constructor and readFromParcel all handle the same 21 fields in the
 * same order. Booleans are stored as one byte each, and gameType goes through writeValue so that
 * null is kept. canSkipReward is not written to the parcel, so a copy made from a parcel holds
 * false for it. ListVideoAdapter copies the ad-draw ids, start, interval and answerBottom from
 * this bean.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {

    private boolean active;
    private int activeType;
    private boolean showAnswerTips;
    private int height;
    private boolean newly;
    private boolean saveList;
    /**
     * 连对数
     */
    private int correctTotal;
    /**
     * 开始广告，短视频开始广告视频
     */
    private int adVideoStart;
    /**
     * 广告视频间隔
     */
    private int adVideoInterval;
    /**
     * ListVideoAdapter copies this value, together with adDrawInterval and the two draw ids, once
     * at construction. Later setter calls do not reach an adapter that already exists.
     */
    private int adDrawStart;
    public static final int AD_DRAW_START_DEFAULT = 1;
    private int adDrawInterval;
    public static final int AD_DRAW_INTERVAL_DEFAULT = 0;
    /**
     * 答题间隔
     */
    private int answerInterval;
    /**
     * draw广告id
     */
    private int adDrawId1;
    public static final int AD_DRAW_ID_1_DEFAULT = 1;
    /**
     * draw广告id
     */
    private int adDrawId2;
    public static final int AD_DRAW_ID_2_DEFAULT = 2;
    private String adIconUrl;
    private String adBoxIconUrl;
    /**
     * ListVideoAdapter applies this offset to video holders only when it is nonzero.
     */
    private int answerBottom;
    /**
     * Boxed so that it can be null. For this reason the parcel code uses writeValue and readValue
     * instead of writeInt and readInt.
     */
    private Integer gameType;
    /**
     * 广告视频播放间隔时间
     */
    private int adVideoIntervalTime;
    public static final int AD_BOX_ICON_DEFAULT = 2;
    private int adBoxStart;
    private int adBoxInterval;
    /**
     * 是否可跳过播放奖励视频
     */
    private boolean canSkipReward;

    public VideoInitBean() {
    }

    public boolean getCanSkipReward() {
        return canSkipReward;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public int getAnswerInterval() {
        return answerInterval;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdVideoInterval() {
        return adVideoInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public boolean isSaveList() {
        return saveList;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getHeight() {
        return height;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public int getAdVideoIntervalTime() {
        return adVideoIntervalTime;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }


    public int getAdDrawId1() {
        return adDrawId1;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }


    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Overwrites all 21 parcelled fields in place, in the order writeToParcel wrote them.
     * canSkipReward keeps whatever value it had before.
     */
    public void readFromParcel(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        // readValue returns null when null was written, which is why the result is cast to the
        // boxed Integer rather than unboxed.
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCorrectTotal() {
        return correctTotal;
    }

    public String getAdBoxIconUrl() {
        return adBoxIconUrl;
    }

    public int getAdDrawId2() {
        return adDrawId2;
    }

    public int getAnswerBottom() {
        return answerBottom;
    }

    public int getAdBoxStart() {
        return adBoxStart;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public boolean isShowAnswerTips() {
        return showAnswerTips;
    }

    public int getAdVideoStart() {
        return adVideoStart;
    }

    public boolean isNewly() {
        return newly;
    }

    public String getAdIconUrl() {
        return adIconUrl;
    }

    public Integer getGameType() {
        return gameType;
    }

    public int getAdBoxInterval() {
        return adBoxInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawStart() {
        return adDrawStart;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean isActive() {
        return active;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public int getAdDrawInterval() {
        return adDrawInterval;
    }

    /**
     * Joins labels from StringDecoder with each parcelled field. A null URL or gameType prints as
     * "null", and canSkipReward is not included.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.active
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showAnswerTips
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.height
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.newly
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.saveList
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adVideoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adVideoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adDrawStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adDrawInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.answerInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adDrawId1
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adDrawId2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adIconUrl + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adBoxIconUrl + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.answerBottom
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.gameType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adVideoIntervalTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adBoxStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adBoxInterval + '}';
    }

    /**
     * The write order here is the contract for the Parcel constructor and readFromParcel. When
     * adding a field, insert it at the same position in all three.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.activeType);
        dest.writeByte(this.showAnswerTips ? (byte) 1 : (byte) 0);
        dest.writeInt(this.height);
        dest.writeByte(this.newly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.saveList ? (byte) 1 : (byte) 0);
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.adVideoStart);
        dest.writeInt(this.adVideoInterval);
        dest.writeInt(this.adDrawStart);
        dest.writeInt(this.adDrawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.adDrawId1);
        dest.writeInt(this.adDrawId2);
        dest.writeString(this.adIconUrl);
        dest.writeString(this.adBoxIconUrl);
        dest.writeInt(this.answerBottom);
        // writeValue stores a type tag with the value, so a null gameType can be written and read
        // back as null.
        dest.writeValue(this.gameType);
        dest.writeInt(this.adVideoIntervalTime);
        dest.writeInt(this.adBoxStart);
        dest.writeInt(this.adBoxInterval);
    }

    /**
     * CREATOR.createFromParcel calls this constructor. It reads the fields in the same sequence as
     * readFromParcel and leaves canSkipReward false.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }

    /**
     * Android requires this static CREATOR to rebuild instances and typed arrays from a parcel.
     */
    public static final Parcelable.Creator<VideoInitBean> CREATOR = new Parcelable.Creator<VideoInitBean>() {
        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }

        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
