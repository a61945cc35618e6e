/*
 * Wraps a ListView in a SwipeRefreshLayout so one view supports both pull-to-refresh and automatic
 * load-more, with a footer row that shows either a spinner or a tap-to-retry message. A pull-down
 * calls LoadListener.onRefresh. Scrolling to the end and coming to rest calls onLoadMore once and
 * sets isLoading, which blocks further load-more calls. The caller must then call onLoadComplete
 * on success or refreshFooter on failure; both clear isLoading. Tapping the retry row replays the
 * idle-at-end check to try again.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.FloatConverter;
import unnamed.StringDecoder;

/**
 * 百度搜索新闻使用的封装下拉刷新控件
 */
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    private SwipeRefreshLayout refreshLayout;      // 封装swiperefreshlayout，方便刷新listview
    private ViewGroup footerContainer;             // listview的footerlayout
    private ListView listView;                     // 主要要封装的listview
    private View loadingLayout;                    // 加载中的footerlayout
    private View retryLayout;                      // 重试布局
    /**
     * Starts at 0 like totalItemCount, so an idle or retry event before any onScroll sees 0 == 0
     * and counts as being at the end.
     */
    private int lastVisibleIndex;                  // 记录listview最后可见的item之后的位置
    private boolean isLoading = false;             // 是否处于加载中
    private LoadListener loadListener;             // 刷新，加载更多的回调接口
    private int totalItemCount;                    // 记录该listview的项目总数


    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化view
     */
    private void initView(Context context) {
        /* 需要初始化的控件 */
        LinearLayout loadingLayout = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadingText = new TextView(context);
        TextView retryText = new TextView(context);
        LinearLayout retryLayout = new LinearLayout(context);
        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerContainer = new FrameLayout(context);

        /* 初始化变量与控件设置 */
        int progressTextColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 正在加载更多内容
        loadingText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingText.setTextColor(progressTextColor);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 重试text
        retryText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        retryText.setTextColor(progressTextColor);
        retryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // 加载layout
        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        loadingLayout.setVisibility(GONE);
        // 重试layout
        retryLayout.setOrientation(LinearLayout.HORIZONTAL);
        retryLayout.setGravity(Gravity.CENTER);
        retryLayout.setVisibility(GONE);

        /* params */
        LinearLayout.LayoutParams progressBarLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams loadingTextLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams retryTextLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams swipeRefreshLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listViewLP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams loadingLayoutLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams retryLayoutLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // 外边距
        int margins = FloatConverter.floorToInt(6f);
        retryTextLP.setMargins(margins, margins, margins, margins);

        /* add view */
        loadingLayout.addView(progressBar, progressBarLP);
        loadingLayout.addView(loadingText, loadingTextLP);
        retryLayout.addView(retryText, retryTextLP);
        // The FrameLayout stacks both rows in the same place, so only one is made visible at a
        // time (see onScrollStateChanged and refreshFooter).
        footerContainer.addView(retryLayout, retryLayoutLP);
        footerContainer.addView(loadingLayout, loadingLayoutLP);
        // The footer becomes the list's last row, so reaching it is what the end-of-list check in
        // onScrollStateChanged detects. It is added here, before a caller can attach an adapter
        // through getListView.
        listView.addFooterView(footerContainer);                                        // ListView添加底部布局
        refreshLayout.addView(listView, listViewLP);
        addView(refreshLayout, swipeRefreshLayoutLP);

        /* other */
        this.loadingLayout = loadingLayout;
        this.retryLayout = retryLayout;

        /* 设置监听器 */
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull made before a listener is set does nothing, and the spinner stays until
                // setRefreshing(false) is called.
                if (loadListener != null) {
                    loadListener.onRefresh();
                }
            }
        });
        listView.setOnScrollListener(this);

        /* 点击重试 */
        retryLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry reuses the load-more path, so it only fires if the list is still scrolled
                // to the end and refreshFooter has already cleared isLoading.
                onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                // The analytics click event is recorded after the retry has been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 设置刷新状态
     */
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * @return 是否正在刷新
     */
    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * 调用功能: 加载完成回调
     */
    public void onLoadComplete() {
        // Ends both a pull refresh and a load-more, so it can be called after either one finishes.
        // Hiding the whole footer also hides the spinner; the next load-more makes it visible
        // again.
        setRefreshing(false);
        isLoading = false;
        footerContainer.setVisibility(GONE);
    }

    /**
     * 调用功能: 设置下拉刷新是否可用
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        refreshLayout.setEnabled(refreshEnabled);
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * 设置listener
     */
    public void setLoadListener(LoadListener listener) {
        loadListener = listener;
    }

    /**
     *  加载中则显示重试footer，否则隐藏footer
     */
    public void refreshFooter() {
        // A set isLoading means a load-more was in progress when this was called, so the retry row
        // replaces the spinner.
        if (isLoading) {
            footerContainer.setVisibility(VISIBLE);
            retryLayout.setVisibility(VISIBLE);
            loadingLayout.setVisibility(GONE);
        } else {
            footerContainer.setVisibility(GONE);
            setRefreshing(false);
        }
        // Cleared in both branches, so the next idle-at-end event or retry tap can start a new
        // load-more.
        isLoading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Index just past the last visible row. For example, with first=5 and visible=5 it is 10,
        // which equals a total of 10 only when the last row (the footer) is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both conditions are needed: the list must be at the end and must have stopped scrolling,
        // so a fling past the end waits until it settles.
        if (totalItemCount == lastVisibleIndex && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // 具有自动加载更多的功能，如果isLoading为false
            if (loadListener != null && !isLoading) {
                // Set before the footer is shown and the listener is called, so a second idle
                // event during the load cannot call onLoadMore again.
                isLoading = true;
                footerContainer.setVisibility(VISIBLE);
                loadingLayout.setVisibility(VISIBLE);
                retryLayout.setVisibility(GONE);
                loadListener.onLoadMore();
            }
        }
    }

    /**
     * 刷新，加载更多的接口
     */
    public interface LoadListener {
        // 加载更多
        void onLoadMore();
        // 刷新
        void onRefresh();
    }
}
