package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

/** The permission page's requests, through {@link StoragePermissionHelper}. */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    /** Storage without the phone state. */
    public static void requestStorage(@NonNull DramaCheckPermissionActivity activity) {
        StoragePermissionHelper.requestStorageNotPhoneStatePermission(activity);
    }

    /** Storage and the phone state. */
    public static void requestStorageAndPhoneState(@NonNull DramaCheckPermissionActivity activity) {
        StoragePermissionHelper.requestStoragePermission(activity);
    }

    /**
     * Forward the activity's permission result here so the helper can match its own requestCode;
     * permission names are not passed on.
     */
    public static void dispatchResult(@NonNull DramaCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        StoragePermissionHelper.onRequestPermissionsResult(activity, requestCode, grantResults);
    }
}
