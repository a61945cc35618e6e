package com.syvetor.drama.util;

/**
 * Spacing for a grid of {@code spanCount} equal columns with {@code rowSpacing} between rows and
 * {@code columnSpacing} between columns, none at the sides.
 */
public class GridSpaceItemDecoration2 extends GridSpaceItemDecoration {

    public GridSpaceItemDecoration2(int spanCount, int rowSpacing, int columnSpacing) {
        // Example: spanCount 2 and columnSpacing 10 give perItem 5, so the offsets are 0|5 and
        // 5|0.
        super(spanCount, rowSpacing, columnSpacing, 0, 0);
    }
}
