package unnamed;

import com.android.volley.Request;

/** A handle on a sent request, to cancel it. */
public final class RequestHandle {
    private final Object request;

    private RequestHandle(Object request) {
        this.request = request;
    }

    /**
     * create and from build the same kind of handle.
     */
    public static RequestHandle create(Object request) {
        return new RequestHandle(request);
    }

    public static RequestHandle from(Object request) {
        return new RequestHandle(request);
    }

    public void cancel() {
        // Only a Volley Request is cancelled. Any other object, or null, leaves cancel doing
        // nothing.
        if (request instanceof Request) {
            ((Request<?>) request).cancel();
        }
    }
}
