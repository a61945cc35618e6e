/*
 * Base for ad loaders. A caller stores an owner and a config with withParams, then execute hands
 * both to the shared TaskExecutor. Subclasses supply createAdapter.
 */
package unnamed;

import android.app.Activity;

public abstract class AdLoaderBase {

    public AdConfig11 adConfig;
    public AdOwner adRequest;

    public abstract DownloadCallback createAdapter(AdConfig11 config, Activity activity);

    /**
     * Call withParams first; otherwise both values reach the executor as null.
     */
    public final void execute() {
        TaskExecutor.getInstance().request(adConfig, adRequest);
    }

    public final AdLoaderBase withParams(AdOwner request, AdConfig11 config) {
        adConfig = config;
        adRequest = request;
        return this;
    }
}
