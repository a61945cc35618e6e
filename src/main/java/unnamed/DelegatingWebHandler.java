/*
 * Routes WebViewBridge calls through one process-wide instance to a delegate taken from a
 * WebConfig.ProxyHolder. Until setDelegate supplies a delegate, void methods return at once and
 * value methods return null, so callers can use the instance before it is configured. The one
 * exception is clearCache, which clears the SessionManager singleton instead of consulting the
 * delegate.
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
 * Singleton {@link WebViewBridge} that forwards its calls to a configurable delegate and does
 * nothing while no delegate is set.
 */
public class DelegatingWebHandler implements WebViewBridge {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, and
     * the lock is only taken while the field is still null.
     */
    private volatile static DelegatingWebHandler instance = null;
    /**
     * Null until setDelegate receives a holder; each forwarding method checks it first.
     */
    private WebViewBridge delegate;

    public static DelegatingWebHandler getInstance() {

        if (instance == null) {
            synchronized (DelegatingWebHandler.class) {
                if (instance == null) {
                    instance = new DelegatingWebHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public void postUrl(String url, Map<String, String> header, String data) {
        if (null == delegate) {
            return;
        }
        delegate.postUrl(url, header, data);
    }

    @Override
    public InputStream openStream(String url) {
        if (null == delegate) {
            return null;
        }
        return delegate.openStream(url);
    }

    @Override
    public void attachWebView(WebView webView, String baseUrl) {
        if (null == delegate) {
            return;
        }
        delegate.attachWebView(webView, baseUrl);
    }

    @Override
    public WebResourceResponse interceptRequest(String s) {
        if (null == delegate) {
            return null;
        }
        return delegate.interceptRequest(s);
    }

    @Override
    public void setDebugMode(boolean debug) {
        if (null == delegate) {
            return;
        }
        delegate.setDebugMode(debug);
    }

    @Override
    public File getCacheDir() {
        if (null == delegate) {
            return null;
        }
        return delegate.getCacheDir();
    }

    /**
     * A null holder is ignored and the current delegate is kept, while a holder whose getDelegate
     * returns null turns forwarding off again.
     */
    public void setDelegate(WebConfig.ProxyHolder holder) {
        if (null != holder) {
            delegate = holder.getDelegate();
        }
    }

    /**
     * Unlike the other methods, this one runs without a delegate and never reaches it.
     */
    @Override
    public void clearCache() {
        SessionManager.getInstance().clear();
    }

    @Override
    public void reportError(String url, String errorMessage) {
        if (null == delegate) {
            return;
        }
        delegate.reportError(url, errorMessage);
    }

    /**
     * The annotation only affects lint; WebResourceRequest exists from API 21.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (null == delegate) {
            return null;
        }
        return delegate.shouldInterceptRequest(request);
    }

    @Override
    public void onDestroy() {
        if (null == delegate) {
            return;
        }
        delegate.onDestroy();
    }

    @Override
    public void injectScript(WebView view, String script, Map<String, String> params) {
        if (null == delegate) {
            return;
        }
        delegate.injectScript(view, script, params);
    }

}
