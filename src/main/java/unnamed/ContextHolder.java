package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/** Holds the application context for the ad video players; warm-up requests are logged. */
public final class ContextHolder {
    private static volatile ContextHolder instance;
    private final Context context;

    private ContextHolder(Context context) {
        this.context = context;
    }

    public static ContextHolder getInstance(Application application) {
        // Rebuilds the instance when it holds a null context and an application is now given, so
        // an early call with null does not stick.
        if (instance == null || (instance.context == null && application != null)) {
            synchronized (ContextHolder.class) {
                // Checks again under the lock, because another thread may have built the instance
                // meanwhile.
                if (instance == null || instance.context == null) {
                    // Keeps the application context, never an activity, so the static holder does
                    // not pin a screen.
                    instance = new ContextHolder(application == null ? null : application.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static ContextHolder getInstance() {
        return getInstance(AppHelper.getApplication());
    }

    public Context getContext() {
        return context;
    }

    public void warmUp() {
        Log.d("ContextHolder", "warmUp");
    }

    public void warmUpFor(String tag) {
        Log.d("ContextHolder", "warmUp " + tag);
    }
}
