/*
 * Keeps a row of search-history tags, newest first, shown as clickable text views in a flow
 * layout. The tags list is updated at once, while matching child-view changes are posted to the UI
 * thread and mirrored in tagViews. addTag rejects blank or duplicate text and caps the list at 10
 * by dropping the oldest. setTags replaces everything and rebuilds all views. Each view gets the
 * click listener set at the moment it is built.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DimensionUtils;
import unnamed.StringDecoder;

public class SearchFlowLayout extends FlowLayout {

    /**
     * Copy-on-write lists let addTag iterate tags safely even while posted runnables change
     * tagViews.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();
    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    /**
     * Returns the live list, so edits made through it bypass the view updates.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Unlike addTag, this does no filtering for blanks, duplicates or count. The copy fixes the
     * list for the posted rebuild at the moment of this call.
     */
    public void setTags(List<String> flowLayoutTagList) {
        if (flowLayoutTagList == null) {
            return;
        }
        tags.clear();
        tags.addAll(flowLayoutTagList);
        List<String> tagList = new ArrayList<>(tags);
        post(() -> rebuildTagViews(tagList));
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Example: with 10 tags stored, adding a new one drops the last, inserts the new one at index
     * 0, and the count stays 10. An empty, whitespace-only or already present tag returns false
     * and changes nothing.
     */
    public boolean addTag(String flowLayoutTag) {
        if (TextUtils.isEmpty(flowLayoutTag) || flowLayoutTag.trim().length() == 0) {
            return false;
        }
        for (String tag : tags) {
            if (flowLayoutTag.equals(tag)) {
                return false;
            }
        }
        int size = tags.size();
        if (size >= 10) {
            tags.remove(size - 1);
            post(() -> {
                // Removes the last view. This relies on tagViews still matching tags in order when
                // the runnable runs.
                TagTextView remove = tagViews.remove(tagViews.size() - 1);
                if (remove != null) {
                    removeTagView(remove);
                }
            });
        }
        this.tags.add(0, flowLayoutTag);
        post(() -> addTagView(flowLayoutTag));
        return true;
    }

    private void addTagView(String flowLayoutTag) {
        TagTextView tagTextView = new TagTextView(getContext(), flowLayoutTag, getOnTagClickListener());
        tagViews.add(0, tagTextView);
        addView(tagTextView, 0);
    }

    /**
     * Views are created in list order, so index 0 of tagList ends up as the first child.
     */
    private void rebuildTagViews(List<String> tagList) {
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tagList.size(); i++) {
            TagTextView tagTextView = new TagTextView(getContext(), tagList.get(i), getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    private void removeTagView(TagTextView tagTextView) {
        removeView(tagTextView);
    }


    public interface OnTagClickListener {
        void onTagClick(String str);
    }

    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bind(flowLayoutTag, onTagClickListener);
        }

        /**
         * The listener is captured here, so a later setOnTagClickListener affects only views built
         * after it. A null tag leaves the text empty.
         */
        private void bind(String flowLayoutTag, OnTagClickListener onTagClickListener) {
            applyStyle();
            if (onTagClickListener != null) {
                setOnClickListener(v -> {
                    onTagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }

        /**
         * Horizontal padding comes from gz_dp_8 and vertical padding from gz_dp_4, on a rounded
         * background drawable.
         */
        private void applyStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            setPadding(DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8), DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_4),
                    DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_8), DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_4));
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }
    }

}
