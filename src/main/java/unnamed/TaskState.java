/*
 * Forwards each ad lifecycle callback to a listener taken from an AdOwner, catching any Throwable
 * so a failing listener does not propagate to the caller. setConfig must run first, because it
 * stores the owner and the listener that every callback reads. Callback failures are routed to
 * onError, while onError and onError2 only print their own failures. onAdLoaded also drives the
 * owner's dialog holder.
 */
package unnamed;

import android.app.Activity;

public final class TaskState implements AdStateListener {

    /**
     * Copied from the owner in setConfig; while it is null, callbacks are dropped.
     */
    private AdStateListener delegate;
    private AdOwner config;

    @Override
    public void onAdShow() {
        try {
            // Reading the field once into a local keeps the null check and the call on the same
            // reference.
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdShow();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onAdReady(AdConfig11 config) {
        try {
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdReady(config);
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onAdLoaded(AdConfig11 config) {
        try {
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdLoaded(config);
            }
            // If setConfig was never called, this throws a NullPointerException, which the catch
            // sends to onError; with a null delegate that is silent.
            AdDialogHolder dialogHolder = this.config.getDialogHolder();
            dialogHolder.bind(this.config);
            dialogHolder.setDialogConfig(config);

            Activity activity = ActivityTracker.getCurrentActivity();
            // The newly created dialog is shown only when the current activity is active and the
            // owner's policy accepts this config; otherwise the holder's showDialog runs.
            if (MainThreadHelper.isActive(activity) &&
                    this.config.getDialogPolicy().shouldShowDialog(config)) {
                DialogUtils.show(dialogHolder.createDialog(activity));
            } else {
                dialogHolder.showDialog();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onAdClose() {
        try {
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdClose();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onAdClick() {
        try {
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdClick();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void setConfig(AdOwner config) {
        this.config = config;
        delegate = config.getListener();
    }

    @Override
    public void onError(Throwable t) {
        try {
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onError(t);
            }
        } catch (Throwable oh) {
            oh.printStackTrace();
        }
    }

    public void start() {
        onAdStart();
    }

    @Override
    public void onAdStart() {
        try {
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onAdStart();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void getContext() {
        try {
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.getContext();
            }
        } catch (Throwable t) {
            onError(t);
        }
    }

    @Override
    public void onError2(Throwable t) {
        try {
            AdStateListener delegate = this.delegate;
            if (delegate != null) {
                delegate.onError2(t);
            }
        } catch (Throwable oh) {
            oh.printStackTrace();
        }
    }
}
