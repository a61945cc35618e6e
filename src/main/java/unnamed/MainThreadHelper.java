/*
 * Gives an activity-alive check and one lazily created main-looper Handler shared by all callers.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 用来判断Activity的状态，并提供主线程的 Handler
 */
public class MainThreadHelper {

    private static Handler mainHandler;

    public static boolean isActive(Activity activity) {
        // A null or finishing activity counts as inactive.
        return activity != null && !activity.isFinishing();
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
