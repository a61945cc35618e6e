// Stand-in for DSBridge (wendu.dsbridge), not served by any registry: a small JS bridge over a plain WebView.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A WebView whose page calls native objects through {@code window._dsbridge.call(name, args)}, where name is
 * "namespace.method" (no namespace: "") and args is {"data": value, "_dscbstub": "callbackName"}. The method, of an
 * object of any class visibility, takes (data) or (data, CompletionHandler), data as the page sent it (a JSONObject,
 * a boolean, ...); a CompletionHandler's answer goes to callbackName.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        if (object != null) {
            javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
        }
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Runs a script on the main thread. */
    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> super.evaluateJavascript(script, null));
        }
    }

    String call(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
        String name = methodName.substring(dot + 1);
        if (target == null) {
            return "{\"code\":-1}";
        }
        try {
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            for (Method m : target.getClass().getMethods()) {
                if (!m.getName().equals(name) || m.getAnnotation(JavascriptInterface.class) == null) {
                    continue;
                }
                m.setAccessible(true);
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 2 && p[1] == CompletionHandler.class) {
                    m.invoke(target, data, new CompletionHandler<Object>() {
                        @Override
                        public void complete(Object retValue) {
                            answer(callback, retValue);
                        }

                        @Override
                        public void complete() {
                            answer(callback, null);
                        }
                    });
                    return "{\"code\":0}";
                }
                if (p.length == 1) {
                    Object ret = m.invoke(target, data);
                    return new JSONObject().put("code", 0).put("data", ret == null ? "" : ret).toString();
                }
            }
        } catch (Exception e) {
            return "{\"code\":-1}";
        }
        return "{\"code\":-1}";
    }

    private void answer(String callback, Object value) {
        if (callback != null) {
            evaluateJavascript(String.format("%s(%s);", callback, JSONObject.quote(value == null ? "" : String.valueOf(value))));
        }
    }
}
