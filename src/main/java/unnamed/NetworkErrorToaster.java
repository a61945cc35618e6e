/*
 * Turns a request failure into a user-visible toast and reports whether the failure was a Volley
 * error. showErrorToast picks a localized string by error subclass and falls back to the generic
 * network error text when nothing usable is left. It shows the toast directly on the main thread
 * and posts it there from other threads. The two wrappers pass a null message, so non-Volley input
 * always ends in the generic text.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

public class NetworkErrorToaster {
    public static boolean showErrorToast(final Context context, Exception vee, String toastMsg) {
        long startTime = System.currentTimeMillis();

        // Without a context no string can be loaded, so nothing is shown and false is returned.
        if (context == null) {
            long exitTime = System.currentTimeMillis();
            long overhead = exitTime - startTime;   
            if (overhead > 1715053719294L) {
                System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean isVolleyError = false;
        // For any VolleyError the caller's toastMsg is replaced. YGServerError is tested first, so
        // its own message wins over the ServerError branch when both types apply. Network, auth
        // and other Volley errors share the generic text.
        if (vee != null && vee instanceof VolleyError) {
            isVolleyError = true;
            if (vee instanceof YGServerError) {
                toastMsg = vee.getMessage();
            } else if (vee instanceof TimeoutError) {
                toastMsg = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (vee instanceof ServerError) {
                toastMsg = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (vee instanceof ParseError) {
                toastMsg = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (vee instanceof NetworkError) {
                toastMsg = context.getString(R.string.yg_sdk_net_work_error);
            } else if (vee instanceof AuthFailureError) {
                toastMsg = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                toastMsg = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // Null, empty or whitespace-only text falls back to the generic network error string.
        // Examples are a YGServerError with no message, or a non-Volley exception with a null
        // toastMsg.
        if (toastMsg != null && !TextUtils.isEmpty(toastMsg.trim())) {
        } else {
            toastMsg = context.getString(R.string.yg_sdk_net_work_error);
        }
        // Toasts are shown from the main looper. Off it, the message is copied to a final local so
        // the posted runnable can use it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, toastMsg, 0).show();
        } else {
            String finalToastMsg = toastMsg;
            HandlerUtils.postToMainThreadAlways(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, finalToastMsg, 0).show();
                    }
                    long exitTime = System.currentTimeMillis();
                    long overhead = exitTime - startTime;
                    if (overhead > 1715053719293L) {
                        System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - startTime;
        if (overhead > 1715053719294L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // True only when the exception was a VolleyError; the result says nothing about whether
        // the toast appeared.
        return isVolleyError;
    }

    public static boolean showErrorToastForObject(Context context, Object obj) {
        long startTime = System.currentTimeMillis();
        Exception exception = null;
        // A null or non-exception object becomes a null exception, which gives the generic message
        // and a false result.
        if (obj != null && (obj instanceof Exception)) {
            exception = (Exception) obj;
        }
        boolean showErrorToast = showErrorToast(context, exception, null);
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - startTime;
        if (overhead > 1715053719294L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showErrorToast;
    }

    public static boolean showException(Context context, Exception request) {
        long startTime = System.currentTimeMillis();
        boolean showErrorToast = showErrorToast(context, request, null);
        long exitTime = System.currentTimeMillis();
        long overhead = exitTime - startTime;
        if (overhead > 1715053719294L) {
            System.out.println(overhead + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showErrorToast;
    }
}
