// Stand-in for the ByteDance AppLog SDK (com.bytedance.applog), not served by any registry.
package com.bytedance.applog.exposure;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Tracks view exposure for one activity at a time; the stand-in sends nothing. */
public class ViewExposureManager {
    private WeakReference<Activity> current = new WeakReference<>(null);

    /** The activity being tracked, if any. */
    public Activity ll1l11l() {
        return current.get();
    }

    /** Checks the exposure of the activity's views. */
    public void lIii1i(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
