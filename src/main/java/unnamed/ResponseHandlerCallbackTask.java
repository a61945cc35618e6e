/*
 * Posted step of the login-provider path. It applies state for the captured ContentInfo through
 * the originating handler's config manager, passing the verdict where the no-provider path passes
 * null.
 */
package unnamed;

public class ResponseHandlerCallbackTask implements Runnable {

    public final ResponseHandlerCallback responseCallback;
    public final boolean enabled;

    public ResponseHandlerCallbackTask(ResponseHandlerCallback responseCallback, boolean enabled) {
        this.responseCallback = responseCallback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        AppConfigManager.applyStateFor(responseCallback.responseHandler.configManager, responseCallback.contentInfo, enabled);
    }
}
