package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A dialog holding one progress bar: spinning by default, or a horizontal bar with max and progress.
 */
public class ProgressDialog extends AlertDialog {

    public static final int STYLE_SPINNER = 0;
    public static final int STYLE_HORIZONTAL = 1;

    private final Context context;
    private ProgressBar progressBar;
    /**
     * The bar starts at max 100 and progress 0 until these are set.
     */
    private int max = 100;
    private int progress;

    public ProgressDialog(Context context) {
        super(context);
        this.context = context;
        setProgressStyle(STYLE_SPINNER);
    }

    public void setProgressStyle(int style) {
        // A new bar replaces the old one, so max and progress are copied over from the fields.
        progressBar = style == STYLE_HORIZONTAL
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        // The spinner is indeterminate, so only the horizontal style shows max and progress.
        progressBar.setIndeterminate(style != STYLE_HORIZONTAL);
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        setView(progressBar);
    }

    public void setMax(int max) {
        // Kept in a field so that a later style change carries it over.
        this.max = max;
        progressBar.setMax(max);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        progressBar.setProgress(progress);
    }
}
