package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Asks the user to confirm taking back the privacy consent: cancel keeps it, confirm revokes it.
 */
public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, final Runnable onCancel, final Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Cancelable, unlike the consent dialog, so back dismisses it and neither callback runs.
        new AlertDialog.Builder(activity)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Null callbacks are allowed, and that button then only closes the dialog.
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .show();
    }
}
