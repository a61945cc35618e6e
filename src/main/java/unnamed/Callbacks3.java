package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Parse results and success/error callbacks of the app's requests, over Volley's {@link Response}. */
public final class Callbacks3 {

    /** Success callback; usable wherever Volley takes a {@link Response.Listener}. */
    public interface SuccessCallback<T> extends Response.Listener<T> {
        void onSuccess(T response);

        /**
         * Volley calls onResponse, which forwards here, so implementers write only onSuccess.
         */
        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    /** Error callback; usable wherever Volley takes a {@link Response.ErrorListener}. */
    public interface ErrorCallback extends Response.ErrorListener {
        void onError(VolleyError error);

        /**
         * The same bridge for errors: Volley's onErrorResponse reaches onError.
         */
        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }

    public interface Success<T> extends SuccessCallback<T> {
    }

    public interface Error extends ErrorCallback {
    }

    /**
     * A null cacheEntry tells Volley not to store the response.
     */
    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return Response.success(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return Response.error(error);
    }

    private Callbacks3() {
    }
}
