package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Tells the user that the privacy policy changed, with the server's note.
 */
public final class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String note) {
        // Skipped rather than shown on a page that is missing or going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(note)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
