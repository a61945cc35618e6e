/*
 * Receives a DWebView with its JsContainer on creation, and the view alone on destruction.
 */
package unnamed;

import wendu.dsbridge.DWebView;

public
interface WebLifecycleListener {
    void onCreate(DWebView webView, JsContainer jsContainer);
    void onDestroy(DWebView webView);
}
