package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.syvetor.drama.windows.FloatWindow2;

/** Moves the floating window onto each activity that comes to the front. */
public class FloatWindowLifecycle implements Application.ActivityLifecycleCallbacks {
    /**
     * Held strongly for as long as these callbacks stay registered.
     */
    private final FloatWindow2 floatWindow;

    public FloatWindowLifecycle(FloatWindow2 floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the resume matters: each activity reaching the front gets the window, so the window
        // follows the foreground activity.
        floatWindow.scheduleReattach(activity);
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
