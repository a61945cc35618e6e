/*
 * Static helpers for configuring and driving Android WebViews. setupWebView and initWebView apply
 * two different WebSettings profiles. setupWebView also installs a WebViewClient that forwards to
 * a WebPageListener. initWebView instead registers the view in a shared weak-reference list, and
 * setBlockNetworkImage later walks that list under the class lock. URL helpers decide whether a
 * navigation is handed to an Intent, ignored or loaded, and turn typed text into either a URL or a
 * search URL. Script helpers run JavaScript through evaluateJavascript on KitKat and later, or
 * through a loadUrl fallback on older versions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils2 {

    /**
     * Created lazily by addWebView, and read or pruned only inside blocks synchronized on
     * WebViewUtils2.class. Weak references mean registration never keeps a view alive; cleared
     * entries are dropped on the next addWebView or setBlockNetworkImage call.
     */
    private static ArrayList<WeakReference<DWebView>> webViewRefs;
    /**
     * Returned by buildSearchUrl when encoding the search text throws.
     */
    public static final String fallbackUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    //上传数据
    public static void postJson(WebView webView, String url, JSONObject data) {
        // The envelope holds two decoded keys set to 0 and a third holding data. If a put throws,
        // the error is logged and whatever was added so far is still posted.
        JSONObject postData = new JSONObject();
        try {

            postData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            postData.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same UTF-8 bytes go to both postUrl and the analytics helper, so the tracked request
        // matches the one sent.
        byte[] bytes = postData.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, bytes);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, bytes);
    }

    /**
     * A null url counts as ignored; otherwise the url is ignored when it starts with any of the
     * four decoded prefixes. handleUrl returns true for these without acting.
     */
    private static boolean isIgnoredUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Setting the WebChromeClient comes before the settings null check, so with null settings the
     * view keeps that client but gets no settings and no WebViewClient.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean isDebug, final WebPageListener listener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }

        //启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //访问Assets和resources中资源
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //支持访问Content providers
        webSettings.setAllowContentAccess(true);

        //开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);

        //启用localStorage 和 sessionStorage
        webSettings.setDomStorageEnabled(true);

        //启用自适应页面
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        //使用内置缩放机制（例如缩放按钮）
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        //禁用WebView访问文件数据
        webSettings.setAllowFileAccess(false);
        //是否加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //加载网络资源的缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);

        //禁用地理定位和数据库功能
        webSettings.setGeolocationEnabled(false);//获取地理位置
        webSettings.setDatabaseEnabled(false);//webview 自带的sqlite数据库

        //允许或不允许使用SSL安全区域下的内容执行来自非SSL安全区域的内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only on Lollipop and later; earlier versions keep the platform default for mixed
            // content.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // This does something only below API 17; see removeJavascriptInterfaces.
        removeJavascriptInterfaces(webView);
        DeviceInfo3.setChannel(webSettings.getUserAgentString());
        //视频,音频行为控制参数,去除嵌入的视频需要用户操作播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);


        // onPageFinished notifies the listener before calling super. In shouldOverrideUrlLoading,
        // a listener returning true claims the URL; otherwise, or with no listener, the default
        // decision is returned.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null)
                    listener.onPageFinished2(view, url);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (listener != null) {
                    if (listener.shouldOverrideUrlLoading2(view, url)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * url must be non-null. If it starts with either of two decoded prefixes, it is launched
     * through an Intent only when it also ends with a decoded suffix, returning true on success; a
     * failed launch or a different ending falls through to false. Ignored URLs return true with no
     * action. Any other url is handed to an Intent and returns true even if no activity could
     * start.
     */
    public static boolean handleUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Uri.parse(url)));
                    return true;
                } catch (Exception ignored) {
                }
            }
        } else if (isIgnoredUrl(url)) {
            return true;
        } else {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Uri.parse(url)));
            } catch (Exception ignored) {
            }
            return true;
        }
        return false;

    }

    /**
     * A null view, a null script or a whitespace-only script is skipped; for example "   " trims
     * to empty. Exceptions from evaluation are logged, not thrown.
     */
    public static void evaluateJs(BaseWebView webView, String script) {
        try {
            if (webView == null) {
                return;
            }
            if (script == null || TextUtils.isEmpty(script.trim())) {
                return;
            }
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below JELLY_BEAN_MR1 three decoded interface names are removed; on newer versions the call
     * does nothing.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Runs one fixed decoded script through runJs.
     */
    public static void callJs(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * A decoded prefix is put before js in each branch. KitKat and later evaluate it with no
     * result callback. Older versions load the prefixed text as a URL and report that URL to the
     * analytics helper.
     */
    private static void runJs(DWebView webView, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + js, null);
        } else {
            String url = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + js;
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    /**
     * Returns false for null; otherwise true when either decoded substring appears anywhere in
     * url.
     */
    public static boolean containsMarker(String url) {
        return url != null
                && (url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))
        );
    }

    /**
     * isBack picks which of two decoded scripts runJs receives.
     */
    public static void setJsFlag(DWebView webView, boolean isBack) {
        String method = isBack ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
        runJs(webView, method);
    }

    /**
     * The decoded pattern is trimmed and compiled on every call. matches() requires the whole
     * trimmed url to match, not just a part of it. url must be non-null.
     */
    public static boolean isUrlMatch(String url) {
        String regex = StringDecoder.decode(new byte[]{},
                new byte[]{}).trim();

        Pattern pattern = Pattern.compile(regex);
        boolean matches = pattern.matcher(url.trim()).matches();
        if (!matches) {
            return false;
        }
        return matches;
    }

    /**
     * Returns true when a history step was taken, so a caller such as a back-key handler can
     * consume the event; false means there is no history to go back to.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Runs one fixed decoded script through runJs.
     */
    public static void runJsAction(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Runs one fixed decoded script through runJs.
     */
    public static void runJsHook(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * On ICE_CREAM_SANDWICH and later the view is detached from its parent before its children are
     * removed and it is destroyed. It stays in webViewRefs until its weak reference clears and is
     * pruned.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ViewGroup vg = (ViewGroup) webView.getParent();
                if (vg != null) {
                    vg.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * The result is a decoded base followed by search URL-encoded with a decoded charset name;
     * URLEncoder turns a space into '+', so "a b" becomes base + "a+b". An unsupported charset
     * yields fallbackUrl.
     */
    public static String buildSearchUrl(@NonNull String search) {
        String url;
        try {
            url = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + URLEncoder.encode(search, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return url;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackUrl;
    }

    /**
     * Under the class lock, the list is created on first use, cleared or null entries are
     * collected, and the same instance (compared by ==) returns early before that pruning is
     * applied. For example, with [A, cleared], adding B gives [A, B], and adding A again leaves
     * the list unchanged.
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils2.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> remove = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    remove.add(ref);
                } else {
                    DWebView webView1 = ref.get();
                    if (webView1 == null) {
                        remove.add(ref);
                    } else {
                        if (webView1 == webView) {
                            return;
                        }
                    }
                }
            }
            webViewRefs.removeAll(remove);
            webViewRefs.add(new WeakReference<>(webView));
        }
    }

    /**
     * Unlike setupWebView, this turns on file access, geolocation and a database stored in a
     * private app directory. It sets no WebViewClient and leaves overscroll alone, registers the
     * view and enables analytics tracking. With null settings it returns before registration.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView dWebView, boolean isDebug) {
        if (dWebView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(isDebug);
        }
        dWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = dWebView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 启用localStorage 和 sessionStorage
        webSettings.setDomStorageEnabled(true);
        // 启用自适应页面
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 使用内置缩放机制（例如缩放按钮）
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false); //隐藏缩放控件
        //启用WebView访问文件数据
        webSettings.setAllowFileAccess(true);
        //允许WebView支持ContentProvider
        webSettings.setAllowContentAccess(true);
        //Assets和resources中资源
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //是否加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //加载网络资源的缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        //启用地理定位和数据库功能
        webSettings.setGeolocationEnabled(true);//获取地理位置
        webSettings.setDatabaseEnabled(true);//webview 自带的sqlite数据库
        // Context.getDir creates the directory if it is missing, in private mode.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}), Context.MODE_PRIVATE).getPath());

        // Registration lets later setBlockNetworkImage calls reach this view; views set up only
        // through setupWebView are never registered.
        addWebView(dWebView);

        // 允许或不允许使用SSL安全区域下的内容执行来自非SSL安全区域的内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJavascriptInterfaces(dWebView);

        AnalyticsHelper.enableWebViewTracking(dWebView);
        DeviceInfo3.setChannel(webSettings.getUserAgentString());
        //视频,音频行为控制参数
        webSettings.setMediaPlaybackRequiresUserGesture(false);//去除嵌入的视频需要用户操作播放
    }

    /**
     * If url starts with a decoded prefix, a decoded string is added in front of it. The result is
     * kept when isUrlMatch accepts it; otherwise the whole text, including any added prefix,
     * becomes the query of a search URL.
     */
    public static String normalizeUrl(@NonNull String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url;
        }
        if (isUrlMatch(url)) {
            return url;
        } else {
            url = buildSearchUrl(url);
            return url;
        }
    }

    public static void setBlockNetworkImage(boolean block) {
        // Does nothing before the first addWebView. Otherwise it applies block to every live
        // registered view and prunes the cleared references in the same pass.
        synchronized (WebViewUtils2.class) { //遍历所有的webView，设置setBlockNetworkImage
            if (webViewRefs == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> remove = new ArrayList<>();
            WebView webView;
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    remove.add(ref);
                } else {
                    webView = ref.get();
                    if (webView == null) {
                        remove.add(ref);
                    } else {
                        WebSettings webSettings = webView.getSettings();
                        if (webSettings != null) {
                            webSettings.setBlockNetworkImage(block);
                        }
                    }
                }
            }
            webViewRefs.removeAll(remove);
        }
    }

    /**
     * Callbacks for the client installed by setupWebView; returning true from
     * shouldOverrideUrlLoading2 stops the WebView from loading the URL itself.
     */
    public interface WebPageListener {
        void onPageFinished2(WebView view, String url);

        boolean shouldOverrideUrlLoading2(WebView view, String url);
    }
}
