package unnamed;

import com.android.volley.Request;

/** Sends a request through the app's default queue ({@link RequestQueues#getDefaultQueue}). */
public final class RequestQueue2 {

    private RequestQueue2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        // Uses SdkCore.getApp rather than a caller's context, and returns the request Volley
        // added.
        return RequestQueues.getDefaultQueue(SdkCore.getApp()).add(request);
    }
}
