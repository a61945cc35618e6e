package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout of the app's lists.
 */
public class VipgiftRefreshLayout extends SwipeRefreshLayout {

    /**
     * The AttributeSet constructor is what lets the layout be inflated from XML.
     */
    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
