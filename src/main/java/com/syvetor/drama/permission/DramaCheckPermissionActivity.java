/*
 * Asks for storage permission, plus phone-state permission on some devices, through a statement
 * screen and reports the outcome to a static PermissionCallback. Callers check
 * needRequestPermission, then requestPermission stores the callback and starts this activity.
 * onCreate either rejects at once after a recent denial or shows the layout and starts the request
 * through PermissionRequester; results are forwarded back so the permissions.dispatcher-annotated
 * methods run. Each of those records switch events and ends in allowAndFinish or rejectAndFinish.
 * A denial stores a timestamp in the config store, which hasDenied reads to suppress new prompts
 * for 24 hours.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.ActivityHooks;
import unnamed.PreferenceStore;
import unnamed.PermissionRequester;
import unnamed.AppHelper;
import unnamed.EventReporter2;
import unnamed.SettingsManager2;
import unnamed.StringDecoder;
import unnamed.Cancellable;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Holds the callback from the latest requestPermission call; each call overwrites it, and the
     * shown code never clears it.
     */
    public static PermissionCallback mDramaPermissionCallback;
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms.
     */
    private static final long ONE_DAY_TIME = 1000 * 60 * 60 * 24L;

    private static boolean hasDenied() {
        PreferenceStore mConfigStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        long value = mConfigStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long time = System.currentTimeMillis();
        // Example: a denial saved 3 hours ago gives 10,800,000 < 86,400,000, so true. With no
        // saved value the default 0 makes the difference the whole epoch time, so false. A stored
        // time later than now gives a negative difference, which also counts as denied.
        boolean hasDenied = time - value < ONE_DAY_TIME;
        return hasDenied;
    }

    public static boolean hasPermission(Context context) {
        // Checks two permissions when phone state is not required and three otherwise.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean phoneStateGranted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});

        String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + phoneStateGranted;

        return phoneStateGranted;
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /*
    Android 10.0 以上的系统，或配置不要求时，可以不申请手机状态权限
     */
    private static boolean isNotNeedImeiPermission() {
        boolean isNotNeedImeiPermission = false;
        // Below Android 10 (API 29), phone state is needed only when SettingsManager2 reports a
        // differing value; on Android 10 and above it is never needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (SettingsManager2.getInstance().isValueDifferent()) {
                isNotNeedImeiPermission = false;
            } else {
                isNotNeedImeiPermission = true;
            }
        } else {
            isNotNeedImeiPermission = true;
        }

        if (isNotNeedImeiPermission) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isNotNeedImeiPermission;
    }

    /**
     * The callback must be stored before the start, since the new instance reads it from the
     * static field; the intent is built on the application context.
     */
    public static void requestPermission(PermissionCallback dramaPermissionCallback) {
        mDramaPermissionCallback = dramaPermissionCallback;
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), DramaCheckPermissionActivity.class));
    }

    public static boolean needRequestPermission(Context context) {
        // Prompt only when some required permission is missing and no denial happened within the
        // last day.
        return !hasPermission(context) && !hasDenied();
    }

    private static void saveDenied() {
        PreferenceStore mConfigStore = PreferenceStore.getConfigStore(AppHelper.getApplication());
        mConfigStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        mConfigStore.commitAsync();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityHooks.beforeCreate(this);
        super.onCreate(savedInstanceState);
        // A recent denial rejects without showing any layout.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.gz_drama_permission_statement);
            TextView tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            TextView tvStorageTitle = (TextView) findViewById(R.id.permission_storage);
            SpannableString spanStorageTitle = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Bolds the first 5 characters, so the decoded text must be at least 5 long or setSpan
            // throws; the phone-state title below needs at least 8.
            spanStorageTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvStorageTitle.setText(spanStorageTitle);
            TextView tvPhoneStateTitle = (TextView) findViewById(R.id.permission_phonestate);
            SpannableString spanPhoneStateTitle = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            spanPhoneStateTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPhoneStateTitle.setText(spanPhoneStateTitle);

            // The phone-state row is hidden and only storage is requested when that permission is
            // not required.
            if (isNotNeedImeiPermission()) {
                tvPhoneStateTitle.setVisibility(View.GONE);

                PermissionRequester.requestStorage(this);
                EventReporter2.reportHeartbeat();
            } else {
                PermissionRequester.requestStorageAndPhoneState(this);
                EventReporter2.reportHeartbeat();
                EventReporter2.reportIdle();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results is what makes the annotated grant, deny and never-ask-again
        // methods run.
        PermissionRequester.dispatchResult(this, requestCode, grantResults);
    }

    @Override
    public void finish() {
        // Every exit passes through here, so the flag is reported on allow and reject alike;
        // overridePendingTransition(0, 0) after super.finish removes the exit animation.
        EventReporter2.reportFlag(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    public void allowAndFinish() {
        // finish runs before the callback, so the callback fires while this activity is already
        // finishing.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    /**
     * 需要读写读取手机状态权限的设备
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void checkStorageNeedPermission() {
        // The three-permission grant reports both the storage and the phone-state switch as on.
        EventReporter2.reportSwitchBase(true);
        EventReporter2.reportSwitchState(true);

        allowAndFinish();
    }

    /*
    不需要手机状态权限的设备
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void checkStorageNotPhoneStateNeedPermission() {
        EventReporter2.reportSwitchBase(true);

        allowAndFinish();
    }


    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageDenied() {
        // Saving the denial starts the 24-hour suppression; the switches then report the actual
        // grant states, since part of the group may have been granted.
        saveDenied();

        EventReporter2.reportSwitchBase(hasStoragePermission());
        EventReporter2.reportSwitchState(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageNeverAskAgain() {
        // No denial timestamp is saved on this path, so hasDenied does not start the 24-hour
        // window here.
        EventReporter2.reportSwitchBase(hasStoragePermission());
        EventReporter2.reportSwitchState(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    public void onStorageShowRationale(final Cancellable request) {
        // Calls onFinished on the request at once, without showing any rationale UI of its own.
        request.onFinished();
    }

    /*
    不需要手机状态权限的设备
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateDenied() {
        saveDenied();

        // Reports storage as off directly, without re-checking the grant state.
        EventReporter2.reportSwitchBase(false);
        rejectAndFinish();
    }

    /*
    不需要手机状态权限的设备
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateNeverAskAgain() {
        // Like the three-permission case, no denial time is stored here.
        EventReporter2.reportSwitchBase(false);
        rejectAndFinish();
    }

    /*
    不需要手机状态权限的设备
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStorageNotPhoneStateShowRationale(final Cancellable request) {
        request.onFinished();
    }

    /**
     * onAllowed is called from allowAndFinish and onRejected from rejectAndFinish, each only when
     * a callback has been stored.
     */
    public interface PermissionCallback {
        void onAllowed();

        void onRejected();
    }

}
