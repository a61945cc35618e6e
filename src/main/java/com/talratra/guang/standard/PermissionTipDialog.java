package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Explains why a permission is needed: the positive action goes on (e.g. to the settings), the negative one declines.
 */
public class PermissionTipDialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Either callback may be null. Neither runs when the activity is null or finishing, nor when
     * the dialog is dismissed other than by its buttons.
     */
    public void show(String title, String body, final Runnable onPositive, final Runnable onNegative) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(body)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onPositive != null) {
                        onPositive.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onNegative != null) {
                        onNegative.run();
                    }
                })
                .show();
    }
}
