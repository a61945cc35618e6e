/*
 * Builds a Volley JSON request whose success result goes to two listeners: first a cache listener
 * that receives the request's own built params, then a response listener that receives the network
 * reply. The nested Builder passes url, method, body, error listener and retry policy into a
 * wrapped VolleyJsonRequest.Builder, and keeps the two listeners itself until the constructor
 * copies them into final fields. createRequest makes a TimedJsonRequest whose callbacks lead to
 * handleSuccess or handleError; these log the exchange through TimedLog and then call the
 * inherited successListener or errorListener. Most methods also time their own body and print only
 * when the elapsed milliseconds pass a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CachedJsonRequest extends VolleyJsonRequest {

    /**
     * Gets the network response as it arrives. It may be null, and it is checked before each use.
     */
    private final Callbacks3.SuccessCallback<JSONObject> responseListener;
    /**
     * Gets cachedResponse, always before responseListener is called. It may be null.
     */
    private final Callbacks3.SuccessCallback<JSONObject> cacheListener;
    /**
     * Holds the reference last returned by buildParams. It is null until that method runs and is
     * replaced on each later call.
     */
    private JSONObject cachedResponse;

    public CachedJsonRequest(Builder builder) {
        // The parent gets the wrapped builder, so every request setting made on the outer Builder
        // reaches it by that route rather than through this class.
        super(Builder.getParamsBuilder(builder));
        responseListener = Builder.getResponseListener(builder);
        cacheListener = Builder.getCacheListener(builder);
        // successListener is an inherited field. Setting it here means that handleSuccess, which
        // calls it, ends in this two-step dispatch.
        successListener = new Callbacks3.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long start = System.currentTimeMillis();

                // The cache listener gets the stored params, not the network response. If
                // buildParams has not run by the time of success, it gets null.
                if (getCacheListener(CachedJsonRequest.this) != null) {
                    getCacheListener(CachedJsonRequest.this).onSuccess(getCachedResponse(CachedJsonRequest.this));
                }

                // Each listener is skipped on its own when null. With neither set, a success does
                // nothing further after handleSuccess has logged it.
                if (getResponseListener(CachedJsonRequest.this) != null) {
                    getResponseListener(CachedJsonRequest.this).onSuccess(response);
                }
                // The timing check affects neither the result nor the callbacks. It subtracts two
                // currentTimeMillis readings and prints only when the difference exceeds the
                // constant.
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718264L) {
                    System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    @Override
    public JSONObject buildParams() {
        long start = System.currentTimeMillis();
        // Stores the same reference the parent built, with no copy. Later changes to the returned
        // object are therefore seen by the cache listener too.
        JSONObject result = (cachedResponse = super.buildParams());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718265L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Fluent setters each return this, so calls can be chained before build().
     */
    public static class Builder {

        /**
         * Created once from the context and final. Every setter changes this one builder, so two
         * requests built from the same Builder share it.
         */
        private final VolleyJsonRequest.Builder paramsBuilder;
        private Callbacks3.SuccessCallback<JSONObject> responseListener;
        private Callbacks3.SuccessCallback<JSONObject> cacheListener;

        public Builder(Context context) {
            paramsBuilder = VolleyJsonRequest.newBuilder(context);
        }

        /**
         * Body is set as an object here and as an array in setBodyArray, through separate parent
         * setters. In createRequest's log, a non-null paramArray is shown in place of params.
         */
        public Builder setBody(JSONObject body) {
            long start = System.currentTimeMillis();
            paramsBuilder.setParams(body);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBodyArray(JSONArray bodyArray) {
            long start = System.currentTimeMillis();
            paramsBuilder.setParamArray(bodyArray);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            paramsBuilder.setUrl(url);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            paramsBuilder.setMethod(method);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Goes to the parent's builder. handleError later calls the inherited errorListener.
         */
        public Builder setErrorListener(Callbacks3.ErrorCallback errorListener) {
            long start = System.currentTimeMillis();
            paramsBuilder.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Unlike the request settings, the two listeners stay in this Builder. The
         * CachedJsonRequest constructor reads them through the static getters below.
         */
        public Builder setResponseListener(Callbacks3.SuccessCallback<JSONObject> responseListener) {
            long start = System.currentTimeMillis();
            this.responseListener = responseListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheListener(Callbacks3.SuccessCallback<JSONObject> cacheListener) {
            long start = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            paramsBuilder.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            long start = System.currentTimeMillis();
            paramsBuilder.setMethod(timeoutMs);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static accessors let the outer class read this builder's private fields. Each returns
         * null when its setter was never called.
         */
        public static Callbacks3.SuccessCallback<JSONObject> getCacheListener(Builder builder) {
            long start = System.currentTimeMillis();
            Callbacks3.SuccessCallback<JSONObject> listener = builder.cacheListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        public static Callbacks3.SuccessCallback<JSONObject> getResponseListener(Builder builder) {
            long start = System.currentTimeMillis();
            Callbacks3.SuccessCallback<JSONObject> listener = builder.responseListener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return listener;
        }

        public static VolleyJsonRequest.Builder getParamsBuilder(Builder builder) {
            long start = System.currentTimeMillis();
            VolleyJsonRequest.Builder params = builder.paramsBuilder;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        /**
         * The constructor copies both listeners into final fields, so setting listeners on this
         * Builder after build() does not change the returned request.
         */
        public CachedJsonRequest build() {
            long start = System.currentTimeMillis();
            CachedJsonRequest request = new CachedJsonRequest(Builder.this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718264L) {
                System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    @Override
    public Request<?> createRequest(final String tag, JSONObject params) {
        long start = System.currentTimeMillis();

        // Built from the parent's method, url and maxRetries, plus the params argument and tag.
        // Both lambdas capture tag, so the success and error logs can name the request they belong
        // to.
        Request<JSONObject> request = new TimedJsonRequest(method, url, params, tag, response -> handleSuccess(tag, response),
                error -> handleError(tag, error), maxRetries);

        // A retry policy set on the parent takes precedence. Otherwise each request gets its own
        // new RetryPolicy built with 30000, 0 and 1.0f, so no fallback instance is shared between
        // requests.
        if(retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(30000, 0, 1.0f));
        }

        // Verbose lines record method, url, body and tag. Each label comes from lil11lll.li1llI1ll
        // and the value is appended after it.
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + method);
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + url);


        // The body line prefers paramArray. Failing that, it shows the params field rather than
        // the params argument, and an empty string when both are null.
        if(paramArray != null) {
            TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ((this.params != null) ? this.params.toString() : ""));
        }


        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tag);
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718265L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Runs as the TimedJsonRequest success callback. It logs method, url, the params field, tag
     * and response (an empty string for a null response), then hands the response on.
     */
    private void handleSuccess(String tag, JSONObject response) {
        long start = System.currentTimeMillis();

        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + method);
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + url);
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tag);
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ((response != null) ? response.toString() : ""));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        // When this is the dispatcher set in the constructor, the call reaches the cache listener
        // and then the response listener.
        if(successListener != null) {
            successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718265L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors handleSuccess for failures. It logs the same request fields plus error.getMessage(),
     * or an empty string when error is null.
     */
    private void handleError(String tag, VolleyError error) {
        long start = System.currentTimeMillis();

        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + method);
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + url);
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ((params != null) ? params.toString() : ""));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + tag);
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + ((error != null) ? error.getMessage() : ""));
        TimedLog.verbose(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        // With no error listener, a failure ends here after being logged.
        if(errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718265L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static getters used by the success dispatcher in the constructor. Each reads the field at
     * call time, so getCachedResponse sees the latest buildParams result.
     */
    public static JSONObject getCachedResponse(CachedJsonRequest request) {
        long start = System.currentTimeMillis();
        JSONObject response = request.cachedResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718265L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static Callbacks3.SuccessCallback<JSONObject> getResponseListener(CachedJsonRequest request) {
        long start = System.currentTimeMillis();
        Callbacks3.SuccessCallback<JSONObject> listener = request.responseListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718265L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static Callbacks3.SuccessCallback<JSONObject> getCacheListener(CachedJsonRequest request) {
        long start = System.currentTimeMillis();
        Callbacks3.SuccessCallback<JSONObject> listener = request.cacheListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718265L) {
            System.out.println(elapsed + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
