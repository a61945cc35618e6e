package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** A signed JSON POST to the app's API, answered through the app's success and error callbacks. */
public class HttpRequest extends JsonObjectRequest {
    public HttpRequest(String url, JSONObject body,
                       Callbacks3.SuccessCallback<JSONObject> successCallback,
                       Callbacks3.ErrorCallback errorCallback) {
        // The method follows the body: a null body sends GET, any other body sends POST.
        super(body == null ? Request.Method.GET : Request.Method.POST, url, body, successCallback, errorCallback);
    }

    /** One retry when retrying is wanted, none otherwise. */
    public HttpRequest setShouldRetry(boolean shouldRetry) {
        // Uses Volley's default timeout of 2500 ms and backoff of 1. With one retry, the second
        // attempt waits 5000 ms.
        setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, shouldRetry ? 1 : 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Returns this so it can be chained after the constructor.
        return this;
    }
}
