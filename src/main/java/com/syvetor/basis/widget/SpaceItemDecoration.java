package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid: the outer left/right edge, the gap between rows and the gap between columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpace;
    private final int rowSpace;
    private final int columnSpace;

    public SpaceItemDecoration(int edgeSpace, int rowSpace, int columnSpace) {
        this.edgeSpace = edgeSpace;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // If the layout is not a grid, it is one column: left and right both get edgeSpace.
        int spanCount = 1;
        int column = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            column = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
        }
        // Each column gets an equal share of the horizontal space. For example, with edge 16, gap
        // 8 and 3 spans: total 48 and each 16. That gives left/right 16/0, 8/8 and 0/16, so every
        // gap between columns is 8.
        int total = edgeSpace * 2 + columnSpace * (spanCount - 1);
        // Integer division, so leftover pixels are dropped.
        int each = total / spanCount;
        outRect.left = edgeSpace + column * (columnSpace - each);
        outRect.right = each - outRect.left;
        // Bottom only, so the last row also gets rowSpace below it and the first row none above.
        outRect.bottom = rowSpace;
    }
}
