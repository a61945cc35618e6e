package unnamed;

import com.android.volley.VolleyError;

/** Success and error listeners of the app's network requests. */
public final class Listeners {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(VolleyError error);
    }

    private Listeners() {
    }
}
