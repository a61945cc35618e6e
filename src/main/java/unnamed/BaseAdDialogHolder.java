/*
 * Keeps an ad slot, cached file and owner for a dialog that subclasses build: startInstall passes
 * the file's path to the owner's installer, while finishInstall and onCancelled notify the owner's
 * callback if one is set. The setters must run first, since these calls use the fields without
 * null checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class BaseAdDialogHolder {
    public AdConfig11 adSlot;
    public File cacheFile;
    public AdOwner owner;

    public final void setOwner(AdOwner owner) {
        this.owner = owner;
    }

    public final void finishInstall() {
        if (owner.getCallback() != null) {
            owner.getCallback().onFinished(adSlot);
        }
        // Runs with or without a callback, so the slot's version is always marked as ignored.
        IgnoredVersionStore.addIgnoredVersion(adSlot.getVersion());
    }

    public abstract Dialog createDialog(Activity activity);

    public final void setCacheFile(File file) {
        this.cacheFile = file;
    }

    public final void onCancelled() {
        if (owner.getCallback() != null) {
            owner.getCallback().onCancelled();
        }
    }

    public final void startInstall() {
        owner.getInstaller().install(ContextHolder.getInstance().getContext(), cacheFile.getAbsolutePath(), adSlot);
    }

    public final void setAdSlot(AdConfig11 adSlot) {
        this.adSlot=adSlot;
    }
}
