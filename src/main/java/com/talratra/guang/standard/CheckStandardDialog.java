package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Debug check of the app's compliance standards: shows the report text the policy manager builds.
 */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String report) {
        // Showing a dialog over a finishing activity can fail, so the report is dropped then, not
        // queued.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(report)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
