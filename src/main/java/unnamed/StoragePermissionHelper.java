/*
 * Drives two runtime-permission flows for a DramaCheckPermissionActivity, each with its own
 * permission array and request code (0 and 1). A request method calls the activity's check method
 * if the permissions are already held. Otherwise it shows a rationale with a callback object, or
 * asks the system directly. The activity must forward its permission results to
 * onRequestPermissionsResult, which turns them into granted, never-ask-again or denied callbacks.
 * The rationale objects either repeat the system request or report denial.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {
    private static final String[] STORAGE_PERMISSIONS = new String[]{};
    /**
     * onRequestPermissionsResult compares against the literals 0 and 1, so changing these codes
     * means changing those literals too.
     */
    private static final int REQUEST_STORAGE = 0;
    private static final String[] STORAGE_NOT_PHONE_STATE_PERMISSIONS = new String[]{};
    private static final int REQUEST_STORAGE_NOT_PHONE_STATE = 1;

    /**
     * All members are static; the private constructor keeps the class from being instantiated.
     */
    private StoragePermissionHelper() {
    }

    /**
     * The order matters: held permissions short-circuit, and the rationale is only offered before
     * a fresh system prompt.
     */
    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity dramaCheckPermissionActivity) {
        if (PermissionUtils2.hasSelfPermissions(dramaCheckPermissionActivity, STORAGE_PERMISSIONS)) {
            dramaCheckPermissionActivity.checkStorageNeedPermission();
        } else if (PermissionUtils2.shouldShowRequestPermissionRationale(dramaCheckPermissionActivity, STORAGE_PERMISSIONS)) {
            dramaCheckPermissionActivity.onStorageShowRationale(new StoragePermissionRequest(dramaCheckPermissionActivity));
        } else {
            // The system answers through the activity's result callback with code 0, which must be
            // passed on to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(dramaCheckPermissionActivity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
        }
    }

    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity dramaCheckPermissionActivity, int requestCode, int[] grantResults) {
        // Code 0 is the plain storage flow started by requestStoragePermission or
        // StoragePermissionRequest.
        if (requestCode == 0) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                dramaCheckPermissionActivity.checkStorageNeedPermission();
            } else if (!PermissionUtils2.shouldShowRequestPermissionRationale(dramaCheckPermissionActivity, STORAGE_PERMISSIONS)) {
                dramaCheckPermissionActivity.onStorageNeverAskAgain();
            } else {
                dramaCheckPermissionActivity.onStorageDenied();
            }
        } else if (requestCode == 1) {
            if (PermissionUtils2.verifyPermissions(grantResults)) {
                dramaCheckPermissionActivity.checkStorageNotPhoneStateNeedPermission();
            } else if (!PermissionUtils2.shouldShowRequestPermissionRationale(dramaCheckPermissionActivity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                dramaCheckPermissionActivity.onStorageNotPhoneStateNeverAskAgain();
            } else {
                dramaCheckPermissionActivity.onStorageNotPhoneStateDenied();
            }
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Mirrors requestStoragePermission for the second array, using code 1 and the NotPhoneState
     * callbacks.
     */
    public static void requestStorageNotPhoneStatePermission(@NonNull DramaCheckPermissionActivity dramaCheckPermissionActivity) {
        if (PermissionUtils2.hasSelfPermissions(dramaCheckPermissionActivity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            dramaCheckPermissionActivity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils2.shouldShowRequestPermissionRationale(dramaCheckPermissionActivity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            dramaCheckPermissionActivity.onStorageNotPhoneStateShowRationale(new PhoneStatePermissionRequest(dramaCheckPermissionActivity));
        } else {
            ActivityCompat.requestPermissions(dramaCheckPermissionActivity, STORAGE_NOT_PHONE_STATE_PERMISSIONS, REQUEST_STORAGE_NOT_PHONE_STATE);
        }
    }

    /**
     * Rationale callback for the second flow; the activity invokes onFinished to proceed or cancel
     * to give up.
     */
    public static final class PhoneStatePermissionRequest implements PermissionRationale {
        /**
         * Held weakly so a pending rationale does not keep a destroyed activity alive; once it is
         * collected, both callbacks do nothing.
         */
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull DramaCheckPermissionActivity dramaCheckPermissionActivity) {
            this.activityRef = new WeakReference<>(dramaCheckPermissionActivity);
        }

        @Override
        public void onFinished() {
            DramaCheckPermissionActivity dramaCheckPermissionActivity = activityRef.get();
            if (dramaCheckPermissionActivity == null) {
                return;
            }
            // Reissues the request with code 1 so its result reaches the second branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(dramaCheckPermissionActivity, StoragePermissionHelper.getStorageNotPhoneStatePermissions(), REQUEST_STORAGE_NOT_PHONE_STATE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity dramaCheckPermissionActivity = activityRef.get();
            if (dramaCheckPermissionActivity == null) {
                return;
            }
            // Cancelling reports a plain denial, not never-ask-again, since the system prompt was
            // never shown.
            dramaCheckPermissionActivity.onStorageNotPhoneStateDenied();
        }
    }

    /**
     * Rationale callback for the first flow, with the same weak-reference behaviour as
     * PhoneStatePermissionRequest.
     */
    public static final class StoragePermissionRequest implements PermissionRationale {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull DramaCheckPermissionActivity dramaCheckPermissionActivity) {
            this.activityRef = new WeakReference<>(dramaCheckPermissionActivity);
        }

        @Override
        public void onFinished() {
            DramaCheckPermissionActivity dramaCheckPermissionActivity = activityRef.get();
            if (dramaCheckPermissionActivity == null) {
                return;
            }
            // Uses code 0 so the outcome is handled by the first branch of
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(dramaCheckPermissionActivity, StoragePermissionHelper.getStoragePermissions(), REQUEST_STORAGE);
        }

        @Override
        public void cancel() {
            DramaCheckPermissionActivity dramaCheckPermissionActivity = activityRef.get();
            if (dramaCheckPermissionActivity == null) {
                return;
            }
            // Declining the rationale ends the first flow as an ordinary denial.
            dramaCheckPermissionActivity.onStorageDenied();
        }
    }
}
