/*
 * Wraps an Android dialog that can inflate its own layout, tracks whether it has been stopped, and
 * owns a second progress dialog for loading states. The layout id given to the constructor is
 * inflated in onCreate and kept as the content view, and setContentView keeps that reference
 * current. onStart and onStop flip the stopped flag. showSafely checks that flag before lazily
 * creating the progress dialog through createDialog and showing it. show and dismiss of this
 * dialog swallow and log exceptions instead of letting them reach the caller.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CustomDialog2 extends Dialog {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public Activity activity;
    public View contentView;
    /**
     * Secondary progress dialog, separate from this dialog; null until showSafely first needs it.
     */
    public Dialog dialog;
    private int layoutId;
    /**
     * False until onStop runs and reset by onStart, so a dialog that was never started still lets
     * showSafely proceed.
     */
    private boolean stopped;

    public CustomDialog2(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    /**
     * Layout id 0 means onCreate inflates nothing; content must then be supplied through
     * setContentView.
     */
    public CustomDialog2(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public CustomDialog2(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // The cast requires an Activity context; any other Context throws ClassCastException here.
        // The progress dialog is later built from this activity.
        this.activity = (Activity) context;
        this.layoutId = layoutId;
    }

    /**
     * Reports the secondary progress dialog, not this dialog, and is false while that dialog has
     * not been created.
     */
    public boolean isDialogShowing() {
        long start = System.currentTimeMillis();
        boolean result = this.dialog != null && this.dialog.isShowing();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Leaves this dialog open and keeps the progress dialog instance, so a later showSafely reuses
     * it.
     */
    public void dismissDialog() {
        long start = System.currentTimeMillis();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long start = System.currentTimeMillis();
        boolean stopped = this.stopped;
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stopped;
    }

    // Shows the secondary dialog, created on first use, unless this dialog has been stopped.
    public void showSafely() {
        long start = System.currentTimeMillis();
        if (this.stopped) {
            long ms = System.currentTimeMillis() - start;
            if (ms > 1715053719013L) {
                System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        // Avoids calling show again on a progress dialog that is already visible.
        if (!isDialogShowing()) {
            this.dialog.show();
        }
        long ms2 = System.currentTimeMillis() - start;
        if (ms2 > 1715053719013L) {
            System.out.println(ms2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public View getContentView() {
        long start = System.currentTimeMillis();
        View view = this.contentView;
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override // android.app.Dialog
    public void show() {
        long start = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Failures are absorbed so callers need no try block; only the message is logged.
            LogUtils.debug(logTag, e.getMessage());
        }
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Dialog
    public void dismiss() {
        long start = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            // The whole exception is logged here, unlike show, which logs only its message.
            LogUtils.logException(logTag, e);
        }
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public so subclasses can supply another dialog; showSafely calls it when no dialog is cached
     * and keeps the result in the dialog field.
     */
    public Dialog createDialog() {
        long start = System.currentTimeMillis();
        AlertDialog dialog2 = LoadingDialogFactory.createProgressDialog(this.activity);
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Zero or negative ids skip inflation, leaving contentView as any earlier setContentView
        // call left it.
        if (this.layoutId > 0) {
            // A null parent means no container's layout params are applied to the inflated root.
            View inflate = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
            this.contentView = inflate;
            // Goes through the override below, which assigns contentView again to the same view.
            setContentView(inflate);
        }
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long start = System.currentTimeMillis();
        // Cleared on each start so showSafely works again once the dialog is shown anew.
        this.stopped = false;
        super.onStart();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long start = System.currentTimeMillis();
        // Set before super.onStop; from here on showSafely returns without creating or showing the
        // progress dialog.
        this.stopped = true;
        super.onStop();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // android.app.Dialog
    public void setContentView(@NonNull View view) {
        long start = System.currentTimeMillis();
        super.setContentView(view);
        this.contentView = view;
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053719013L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
