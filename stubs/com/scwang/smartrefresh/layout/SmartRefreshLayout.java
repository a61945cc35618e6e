// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), whose 1.x line no registry here serves.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A container whose refresh (autoRefresh(), in place of the pull gesture) calls the listener until finishRefresh(). */
public class SmartRefreshLayout extends FrameLayout {
    private View refreshHeader;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(View header) {
        if (refreshHeader != null) {
            removeView(refreshHeader);
        }
        refreshHeader = header;
        header.setVisibility(GONE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    public boolean autoRefresh() {
        if (state == RefreshState.Refreshing) {
            return false;
        }
        state = RefreshState.Refreshing;
        if (refreshHeader != null) {
            refreshHeader.setVisibility(VISIBLE);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        state = RefreshState.None;
        if (refreshHeader != null) {
            refreshHeader.setVisibility(GONE);
        }
        return this;
    }
}
