package com.syvetor.drama.play.inner;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import unnamed.EpisodeItem;

/**
 * Pages of the inner drama player: each page shows its episode's cover and holds the container
 * that the player view is moved into when the page plays. The holder is the page view's tag.
 */
public class InnerVideoVPAdapter extends RecyclerView.Adapter<InnerVideoVPAdapter.ViewHolder> {
    /**
     * The list is held, not copied; changes to it need the adapter's notify calls.
     */
    private final List<EpisodeItem> videoList;

    public InnerVideoVPAdapter(List<EpisodeItem> videoList) {
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        // Each page fills the pager.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(page);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stored at bind time; it goes stale if items move without a rebind.
        holder.position = position;
        EpisodeItem item = videoList.get(position);
        // Glide ties the request to the cover view, so a rebind replaces the earlier load.
        Glide.with(holder.cover).load(item.coverUrl).into(holder.cover);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public int position;
        public final FrameLayout playerContainer;
        public final ImageView cover;

        public ViewHolder(@NonNull FrameLayout page) {
            super(page);
            cover = new ImageView(page.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            playerContainer = new FrameLayout(page.getContext());
            // Added after the cover, so the player draws above it.
            page.addView(playerContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Lets code that holds only the page view reach its holder.
            page.setTag(this);
        }
    }
}
