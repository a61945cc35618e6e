package com.syvetor.drama.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * One page of the quiz video list: the container that the shared video view is put into, the control component
 * that the list's controller drives, and the row of answers with its guide finger. The views are built here and
 * added to the item layout.
 */
public class VideoViewHolder extends TikTokBaseViewHolder {

    public final FrameLayout mPlayerContainer;
    public final VideoControlView videoControlView;
    private final LinearLayout answerLayout;
    private final TextView guideFinger;
    private boolean showFinger;

    public VideoViewHolder(@NonNull View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        mPlayerContainer = new FrameLayout(context);
        videoControlView = new VideoControlView(context);
        // The control view goes in first, so the answer row and the finger draw above it and get
        // touches before it.
        mPlayerContainer.addView(videoControlView, new FrameLayout.LayoutParams(-1, -1));
        answerLayout = new LinearLayout(context);
        answerLayout.setOrientation(LinearLayout.HORIZONTAL);
        answerLayout.setGravity(Gravity.CENTER);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: a full-width row at the bottom.
        FrameLayout.LayoutParams answerParams = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        mPlayerContainer.addView(answerLayout, answerParams);
        guideFinger = new TextView(context);
        guideFinger.setText("\u261D");
        guideFinger.setTextColor(Color.WHITE);
        guideFinger.setVisibility(View.GONE);
        mPlayerContainer.addView(guideFinger, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        // If itemView is not a ViewGroup, the container is built but never shown.
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(mPlayerContainer, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        super.onBind(adapter, videoShowBean);
        // resetAnswer() reads videoShowBean, so it runs after super.onBind(). Binding also clears
        // the bean's selected flags.
        resetAnswer();
    }

    /** Puts the answer row this far (px) above the bottom of the page. */
    public void setAnswerLayoutBottom(int bottom) {
        // The cast holds because answerLayout was added to a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) answerLayout.getLayoutParams();
        params.bottomMargin = bottom;
        answerLayout.setLayoutParams(params);
    }

    /** The guide finger is on screen: the page waits for the user's answer. */
    public boolean isShowFinger() {
        return showFinger;
    }

    /** Clears the selected answers of the page's video and shows its answers again. */
    public void resetAnswer() {
        // Cleared first so repeated calls do not stack option views.
        answerLayout.removeAllViews();
        List<VideoShowBean.AnswerVosBean> answers = videoShowBean == null ? null : videoShowBean.getAnswerVos();
        // With no bean or no answers, the row stays empty.
        if (answers == null) {
            return;
        }
        for (VideoShowBean.AnswerVosBean answer : answers) {
            // Writes to the shared bean, so earlier picks are lost from the model too.
            answer.setSelected(false);
            TextView option = new TextView(answerLayout.getContext());
            // Labels are 1-based: three answers show 1, 2 and 3. AnswerVosBean keeps Object's
            // equals, so indexOf finds this very answer.
            option.setText(String.valueOf(answers.indexOf(answer) + 1));
            option.setTextColor(Color.WHITE);
            option.setGravity(Gravity.CENTER);
            option.setOnClickListener(v -> {
                // Taps on several options can leave several answers selected.
                answer.select();
                hideGuideAnswer();
            });
            // Width 0 with weight 1 gives every option an equal share of the row.
            answerLayout.addView(option, new LinearLayout.LayoutParams(0, -2, 1));
        }
    }

    public void showGuideAnswer() {
        // showFinger mirrors the finger's visibility; keep the two in step.
        showFinger = true;
        guideFinger.setVisibility(View.VISIBLE);
    }

    public void hideGuideAnswer() {
        showFinger = false;
        guideFinger.setVisibility(View.GONE);
    }

    /** The page's control component: shows a pause mark while the video is paused. */
    public static class VideoControlView extends FrameLayout implements IControlComponent {

        private final TextView pauseMark;
        private ControlWrapper controlWrapper;

        public VideoControlView(@NonNull Context context) {
            super(context);
            pauseMark = new TextView(context);
            pauseMark.setText("\u25B6");
            pauseMark.setTextColor(Color.WHITE);
            pauseMark.setVisibility(GONE);
            addView(pauseMark, new LayoutParams(-2, -2, Gravity.CENTER));
            // Before attach() there is no wrapper, and a tap does nothing.
            setOnClickListener(v -> {
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            });
        }

        @Override
        public void attach(@NonNull ControlWrapper controlWrapper) {
            this.controlWrapper = controlWrapper;
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            // Any state other than paused hides the mark.
            pauseMark.setVisibility(playState == BaseVideoView.STATE_PAUSED ? VISIBLE : GONE);
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void setProgress(int duration, int position) {
        }

        @Override
        public void onLockStateChanged(boolean isLocked) {
        }
    }
}
