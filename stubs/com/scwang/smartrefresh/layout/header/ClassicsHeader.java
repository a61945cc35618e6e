// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), whose 1.x line no registry here serves.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The pull-down header: a plain view. */
public class ClassicsHeader extends FrameLayout {
    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
