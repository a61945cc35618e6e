/*
 * Completion for a switch request. It writes the result into the request params at once, then
 * posts a SwitchCallbackTask through HandlerUtils.postToMainThreadAlways, which calls
 * onConfigChecked.
 */
package unnamed;

public class SwitchCallback implements RequestHandler.Completion {

    public final AppConfigManager configManager;
    public final RequestParams params;

    public SwitchCallback(AppConfigManager configManager, RequestParams params) {
        this.configManager = configManager;
        this.params = params;
    }

    @Override
    public void onComplete(boolean active) {
        params.enabled = active;
        HandlerUtils.postToMainThreadAlways(new SwitchCallbackTask(SwitchCallback.this, active));
    }
}
