package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Short toasts, through {@link ToastUtils2}. */
public final class ToastHelper {

    private ToastHelper() {
    }

    /**
     * show and showToast make the same call.
     */
    public static void show(Context context, String text) {
        ToastUtils2.showText(context, text);
    }

    public static void showToast(Context context, String text) {
        ToastUtils2.showText(context, text);
    }

    public static Toast makeText(Context context, String text, int duration) {
        return ToastUtils2.makeToast(context, text, duration);
    }

    /** Hides the toast that shows now, if any. */
    public static void cancel() {
        // Only the toast ToastUtils2 holds is cancelled; if it holds none, nothing happens.
        Toast toast = ToastUtils2.getToast();
        if (toast != null) {
            toast.cancel();
        }
    }
}
