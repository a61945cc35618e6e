/*
 * Fluent builder that forwards each setting to a VolleyJsonRequest.Builder made from the given
 * context, and collects string parameters in its own map. Each with method writes one value and
 * returns this same builder, so calls can chain. build then passes the whole builder, engine and
 * params map together, to a ParsedJsonRequest. Instances come only from create, because the
 * constructor is private.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder2 {

    /**
     * Final reference created once in the constructor. Every with method below mutates this one
     * engine instead of replacing it.
     */
    public final VolleyJsonRequest.Builder engine;
    /**
     * Null until the first withParam call, and stays null if no parameter is ever added, so
     * anything reading it must handle null.
     */
    public Map<String,String> params;

    private RequestBuilder2(Context context) {
        engine = VolleyJsonRequest.newBuilder(context);
    }

    public static RequestBuilder2 create(Context context) {
        long debugTemp = System.currentTimeMillis();
        RequestBuilder2 temp = new RequestBuilder2(context);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    /**
     * Passes the given policy to the engine's setRetryPolicy.
     */
    public RequestBuilder2 withCallback(RetryPolicy policy) {
        long debugTemp = System.currentTimeMillis();
        this.engine.setRetryPolicy(policy);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Forwards the int to the engine's setMethod, so the value chooses the request method, not a
     * count of retries.
     */
    public RequestBuilder2 withRetries(int retires) {
        long debugTemp = System.currentTimeMillis();
        this.engine.setMethod(retires);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Creates the map on first use. A repeated key overwrites the earlier value as HashMap.put
     * does: withParam("a","1") then withParam("a","2") leaves only "a"="2".
     */
    public RequestBuilder2 withParam(String key, String value) {
        long debugTemp = System.currentTimeMillis();
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.put(key, value);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the callback as the engine's success listener for a JSONObject response.
     */
    public RequestBuilder2 withJsonCallback(Callbacks3.SuccessCallback<JSONObject> callback) {
        long debugTemp = System.currentTimeMillis();
        this.engine.setSuccessListener(callback);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Hands the array to the engine's setParamArray; withJson instead hands an object to
     * setParams.
     */
    public RequestBuilder2 withJsonArray(JSONArray array) {
        long debugTemp = System.currentTimeMillis();
        this.engine.setParamArray(array);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * T is picked by the caller at the call site. The builder holds no type information, so the
     * result type is only as right as that choice.
     */
    public <T> ParsedJsonRequest<T> build() {
        long debugTemp = System.currentTimeMillis();
        ParsedJsonRequest<T> temp = new ParsedJsonRequest<>(this);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return temp;
    }

    public RequestBuilder2 withJson(JSONObject json) {
        long debugTemp = System.currentTimeMillis();
        this.engine.setParams(json);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    public RequestBuilder2 withUrl(String url) {
        long debugTemp = System.currentTimeMillis();
        this.engine.setUrl(url);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Registers the listener as the engine's error listener.
     */
    public RequestBuilder2 withListener(Callbacks3.ErrorCallback listener) {
        long debugTemp = System.currentTimeMillis();
        this.engine.setErrorListener(listener);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }

    /**
     * Forwards the int to the engine's setMaxRetries, so the value is a retry limit, not a
     * timeout.
     */
    public RequestBuilder2 withTimeout(int timeout) {
        long debugTemp = System.currentTimeMillis();
        this.engine.setMaxRetries(timeout);
        long elapsed = System.currentTimeMillis() - debugTemp;
        if (elapsed > 1715053725627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return this;
    }
}
