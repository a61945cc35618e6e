/*
 * HTTP API subclass that supplies a function name through getFunName and turns incoming calls into
 * analytics events. callAsync hands the work to TaskRunner, whose task runs dispatchCall and then
 * invoke. invoke logs the callback id and JSON payload as an AnalyticsTracker event, and callers
 * can also run it directly on the current thread. loadAd builds a request from the base class
 * builder, using the scene string as the URL, with no JSON body and a success handler that only
 * writes a log entry.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsAdBridge extends BaseHttpApi {

    public JsAdBridge(Context context) {
        super(context);
    }

    /**
     * Reached only from the task that callAsync schedules, so it runs on whatever thread
     * TaskRunner uses.
     */
    private void dispatchCall(String callbackId, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        invoke(callbackId, jsonObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String sb = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    public void callAsync(String callbackId, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // Returns without waiting for the task, so the event may not be logged yet when callAsync
        // returns.
        TaskRunner.execute(() -> dispatchCall(callbackId, jsonObject));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void invoke(String callbackId, JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // mContext comes from BaseHttpApi; the tracker is fetched on each call rather than kept in
        // a field.
        AnalyticsTracker.getInstance(mContext).logEvent(callbackId, jsonObject);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * scene is used directly as the request URL, so it must already be a complete address.
     */
    public void loadAd(String scene) {
        long start = System.currentTimeMillis();
        // Fires the request; the success listener only writes a log entry
        requestBuilder().url(scene).method(0).json(null).success((map) -> {
            long start2 = System.currentTimeMillis();
            TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1715053718256L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build().request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718256L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
