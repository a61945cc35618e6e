package com.syvetor.basis.base.dialog;

import android.content.Context;
import android.graphics.Color;

/**
 * Loading dialog over the page with a description line ({@link #showDesc(String)}).
 */
public class CoverPageLoadingDialog extends LoadingV2Dialog {

    public CoverPageLoadingDialog(Context context, String desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, Color.WHITE);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Stored now and applied in onCreate, since the hint view does not exist yet.
        setHint(desc);
    }

    /** Shows the dialog with the given description. */
    public void showDesc(String desc) {
        setHint(desc);
        // Repeated calls only change the text; show() runs only when the dialog is hidden.
        if (!isShowing()) {
            show();
        }
    }
}
