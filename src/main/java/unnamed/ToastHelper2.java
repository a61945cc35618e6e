/*
 * Shows one custom toast at a time. showToast cancels whatever toast the static currentToast
 * holds, then on the main thread builds a new toast with an inflated text layout, stores it and
 * shows it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.drama.R;

public class ToastHelper2 {

    /**
     * Shared across all calls; holds the most recently created toast so the next showToast or
     * cancelToast can cancel it.
     */
    private static Toast currentToast;

    public static Toast setCurrentToast(Toast toast) {
        currentToast = toast;
        return currentToast;
    }


    public static void showToast(final Context context, final String toastContent, final boolean longDuration) {
        // Null or empty text shows nothing and leaves the current toast untouched.
        if (TextUtils.isEmpty(toastContent)) {
            return;
        }
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                cancelToast();
                // The toast is created from the application context, while its layout is inflated
                // with the caller's context.
                setCurrentToast(Toast.makeText(context.getApplicationContext(), "", longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                // hookHandler runs only on API level 25 (N_MR1).
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    HookedToast.hookHandler(getCurrentToast());
                }
                // Centered on screen, shifted by a vertical offset taken from a dimension
                // resource.
                getCurrentToast().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, DimensionUtils.getDimensionPixelSize2(R.dimen.gz_dp_166));
                getCurrentToast().setView(buildToastView(context, toastContent));
                getCurrentToast().show();
            }
        }, false);
    }

    public static void cancelToast() {
        if (null != currentToast) {
            currentToast.cancel();
        }
    }

    public static View buildToastView(Context context, CharSequence toastContent) {
        return inflateToastView(context, toastContent);
    }

    private static View inflateToastView(Context context, CharSequence toastContent) {
        View layoutView = LayoutInflater.from(context).
                inflate(R.layout.gz_drama_common_toast_image_view, null);
        TextView contentTextView = layoutView.findViewById(R.id.text);
        contentTextView.setText(toastContent);
        return layoutView;
    }

    public static Toast getCurrentToast() {
        return currentToast;
    }
}
