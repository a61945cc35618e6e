package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

/** The small request queue ({@link RequestQueues#getSmallQueue}). */
public final class RequestManager2 {

    private RequestManager2() {
    }

    /**
     * Returns whatever RequestQueues gives for this context.
     */
    public static RequestQueue getSmallQueue(Context context) {
        return RequestQueues.getSmallQueue(context);
    }
}
