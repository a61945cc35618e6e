/*
 * Contract for a component between WebViews and the network: implementations load or post URLs,
 * answer intercepted resource requests, inject scripts with parameters, own a cache directory, and
 * are released through onDestroy.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewBridge {
    void postUrl(String url, Map<String, String> headers, String postData);

    InputStream openStream(String url);

    void attachWebView(WebView webView, String path);

    WebResourceResponse interceptRequest(String url);

    void setDebugMode(boolean debug);

    File getCacheDir();

    void clearCache();

    void reportError(String v, String value);

    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    void onDestroy();

    void injectScript(WebView webView, String jsUrl, Map<String, String> params);
}
