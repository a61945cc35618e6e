/*
 * Requests two storage permission sets for a MustCheckPermissionActivity and routes each outcome
 * back to that activity's callbacks. Each request either confirms the permissions are already
 * held, hands the activity a Cancellable rationale object, or asks the system under a request
 * code. When the system answers, handlePermissionResult uses that code to pick the set and calls
 * the granted, never-ask-again or denied callback. Rationale objects hold the activity weakly and
 * reuse the same codes, so their results also come back through handlePermissionResult.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * Storage permission requests and result handling for {@link MustCheckPermissionActivity}.
 */
public final class StoragePermissions {
    /**
     * Request codes tell the two sets apart in handlePermissionResult, so they must stay distinct.
     */
    private static final int storageRequestCode = 0;
    /**
     * Derived as 0 + 1 = 1, so this set always follows the storage code.
     */
    private static final int storageNotPhoneStateRequestCode = storageRequestCode + 1;
    private static final String[] storagePermissions;
    private static final String[] storageNotPhoneStatePermissions;


    static {
        // Built once at class load; both getters return these same array instances to callers.
        storagePermissions = new String[]{
        };
        storageNotPhoneStatePermissions = new String[]{
        };
    }

    /**
     * Only static members are used, so instances are never created.
     */
    private StoragePermissions() {
    }

    public static void handlePermissionResult(@NonNull MustCheckPermissionActivity requester,
                                              int requestCode, int[] grantResults) {
        // A request code matching neither case falls through the switch and triggers no callback.
        switch (requestCode) {

            case storageRequestCode:
                // After a refusal, a false rationale flag is read as never ask again; for example,
                // a denial with rationale still allowed goes to onStorageDenied instead.
                if (PermissionUtils2.allGranted(grantResults)) {
                    requester.checkStorageNeedPermission();
                } else if (!PermissionUtils2.shouldShowRationale(requester, storagePermissions)) {
                    requester.onStorageNeverAskAgain();
                } else {
                    requester.onStorageDenied();
                }
                break;
            case storageNotPhoneStateRequestCode:
                if (PermissionUtils2.allGranted(grantResults)) {
                    requester.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils2.shouldShowRationale(requester, storageNotPhoneStatePermissions)) {
                    requester.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    requester.onStorageNotPhoneStateDenied();
                }
                break;
        }
    }

    public static String[] getStorageNotPhoneStatePermissions() {
        return storageNotPhoneStatePermissions;
    }

    /**
     * The order matters: held permissions skip any prompt, and a rationale is offered before the
     * system dialog is shown.
     */
    public static void requestStorageNotPhoneState(@NonNull MustCheckPermissionActivity requester) {
        String[] permissions = storageNotPhoneStatePermissions;
        if (PermissionUtils2.hasPermissions(requester, permissions)) {
            requester.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils2.shouldShowRationale(requester, permissions)) {
            requester.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateRationale(requester));
        } else {
            // The answer arrives in handlePermissionResult with code 1.
            ActivityCompat.requestPermissions(requester, permissions, storageNotPhoneStateRequestCode);
        }
    }

    public static void requestStorage(@NonNull MustCheckPermissionActivity requester) {
        String[] permissions = storagePermissions;
        if (PermissionUtils2.hasPermissions(requester, permissions)) {
            requester.checkStorageNeedPermission();
        } else if (PermissionUtils2.shouldShowRationale(requester, permissions)) {
            requester.onStorageShowRationale(new StorageRationale(requester));
        } else {
            // The answer arrives in handlePermissionResult with code 0.
            ActivityCompat.requestPermissions(requester, permissions, storageRequestCode);
        }
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }


    /**
     * Passed to the activity so it can show its own explanation and then either cancel or continue
     * the request.
     */
    public static final class StorageRationale implements Cancellable {
        /**
         * A weak reference keeps this object from holding on to the activity.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            // If the activity has been collected, the choice is dropped and no callback runs.
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

        @Override
        public void onFinished() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Continuing reissues the system request under code 0, so the final result still goes
            // through handlePermissionResult.
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), storageRequestCode);
        }
    }

    /**
     * Same flow as StorageRationale, but cancel and continue use the second permission set and
     * code 1.
     */
    public static final class StorageNotPhoneStateRationale implements Cancellable {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onFinished() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Uses code 1, so handlePermissionResult routes the answer to the second set's
            // callbacks.
            ActivityCompat.requestPermissions(activity, getStorageNotPhoneStatePermissions(), storageNotPhoneStateRequestCode);
        }
    }
}
