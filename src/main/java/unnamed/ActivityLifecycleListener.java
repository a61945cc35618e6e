/*
 * Callback contract for an activity's lifecycle stages. Each method receives the activity that
 * reached that stage.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface ActivityLifecycleListener {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    /**
     * This is the only callback that also carries a fragment, and it passes the hosting activity
     * alongside it.
     */
    void onFragmentAttached(Activity activity, Fragment fragment);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
