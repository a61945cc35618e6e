/*
 * Receives the login provider's verdict for one ContentInfo. It stores the verdict in the
 * content's enabled field on the calling thread, then posts a ResponseHandlerCallbackTask through
 * HandlerUtils.postToMainThreadAlways instead of applying state inline.
 */
package unnamed;

public class ResponseHandlerCallback implements RequestHandler.Completion {

    public final ResponseHandler responseHandler;
    public final ContentInfo contentInfo;

    public ResponseHandlerCallback(ResponseHandler responseHandler, ContentInfo contentInfo) {
        this.responseHandler = responseHandler;
        this.contentInfo = contentInfo;
    }

    @Override
    public void onComplete(boolean active) {
        contentInfo.enabled = active;
        HandlerUtils.postToMainThreadAlways(new ResponseHandlerCallbackTask(ResponseHandlerCallback.this, active));
    }
}
