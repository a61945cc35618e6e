package unnamed;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/** Result of parsing a network response, and the success/error callbacks of the app's requests. */
public class Callbacks3<T> {

    public interface SuccessCallback<T> {
        void onSuccess(T response);
    }

    public interface ErrorCallback {
        void onError(VolleyError error);
    }

    public interface Success<T> extends SuccessCallback<T> {
    }

    public interface Error extends ErrorCallback {
    }

    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    private Callbacks3(T result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static <T> Callbacks3<T> success(T result, Cache.Entry cacheEntry) {
        return new Callbacks3<>(result, cacheEntry, null);
    }

    public static <T> Callbacks3<T> error(VolleyError error) {
        return new Callbacks3<>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
