package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permission checks. */
public final class PermissionUtils2 {

    private PermissionUtils2() {
    }

    public static boolean verifyPermissions(int... grantResults) {
        // Null or empty counts as denied, as Android hands back empty results when the request is
        // cancelled.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Alias of verifyPermissions, with the same rules.
     */
    public static boolean allGranted(int... grantResults) {
        return verifyPermissions(grantResults);
    }

    public static boolean hasSelfPermissions(Activity activity, String... permissions) {
        // With no permissions given the loop never runs and the answer is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Activity activity, String... permissions) {
        return hasSelfPermissions(activity, permissions);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // True as soon as any one permission calls for a rationale.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        return shouldShowRequestPermissionRationale(activity, permissions);
    }
}
