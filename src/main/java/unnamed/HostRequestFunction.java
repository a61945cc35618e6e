package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request function that posts wrapped JSON data to a host endpoint.
 */
public class HostRequestFunction extends BaseRequest2 {
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public HostRequestFunction(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {

        final long startTime = System.currentTimeMillis();
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends the given data wrapped in a JSON object.
     *
     * @param jsonData      The data to send.
     * @param listener      Called when the request is complete.
     * @param errorListener Called when the request encounters an error.
     */
    public void sendRequest(final JSONObject jsonData,
                            final Callbacks3.SuccessCallback<JSONObject> listener,
                            final Callbacks3.ErrorCallback errorListener) {

        final long startTime = System.currentTimeMillis();
        String url = getHostXmsensors(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject transcript = new JSONObject();
            transcript.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    jsonData);

            requestBuilder().setUrl(url).setParams(transcript).
                    setSuccessListener(listener).setErrorListener(errorListener).
                    setMethod(1).build().sendPlain();

        } catch (JSONException e) {
            Logger.errorWithThrowable(e, logTag);
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void forwardEvent(final String eventKey, JSONObject body) {

        final long startTime = System.currentTimeMillis();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this.mContext);
        tracker.logEvent(eventKey, body);

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718653L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
