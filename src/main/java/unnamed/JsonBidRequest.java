package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** A JSON request of the server bidding calls. */
public class JsonBidRequest extends JsonObjectRequest {
    /**
     * Adds nothing to Volley's JsonObjectRequest; a null jsonRequest sends no body.
     */
    public JsonBidRequest(int method, String url, JSONObject jsonRequest,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
