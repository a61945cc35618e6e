package unnamed;

import android.app.Activity;

/** Hook the activities run before super.onCreate: the Android 8.0 translucent-orientation fix of OrientationFixer. */
public class ActivityHooks {

    public static void beforeCreate(Activity activity) {
        OrientationFixer.fixOrientation(activity);
    }
}
