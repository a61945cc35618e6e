package unnamed;

import com.android.volley.Request;

/** Sends the API requests on the app's default request queue; names the event flags the reporter checks. */
public class AppFlags {
    public static class EventFlags {
    }

    public static void enqueue(Request<?> request) {
        RequestQueues.getDefaultQueue(AppContext.getApplication()).add(request);
    }
}
