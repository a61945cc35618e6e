package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** One video of the quiz video list: its id, type (1 = question), play url, answers and answer state. */
public class VideoShowBean implements Parcelable {
    private int examId;
    private int type;
    private String playUrl;
    /**
     * A nullable Boolean: it is written with writeValue so null survives parcelling.
     */
    private Boolean hasAd;
    private boolean alreadyAnswer;
    private List<AnswerVosBean> answerVos = new ArrayList<>();

    public VideoShowBean() {
    }

    /**
     * Reads must follow writeToParcel field for field and in the same order.
     */
    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        playUrl = in.readString();
        hasAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // The boolean travels as a byte, 1 or 0.
        alreadyAnswer = in.readByte() != 0;
        // A null list written by writeTypedList reads back as null, so answerVos can be null after
        // a round trip.
        answerVos = in.createTypedArrayList(AnswerVosBean.CREATOR);
    }

    public int getExamId() { return examId; }
    public void setExamId(int examId) { this.examId = examId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPlayUrl() { return playUrl; }
    public void setPlayUrl(String playUrl) { this.playUrl = playUrl; }
    public Boolean getHasAd() { return hasAd; }
    public void setHasAd(Boolean hasAd) { this.hasAd = hasAd; }
    public boolean isAlreadyAnswer() { return alreadyAnswer; }
    public void setAlreadyAnswer(boolean alreadyAnswer) { this.alreadyAnswer = alreadyAnswer; }
    public List<AnswerVosBean> getAnswerVos() { return answerVos; }
    /**
     * Takes the list as given, null included. resetAnswer() treats null as no answers.
     */
    public void setAnswerVos(List<AnswerVosBean> answerVos) { this.answerVos = answerVos; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeValue(hasAd);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeTypedList(answerVos);
    }

    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    /** One answer of a question video; {@link #select()} marks it as the one chosen. */
    public static class AnswerVosBean implements Parcelable {
        /**
         * Only these two flags are parcelled.
         */
        private boolean correct;
        private boolean selected;

        public AnswerVosBean() {
        }

        protected AnswerVosBean(Parcel in) {
            correct = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        public boolean isCorrect() { return correct; }
        public void setCorrect(boolean correct) { this.correct = correct; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }

        /**
         * Does not clear the other answers' flags; resetAnswer() clears them all.
         */
        public void select() {
            selected = true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static final Creator<AnswerVosBean> CREATOR = new Creator<AnswerVosBean>() {
            @Override
            public AnswerVosBean createFromParcel(Parcel in) {
                return new AnswerVosBean(in);
            }

            @Override
            public AnswerVosBean[] newArray(int size) {
                return new AnswerVosBean[size];
            }
        };
    }
}
