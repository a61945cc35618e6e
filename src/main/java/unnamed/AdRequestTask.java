/*
 * Issues an HTTP GET to the task's configured url and hands the string body or the Volley error to
 * the callbacks held by the task. Tasks are made through newBuilder, which attaches the small
 * shared queue from RequestQueues, and then build3 or create, which refuses to build without a
 * url. The JsonRequestTask base calls createRequest. The request's own listeners route each
 * outcome through deliverSuccess or deliverError. When TimedLog is enabled, those two methods
 * first write verbose lines about the task. Every method takes a start timestamp and prints the
 * elapsed time only above a very large threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class AdRequestTask extends JsonRequestTask<AdRequestTask, String>
{
    /**
     * Concrete builder whose only job beyond the base builder is to validate the url and produce
     * an AdRequestTask.
     */
    public static class Builder extends JsonRequestTask.RequestTaskBuilder
    {
        public Builder (Context context, RequestQueue requestQueue)
        {
            super(context, requestQueue);
        }

        /**
         * Fails fast with IllegalArgumentException when no url was set, so no task can exist whose
         * GET would have no target.
         */
        public AdRequestTask create()
        {
            long start = System.currentTimeMillis();
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // elapsed-time report; the threshold is never reached in practice
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The exception is created before the timing check and thrown after it, so the
                // report never changes which exception escapes.
                throw illegalArgumentException;
            }
            AdRequestTask adRequestTask = new AdRequestTask(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719293L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestTask;
        }

        @Override // unnamed.JsonRequestTask.RequestTaskBuilder
        public JsonRequestTask build3()
        {
            long start = System.currentTimeMillis();
            AdRequestTask build3 = create();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719293L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return build3;
        }
    }

    /**
     * Hands all builder state to the base class, which is where url, params, maxRetries and the
     * callbacks used below come from.
     */
    public AdRequestTask (RequestTaskBuilder<AdRequestTask, String> builder) {
        super(builder);
    }

    /**
     * Every task built this way runs on the queue returned by RequestQueues.getSmallQueue for this
     * context.
     */
    public static RequestTaskBuilder<AdRequestTask, String> newBuilder(Context context)
    {
        long start = System.currentTimeMillis();
        Builder builder = new Builder(context, RequestQueues.getSmallQueue(context));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    @Override // unnamed.JsonRequestTask
    public Request<?> createRequest(String str, JSONObject jSONObject)
    {
        long start = System.currentTimeMillis();
        StringRequest stringRequest = new StringRequest(Request.Method.GET, this.url, new Callbacks3.SuccessCallback<String>(){
            @Override // unnamed.Callbacks3.SuccessCallback
            public void onSuccess(String response) {
                AdRequestTask.this.deliverSuccess(str, response);
            }
        }, new Callbacks3.ErrorCallback(){
            @Override // unnamed.Callbacks3.ErrorCallback
            public void onError(VolleyError volleyError) {
                AdRequestTask.this.deliverError(str, volleyError);
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringRequest;
    }

    /**
     * When logging is on, it writes maxRetries, url, params, str and the error message. A null
     * params or null error is logged as an empty string rather than throwing. After that the error
     * goes to errorListener. Without a listener the failure is silently dropped.
     */
    private void deliverError(String str, VolleyError volleyError)
    {
        long start = System.currentTimeMillis();
        if (TimedLog.getEnabled()) {
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRetries);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jSONObject = this.params;
            sb.append(jSONObject != null ? jSONObject.toString() : "");
            TimedLog.verbose(decode, sb.toString());
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // Guards against a null VolleyError so the logging block cannot throw before the
            // listener is notified.
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(volleyError != null ? volleyError.getMessage() : "").toString());
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Callbacks3.ErrorCallback errorCallback = this.errorListener;
        if (errorCallback != null) {
            errorCallback.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of deliverError for the success path. It logs the same task fields plus the raw
     * response, then passes the unmodified response string to callback, if one is set.
     */
    private void deliverSuccess(String str, String str2)
    {
        long start = System.currentTimeMillis();
        if (TimedLog.getEnabled()) {
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRetries);
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jSONObject = this.params;
            sb.append(jSONObject != null ? jSONObject.toString() : "");
            TimedLog.verbose(decode, sb.toString());
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // A null response is logged as empty but still forwarded as null to the callback.
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str2 != null ? str2 : "").toString());
            TimedLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Callbacks3.SuccessCallback<String> successCallback = this.callback;
        if (successCallback != null) {
            successCallback.onSuccess(str2);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719293L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
