package unnamed;

import android.content.Context;

/** Short toasts, through {@link ToastUtils2}. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showText(Context context, String text) {
        ToastUtils2.showText(context, text);
    }

    public static void showShort(String text) {
        // Uses SdkCore's app context, so the caller needs no context.
        ToastUtils2.showText(SdkCore.getApp(), text);
    }
}
