package unnamed;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The request behind a {@link ParsedJsonRequest}: built from the same {@link RequestBuilder2}, it adds the
 * builder's string params to the body and sends through the request queue.
 */
public class VolleyRequest extends VolleyJsonRequest {
    private final Map<String, String> extraParams;
    private Request<?> sent;

    public VolleyRequest(RequestBuilder2 builder) {
        super(builder.engine);
        // Kept by reference, so later changes to the builder's map show up in the body.
        this.extraParams = builder.params;
    }

    public void setSuccessListener(ParsedJsonRequest<?> target) {
        this.successListener = target::onResponse;
    }

    public void setErrorListener(ParsedJsonRequest<?> target) {
        this.errorListener = target::onErrorResponse;
    }

    @Override
    public JSONObject buildParams() {
        JSONObject result = super.buildParams();
        // With a null result from the superclass, nothing is added and null is returned.
        if (extraParams != null && result != null) {
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                try {
                    // Put after the superclass params, so a key with the same name replaces its
                    // value.
                    result.put(entry.getKey(), entry.getValue());
                } catch (JSONException ignored) {
                }
            }
        }
        return result;
    }

    public void execute() {
        try {
            // Kept so cancel can reach the queued request; a cancel before execute does nothing.
            sent = createRequest(buildBody(true), buildParams());
            requestQueue.add(sent);
        } catch (JSONException e) {
            // A JSON failure is logged, and nothing is queued.
            TimedLog.error(logTag, String.valueOf(e));
        }
    }

    public void cancel() {
        if (sent != null) {
            sent.cancel();
        }
    }
}
