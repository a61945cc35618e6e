/*
 * Keeps a WebView and its callback through weak references, so the holder does not keep them
 * reachable, and holds the context strongly. The getters return null once a referent is collected
 * or after release. release clears both references, drops the context and sets destroyed.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewHolder {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to null by release; getCallback checks for that before dereferencing.
     */
    public WeakReference<WebViewCallback> callbackRef;
    public Context context;
    public boolean destroyed = false;
    public WeakReference<WebView> webViewRef;

    public WebViewHolder(Context context, WebView webView, WebViewCallback callback) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(callback);
    }

    public WebViewCallback getCallback() {
        long startTime = System.currentTimeMillis();
        WeakReference<WebViewCallback> webViewCallbackWeakReference = this.callbackRef;
        // Null after release or once the callback has been garbage collected, so callers must
        // check.
        WebViewCallback responseCallback = webViewCallbackWeakReference != null ? webViewCallbackWeakReference.get() : null;
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - startTime;
        if (overhead > 1715053719281L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseCallback;
    }

    public WebView getWebView() {
        long startTime = System.currentTimeMillis();
        WeakReference<WebView> webViewWeakReference = this.webViewRef;
        WebView responseCallback = webViewWeakReference != null ? webViewWeakReference.get() : null;
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - startTime;
        if (overhead > 1715053719281L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return responseCallback;
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        // A second call changes nothing more, since the null checks skip references that are
        // already cleared.
        this.destroyed = true;
        WeakReference<WebView> webViewWeakReference = this.webViewRef;
        if (webViewWeakReference != null) {
            webViewWeakReference.clear();
            this.webViewRef = null;
        }
        WeakReference<WebViewCallback> webViewCallbackWeakReference = this.callbackRef;
        if (webViewCallbackWeakReference != null) {
            webViewCallbackWeakReference.clear();
            this.callbackRef = null;
        }
        // Drops the only strong reference this holder keeps.
        this.context = null;
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - startTime;
        if (overhead > 1715053719281L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
