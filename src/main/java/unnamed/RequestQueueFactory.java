/*
 * Builds Volley request queues backed by OkHttp and a disk cache in the given context's cache
 * directory. It keeps two lazily created shared queues, one built from the application and one
 * from the first context passed in. Responses are delivered through AsyncTask's serial executor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueFactory {

    private static RequestQueue contextQueue;
    private static RequestQueue appQueue;
    private static RequestQueue queue;

    private RequestQueueFactory() {

    }

    public static synchronized RequestQueue getAppQueue() {
        int cores = Runtime.getRuntime().availableProcessors();

        if (null == appQueue) {
            Application application = AppHelper.getApplication();
            // The thread count is cores minus one, capped at 4, e.g. 8 cores give 4 and 3 cores
            // give 2.
            appQueue = createQueue(application, Math.min(4, cores - 1));
        }
        return appQueue;
    }

    public static synchronized RequestQueue getContextQueue(Context context) {
        int cores = Runtime.getRuntime().availableProcessors();

        if (null == contextQueue) {
            // Later calls return this queue whatever context they pass; it uses at least 6
            // threads, e.g. 12 cores give 11.
            contextQueue = createQueue(context, Math.max(6, cores - 1));
        }
        return contextQueue;
    }

    public static RequestQueue createQueue(Context context, int size) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpClientStack okHttpClientStack = new OkHttpClientStack(okHttpClient);
        NetworkAdapter networkAdapter = new NetworkAdapter(okHttpClientStack);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), networkAdapter, size, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // The queue is started before it is returned, so callers can add requests to it at once.
        queue.start();
        return queue;
    }

}
