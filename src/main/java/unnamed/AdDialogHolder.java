/*
 * Wraps one dialog-style ad between its owner and the request machinery. bind must run first: it
 * stores the owner and caches the owner's state listener, which onDismiss and release use.
 * setDialogConfig must also run first, since showDialog passes the config on and release reads its
 * version without a null check.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class AdDialogHolder {
    public AdOwner adParams;
    private AdStateListener dialogController;
    public AdConfig11 dialogConfig;

    /**
     * Caches the listener once, so a listener the owner returns later is not picked up unless bind
     * is called again.
     */
    public final void bind(AdOwner params) {
        this.adParams = params;
        this.dialogController = params.getStateListener();
    }

    /**
     * Records the config and owner as the last request in AdConstants3 before handing the same
     * pair to TaskExecutor, so the record exists by the time the request starts.
     */
    public final void showDialog() {
        AdConstants3.getInstance().setLastRequest(this.dialogConfig, this.adParams);
        TaskExecutor.getInstance().request(
                this.dialogConfig,
                this.adParams
        );
    }

    public void setDialogConfig(AdConfig11 config) {
        this.dialogConfig = config;
    }

    public abstract Dialog createDialog(Activity activity);

    public final void onDismiss() {
        if (this.dialogController != null) {
            this.dialogController.onDismiss();
        }
    }

    /**
     * Tells the listener the ad is ready with the current config, then adds that config's version
     * to IgnoredVersionStore; the listener call is skipped when bind was never called, but the
     * store update always runs.
     */
    public final void release() {
        if (this.dialogController != null) {
            this.dialogController.onAdReady(this.dialogConfig);
        }
        IgnoredVersionStore.addIgnoredVersion(this.dialogConfig.getVersion());
    }
}
