package com.talratra.guang.pack.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks the user to accept the privacy policy before the app goes on: agree runs one action, disagree the other.
 */
public class PrivacyPolicyDialog {

    private final Context context;

    public PrivacyPolicyDialog(Context context) {
        this.context = context;
    }

    public void show(final Runnable onAgree, final Runnable onDisagree) {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Either callback may be null, and that button then only closes the dialog.
                    if (onAgree != null) {
                        onAgree.run();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onDisagree != null) {
                        onDisagree.run();
                    }
                })
                .show();
    }
}
