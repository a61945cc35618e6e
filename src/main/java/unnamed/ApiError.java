package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/** An error of a server call: a code and its message. */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ApiError fromVolleyError(VolleyError error) {
        if (error == null) return new ApiError(-1, "");
        NetworkResponse response = error.networkResponse;
        // The code is -1 when there was no HTTP response, such as a timeout. The message may then
        // be null.
        return new ApiError(response != null ? response.statusCode : -1, error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // e.g. "404:Not Found".
        return code + ":" + message;
    }
}
