package unnamed;

/** Volley's string request, answering through {@link Callbacks3} callbacks. */
public class StringRequest extends com.android.volley.toolbox.StringRequest {
    public StringRequest(int method, String url, Callbacks3.SuccessCallback<String> success, Callbacks3.ErrorCallback error) {
        super(method, url, success::onSuccess, error::onError);
    }
}
