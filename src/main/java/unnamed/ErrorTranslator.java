package unnamed;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/** Maps a transport error to the error shown to the user: network and timeout failures become a network error. */
public final class ErrorTranslator {
    public static VolleyError toUserFacingError(VolleyError error) {
        // These are handled first, so a lost connection or a timeout never falls through to the
        // status-code check below.
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            return new NetworkError(error);
        }
        // A 5xx response becomes a ServerError unless it already is one. Other errors, and null,
        // are returned unchanged.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode >= 500
                && !(error instanceof ServerError)) {
            return new ServerError(error.networkResponse);
        }
        return error;
    }
}
