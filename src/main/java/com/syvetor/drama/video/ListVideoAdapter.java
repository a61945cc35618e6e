/*
 * A RecyclerView adapter for a vertical video feed, backed by a public list of VideoShowBean
 * entries. Each row's view type comes from its bean's type: 2 or 3 becomes the info-ad type, and
 * any other value becomes a video row. Both kinds are inflated from the same item layout. Every
 * holder is handled as a TikTokBaseViewHolder, and the adapter forwards bind, attach, detach and
 * recycle events to it. The ad-draw settings and the answer-panel bottom offset are copied once
 * from a VideoInitBean in the constructor.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class ListVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These are the two values getItemViewType returns. onCreateViewHolder builds a
     * VideoViewHolder for every type except VIEW_TYPE_INFO_AD.
     */
    public final static int VIEW_TYPE_VIDEO = 1;
    public final static int VIEW_TYPE_INFO_AD = 2;

    /**
     * The list is final, so setData clears and refills this same object. Code holding this
     * reference sees the new contents.
     */
    public final List<VideoShowBean> videoList = new ArrayList<>();
    /**
     * Starts true and changes only through setCanAnswer.
     */
    private boolean canAnswer = true;
    private int adDrawId1;
    private int adDrawId2;
    private int adDrawStart;
    private int adDrawInterval;
    private int answerBottom;

    private AnswerClickListener onAnswerClickListener;

    /**
     * When videoInitBean is null, every copied setting keeps the int default 0. An answerBottom of
     * 0 means onCreateViewHolder applies no bottom offset. The context is not stored.
     */
    public ListVideoAdapter(Context context, VideoInitBean videoInitBean) {

        if (videoInitBean != null) {
            adDrawId1 = videoInitBean.getAdDrawId1();
            adDrawId2 = videoInitBean.getAdDrawId2();
            adDrawStart = videoInitBean.getAdDrawStart();
            adDrawInterval = videoInitBean.getAdDrawInterval();
            answerBottom = videoInitBean.getAnswerBottom();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_INFO_AD: {
                // The anonymous subclass is needed because TikTokBaseViewHolder is abstract. This
                // holder gets only the base bind and lifecycle behaviour.
                viewHolder = new TikTokBaseViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.drama_item_video, viewGroup, false)) { };
                break;
            }

            default: {
                viewHolder = new VideoViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.drama_item_video, viewGroup, false));
                // Zero counts as "not set", so the holder keeps the bottom position from its
                // layout.
                if (answerBottom != 0) {
                    ((VideoViewHolder) viewHolder).setAnswerLayoutBottom(answerBottom);
                }
                break;
            }
        }

        return viewHolder;
    }

    /**
     * The casts here and in the next two callbacks rely on onCreateViewHolder only ever creating
     * TikTokBaseViewHolder subclasses.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((TikTokBaseViewHolder) holder).onAttachedToWindow();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((TikTokBaseViewHolder) holder).onDetachedFromWindow();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ((TikTokBaseViewHolder) holder).onRecycled();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((TikTokBaseViewHolder) viewHolder).onBind(this, videoList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a bean of type 3 maps to VIEW_TYPE_INFO_AD (2), and a bean of type 1 or 5
        // maps to VIEW_TYPE_VIDEO (1).
        int type = videoList.get(position).getType();
        return type == 2 || type == 3 ? VIEW_TYPE_INFO_AD : VIEW_TYPE_VIDEO;
    }

    @Override
    public int getItemCount() {
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * When the list was empty, the new items are only announced as inserted, and then
     * checkAndAddInfoAd(1, 1) runs. Otherwise every old row is announced as removed and every new
     * row as inserted. For example, going from 5 shown items to 8 new ones notifies removal of 5
     * rows at 0, then insertion of 8 rows at 0.
     */
    public void setData(@NonNull List<VideoShowBean> newVideoList) {
        // The old size must be read before clear(), because the removal notice needs the count of
        // rows that were shown.
        int size = this.videoList.size();
        this.videoList.clear();
        this.videoList.addAll(newVideoList);
        if (size == 0) {
            notifyItemRangeInserted(0, newVideoList.size());
            checkAndAddInfoAd(1, 1);
        } else {
            notifyItemRangeRemoved(0, size);
            notifyItemRangeInserted(0, newVideoList.size());
        }
    }

    public void setAnswerClickListener(AnswerClickListener listener) {
        onAnswerClickListener = listener;
    }

    public AnswerClickListener getAnswerClickListener() {
        return onAnswerClickListener;
    }

    public boolean checkAndAddInfoAd(int position, int vLoadPosition) {
        boolean isAdd = false;
        return isAdd;
    }

    public boolean addInfoAdToList(int position, int vPosition, int vLoadPosition) {
        int itemCount = getItemCount();
        if (position > itemCount) {
            position = itemCount;
        }

        return false;
    }

    public void answerCorrect(int position) {
        checkAddAdDraw(position);
    }

    public void setCanAnswer(boolean canAnswer) {
        this.canAnswer = canAnswer;
    }

    public boolean getCanAnswer() {
        return canAnswer;
    }

    private void checkAddAdDraw(int position) {

    }

    public void onDestroy() {
    }

    /**
     * Raised with the item, an ad flag, the current answer permission and a skip flag.
     */
    public interface AnswerClickListener {
        void onAnswerClick(VideoShowBean videoShowBean, boolean ad, boolean canAnswer, boolean skip);
    }
}
