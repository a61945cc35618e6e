/*
 * Abstract base for Volley network clients. The constructor keeps the application context and gets
 * a request queue for it from RequestQueueFactory. Subclasses supply the request path. release
 * drops both references, after which cancelRequests does nothing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class BaseVolleyClient {
    public Context context;
    public RequestQueue requestQueue;

    public BaseVolleyClient(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = RequestQueueFactory.getContextQueue(this.context);
    }

    public void release() {
        if (this.requestQueue != null) {
            this.requestQueue = null;
        }
        this.context = null;
    }

    public abstract String buildRequestPath();

    public String getRequestPath() {
        return buildRequestPath();
    }

    public void cancelRequests(Object obj) {
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Cancels every request in this queue that was tagged with obj.
            requestQueue.cancelAll(obj);
        }
    }
}
