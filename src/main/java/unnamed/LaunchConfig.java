/*
 * Mutable holder grouping an Activity class to launch with animation, single-top and target
 * settings.
 */
package unnamed;

import android.app.Activity;

public class LaunchConfig {
    public Class<? extends Activity> activityClass;
    public boolean animated;
    public boolean singleTop;
    public FeatureFlags2 target;
}
