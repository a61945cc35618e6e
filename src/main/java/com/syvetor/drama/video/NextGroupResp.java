/*
 * A response model for a group of exam items. Fastjson fills it, with the JSON key "exams" bound
 * to videoExamVos. As a Parcelable it can be passed between Android components. writeToParcel, the
 * Parcel constructor and readFromParcel all handle currTime, encryptedData, examNum and then the
 * item list, in that order. Changing the order in one of them without the others misaligns every
 * field read after the change.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {

    private long currTime;
    private String encryptedData;
    private int examNum;
    /**
     * The JSON name "exams" differs from the field name, so this annotation is what links the two.
     */
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos;

    public NextGroupResp() {
    }

    public long getCurrTime() {
        return this.currTime;
    }

    public String getEncryptedData() {
        return this.encryptedData;
    }

    public int getExamNum() {
        return this.examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return this.videoExamVos;
    }

    /**
     * Overwrites this existing instance from the parcel, using the same field order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        // If writeTypedList was given a null list, createTypedArrayList returns null, so a null
        // list survives the round trip as null.
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.encryptedData + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.examNum
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.videoExamVos + '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.currTime);
        dest.writeString(this.encryptedData);
        dest.writeInt(this.examNum);
        dest.writeTypedList(this.videoExamVos);
    }

    public NextGroupResp(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public static final Parcelable.Creator<NextGroupResp> CREATOR = new Parcelable.Creator<NextGroupResp>() {
        @Override
        public NextGroupResp createFromParcel(Parcel source) {
            return new NextGroupResp(source);
        }

        @Override
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }
    };
}
