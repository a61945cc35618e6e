package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.List;

import com.syvetor.drama.web.DisableTouchAreaBean;
import unnamed.DisableTouchAreaHandler;
import unnamed.FeatureFlags;
import unnamed.ResultCallback4;
import unnamed.WebLifecycleListener;
import unnamed.WebViewUtils2;

/**
 * A page of the app in a web view: {@link BaseWebView} under a pull-to-refresh, with a loading spinner and an error
 * line (tap to retry) that can each be turned off. The page's JavaScript reaches the app's interface (set with
 * {@link #setCallbacks}) and can turn the back press over to the page and mark areas that the page handles itself.
 * The load callbacks hear true when the page loaded and false when it failed.
 */
public class QuanWebView extends FrameLayout {

    private final BaseWebView webView;
    private final SwipeRefreshLayout refreshLayout;
    private final ProgressBar loadingView;
    private final TextView errorView;
    private boolean loadingEnabled = true;
    private boolean errorEnabled = true;
    /**
     * Set by a main-frame error, cleared at each page start, and read when the page finishes.
     */
    private boolean loadFailed;
    private String currentUrl;
    private WebLifecycleListener webInterface;
    private DisableTouchAreaHandler touchAreaHandler;
    private ResultCallback4<Boolean> loadResultCallback;
    private ResultCallback4<Boolean> pageLoadCallback;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        refreshLayout = new SwipeRefreshLayout(context);
        refreshLayout.addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The pull spinner is stopped at once; loading progress shows through onPageStarted
        // instead.
        refreshLayout.setOnRefreshListener(() -> {
            webView.reload();
            refreshLayout.setRefreshing(false);
        });
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setText("Page failed to load. Tap to retry.");
        errorView.setTextColor(Color.DKGRAY);
        errorView.setBackgroundColor(Color.WHITE);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        // Retries the last address given to loadPage; does nothing if there was none.
        errorView.setOnClickListener(v -> reload());
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Any WebViewClient set here is replaced by the one set below.
        WebViewUtils2.setupWebView(webView, FeatureFlags.isPushEnabled(), null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new load clears the failure of the previous one.
                loadFailed = false;
                if (loadingEnabled) {
                    loadingView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingView.setVisibility(GONE);
                // The spinner always hides. The error line shows only when the main frame failed
                // and error lines are on.
                errorView.setVisibility(loadFailed && errorEnabled ? VISIBLE : GONE);
                notifyLoaded(!loadFailed);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a main-frame error fails the page; a failed image or script does not. A
                // null request counts as the main frame.
                if (request == null || request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When handleUrl takes the address, the web view does not load it.
                return WebViewUtils2.handleUrl(view.getContext(), url) || super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Exposed to the page under the namespace "page". The interface from setCallbacks is added
        // with no namespace.
        webView.addJavascriptObject(new PageBridge(), "page");
    }

    private void notifyLoaded(boolean success) {
        // Both callbacks hear every finished or refused load.
        if (loadResultCallback != null) {
            loadResultCallback.onResult(success);
        }
        if (pageLoadCallback != null) {
            pageLoadCallback.onResult(success);
        }
    }

    /** Calls of the page: whether it takes the back press, and the areas whose touches it handles itself. */
    private final class PageBridge {
        @JavascriptInterface
        public void enableOnBackPressed(Object enable) {
            if (touchAreaHandler != null) {
                // Only "true", in any letter case, turns it on; null, 1 or "yes" give false.
                // JavaScript interface calls arrive off the UI thread, so the handler is called
                // through post.
                boolean value = Boolean.parseBoolean(String.valueOf(enable));
                post(() -> touchAreaHandler.enableOnBackPressed(value));
            }
        }

        @JavascriptInterface
        public void applyTouchAreas(Object areas) {
            if (touchAreaHandler != null && areas != null) {
                // The text is a JSON array such as [{"x":0,"y":0,"w":360,"h":50}], parsed on the
                // bridge thread. Malformed text throws there, and nothing is applied.
                List<DisableTouchAreaBean> list = JSON.parseArray(String.valueOf(areas), DisableTouchAreaBean.class);
                post(() -> touchAreaHandler.applyTouchAreas(list));
            }
        }
    }

    /**
     * The app's JavaScript interface for the page (the web service's one when none is given), and the handler of the
     * page's touch areas and back press, which the interface gets as its container.
     */
    public void setCallbacks(WebLifecycleListener webInterface, DisableTouchAreaHandler touchAreaHandler) {
        // A second call ends the previous interface before the new one is set up.
        if (this.webInterface != null) {
            this.webInterface.onDestroy(webView);
        }
        // A null argument is replaced by the web service's interface.
        if (webInterface == null) {
            webInterface = ComponentManager.Companion.getInstance().getWebService().createWebInterface();
        }
        this.webInterface = webInterface;
        this.touchAreaHandler = touchAreaHandler;
        if (webInterface != null) {
            // onCreate runs before the object is exposed, so the interface has the view and
            // handler before the page can call it.
            webInterface.onCreate(webView, touchAreaHandler);
            webView.addJavascriptObject(webInterface, null);
        }
    }

    public void enablePullToRefresh(boolean enable) {
        refreshLayout.setEnabled(enable);
    }

    public void enableLoadingView(boolean enable) {
        // Turning it off hides a spinner already showing; turning it on takes effect from the next
        // page start.
        loadingEnabled = enable;
        if (!enable) {
            loadingView.setVisibility(GONE);
        }
    }

    public void enableErrorView(boolean enable) {
        errorEnabled = enable;
        if (!enable) {
            errorView.setVisibility(GONE);
        }
    }

    /** Loads the page; {@code clearHistory} starts a new back history with it. */
    public void loadPage(String url, boolean clearHistory) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null address fails without loading: the error line shows (if enabled)
            // and both callbacks hear false. currentUrl keeps the previous address, so a retry
            // reloads that one.
            loadFailed = true;
            errorView.setVisibility(errorEnabled ? VISIBLE : GONE);
            notifyLoaded(false);
            return;
        }
        currentUrl = url;
        errorView.setVisibility(GONE);
        webView.loadUrl(url);
        if (clearHistory) {
            webView.clearHistory();
        }
    }

    public void reload() {
        // Nothing to reload before the first non-empty address.
        if (currentUrl != null) {
            loadPage(currentUrl, false);
        }
    }

    /** Goes back in the page's history; the callback hears whether the page took the back press. */
    public void onBackPressed(ResultCallback4<Boolean> callback) {
        // The callback hears false when there is no history, leaving the back press to the caller.
        boolean handled = webView.canGoBack();
        if (handled) {
            webView.goBack();
        }
        if (callback != null) {
            callback.onResult(handled);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void setLoadResultCallback(ResultCallback4<Boolean> callback) {
        loadResultCallback = callback;
    }

    public void setPageLoadCallback(ResultCallback4<Boolean> callback) {
        pageLoadCallback = callback;
    }

    public void destroy() {
        // The interface ends before the web view is destroyed; neither can be used afterwards.
        if (webInterface != null) {
            webInterface.onDestroy(webView);
            webInterface = null;
        }
        webView.destroy();
    }
}
