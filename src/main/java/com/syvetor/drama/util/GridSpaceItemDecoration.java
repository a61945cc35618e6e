package com.syvetor.drama.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a grid of {@code spanCount} equal columns: {@code rowSpacing} between rows,
 * {@code columnSpacing} between columns, and {@code leftEdge}/{@code rightEdge} at the sides.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final int leftEdge;
    private final int rightEdge;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing, int leftEdge, int rightEdge) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position (-1); its offsets are left as they are.
        if (position < 0) return;
        // Assumes every item takes one column and rows fill in position order.
        int column = position % spanCount;
        // every column keeps the same width: its left and right offsets add up to perItem
        int perItem = (leftEdge + rightEdge + (spanCount - 1) * columnSpacing) / spanCount;
        // Example: spanCount 3, columnSpacing 10, edges 20 and 20 give perItem (40 + 20) / 3 = 20.
        // Offsets are 20|0, 10|10 and 0|20, so each gap is 10. When the sum does not divide
        // evenly, integer division drops the rest.
        outRect.left = leftEdge + column * (columnSpacing - perItem);
        outRect.right = perItem - outRect.left;
        // The first row gets no space above it.
        outRect.top = position >= spanCount ? rowSpacing : 0;
    }
}
