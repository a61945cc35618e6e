package unnamed;

import android.app.Activity;
import android.content.Context;

/** The app-update run's context: the app, the activity in front, and the last update request (to download again). */
public final class AdConstants3 {
    private static final AdConstants3 INSTANCE = new AdConstants3();
    private AdConfig11 lastConfig;
    private AdOwner lastOwner;

    private AdConstants3() {
    }

    public static AdConstants3 getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContext.getApplication();
    }

    public Activity getActivity() {
        return ActivityStackManager.getInstance().getTopActivity();
    }

    /**
     * Both fields change under one lock, so restartDownload never pairs one request's config with
     * another request's owner.
     */
    public synchronized void setLastRequest(AdConfig11 config, AdOwner owner) {
        this.lastConfig = config;
        this.lastOwner = owner;
    }

    /** Runs the last update request again (after a failed download). */
    public void restartDownload() {
        AdConfig11 config;
        AdOwner owner;
        // The pair is copied under the lock and the request runs after it, so the monitor is not
        // held while the request runs.
        synchronized (this) {
            config = lastConfig;
            owner = lastOwner;
        }
        // Nothing runs again until setLastRequest has stored both parts.
        if (config != null && owner != null) {
            TaskExecutor.getInstance().request(config, owner);
        }
    }
}
