package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

public final class DialogUtils {
    public static void show(Dialog dialog) {
        // A dialog already showing is skipped. Showing on a finishing or destroyed activity would
        // fail for lack of a valid window.
        if (dialog == null || dialog.isShowing()) return;
        Activity activity = findActivity(dialog.getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return;
        dialog.show();
    }

    public static void dismiss(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return;
        Activity activity = findActivity(dialog.getContext());
        // Dismissing is still allowed while the activity is finishing. Only a destroyed activity
        // skips it.
        if (activity != null && activity.isDestroyed()) return;
        dialog.dismiss();
    }

    public static void closeDialog(Dialog dialog) {
        dismiss(dialog);
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers. If no activity is found, null is returned and the
        // activity checks are skipped.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private DialogUtils() {
    }
}
