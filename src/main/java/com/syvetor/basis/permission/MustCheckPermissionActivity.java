package com.syvetor.basis.permission;

import androidx.annotation.NonNull;

import com.syvetor.basis.base.activity.BaseActivity;

import unnamed.Cancellable;
import unnamed.StoragePermissions;

/**
 * Activity that must hold the storage permissions (with or without phone state) before it goes on:
 * {@link StoragePermissions} asks for them and calls back here with the outcome.
 */
public abstract class MustCheckPermissionActivity extends BaseActivity {

    /** The storage permissions are granted: go on. */
    public abstract void checkStorageNeedPermission();

    /**
     * The rationale comes before the request goes on, and the request goes on or stops through the
     * given handle.
     */
    public abstract void onStorageShowRationale(Cancellable rationale);

    public abstract void onStorageDenied();

    public abstract void onStorageNeverAskAgain();

    /** The storage permissions (without phone state) are granted: go on. */
    public abstract void checkStorageNotPhoneStateNeedPermission();

    public abstract void onStorageNotPhoneStateShowRationale(Cancellable rationale);

    public abstract void onStorageNotPhoneStateDenied();

    public abstract void onStorageNotPhoneStateNeverAskAgain();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Super first, so the base activity keeps its own handling of the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and the grant results go on. StoragePermissions picks the group
        // from the code and calls the matching callback.
        StoragePermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
