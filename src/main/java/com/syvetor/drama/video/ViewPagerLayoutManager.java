package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewPagerListener;

/**
 * A linear layout manager that pages one item at a time (a snap helper keeps one item on screen) and tells its
 * {@link ViewPagerListener} when the first item is laid out and when a scroll settles on an item.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private ViewPagerListener listener;
    private int lastDelta;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnViewPagerListener(ViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attaching the snap helper keeps exactly one page snapped at rest.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling; its sign gives the direction reported when the scroll
        // settles.
        lastDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        lastDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Pages are reported only once scrolling has come to rest.
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        // A delta of 0 counts as forward. The last flag: with 5 items, position 4 is the last.
        listener.onPageSelected(lastDelta >= 0, position, position >= getItemCount() - 1);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Fires whenever an attach brings the child count to 1, as on the first layout.
        if (listener != null && getChildCount() == 1) {
            listener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }
}
