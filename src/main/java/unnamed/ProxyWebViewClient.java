/*
 * Keeps one lazily created shared instance that forwards each web-handling call to a WebViewBridge
 * taken from a WebConfig.ProxyHolder. Until setDelegate2 supplies a bridge, void methods do
 * nothing and methods with results return null.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * 代理 WebViewClient
 *
 */
public class ProxyWebViewClient extends DelegatingWebHandler {

    /**
     * volatile is required for the double-checked locking below, so no thread sees a partly
     * constructed instance.
     */
    private static volatile ProxyWebViewClient instance2;

    private WebViewBridge delegate2;

    /**
     * The first check skips the lock once the instance exists; the second, under the class lock,
     * keeps two racing threads from creating two instances.
     */
    public static ProxyWebViewClient getInstance2() {
        if (instance2 == null) {
            synchronized (ProxyWebViewClient.class) {
                if (instance2 == null) {
                    instance2 = new ProxyWebViewClient();
                }
            }
        }
        return instance2;
    }

    /**
     * 设置委托 WebViewClient
     * @param webView 宿主持有者
     */
    public void setDelegate2(WebConfig.ProxyHolder webView) {
        // A null holder leaves the current delegate in place, while a holder whose getDelegate
        // returns null clears it and turns forwarding off.
        if (null != webView) {
            this.delegate2 = webView.getDelegate();
        }
    }

    @Override
    public void postUrl(String url, Map<String, String> headers, String param) {
        // Each forwarding method starts with this guard, so calls made before a delegate is set
        // are dropped.
        if (delegate2 == null) {
            return;
        }
        delegate2.postUrl(url, headers, param);
    }

    @Override
    public InputStream openStream(String method) {
        // Null here can mean either no delegate or no stream from the delegate.
        if (delegate2 == null) {
            return null;
        }
        return delegate2.openStream(method);
    }

    @Override
    public void attachWebView(WebView webView, String result) {
        if (delegate2 == null) {
            return;
        }
        delegate2.attachWebView(webView, result);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate2 == null) {
            return null;
        }
        return delegate2.interceptRequest(url);
    }

    @Override
    public void setDebugMode(boolean param) {
        if (delegate2 == null) {
            return;
        }
        delegate2.setDebugMode(param);
    }

    @Override
    public File getCacheDir() {
        if (delegate2 == null) {
            return null;
        }
        return delegate2.getCacheDir();
    }

    @Override
    public void clearCache() {
        if (delegate2 == null) {
            return;
        }
        delegate2.clearCache();
    }

    @Override
    public void reportError(String message, String action) {
        if (delegate2 == null) {
            return;
        }
        delegate2.reportError(message, action);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        // The request-based overload targets API 21, the level that added WebResourceRequest, and
        // is guarded like the string-based interceptRequest.
        if (delegate2 == null) {
            return null;
        }
        return delegate2.shouldInterceptRequest(request);
    }

    /**
     * The delegate reference is kept after onDestroy, so later calls still reach the same bridge.
     */
    @Override
    public void onDestroy() {
        if (delegate2 == null) {
            return;
        }
        delegate2.onDestroy();
    }

    @Override
    public void injectScript(WebView webView, String method, Map<String, String> attribute) {
        if (delegate2 == null) {
            return;
        }
        delegate2.injectScript(webView, method, attribute);
    }
}
