/*
 * The base holder for feed rows, implementing the lifecycle callbacks that ListVideoAdapter
 * forwards. onBind stores the adapter and the bean, and onRecycled clears both so a pooled holder
 * keeps no reference to old data. onResume and onPause, when called with true, set or clear a
 * visibility flag that subclasses read through isOnTheFace.
 */
package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.VideoItemLifecycle;

public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder implements VideoItemLifecycle {

    public static final int AD_ICON_NONE = 0;
    public static final int AD_ICON_VIDEO = 1;
    public static final int AD_ICON_BOX = 2;

    public ListVideoAdapter adapter;
    public VideoShowBean videoShowBean;

    private boolean onTheFace;

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * A false argument leaves the flag as it is, so only calls made for the item on screen change
     * it.
     */
    @Override
    public void onPause(boolean onTheFace) {
        if (onTheFace) {
            this.onTheFace = false;
        }
    }

    @Override
    public void onResume(boolean onTheFace) {
        if (onTheFace) {
            this.onTheFace = true;
        }
    }

    /**
     * This hook and onDetachedFromWindow are empty here, leaving subclasses to add behaviour.
     */
    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    /**
     * This runs before the holder is reused, so no stale bean or adapter stays reachable from the
     * view pool.
     */
    @Override
    public void onRecycled() {
        adapter = null;
        videoShowBean = null;
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoShowBean) {
        this.adapter = adapter;
        this.videoShowBean = videoShowBean;
    }

    public boolean isOnTheFace() {
        return onTheFace;
    }
}
