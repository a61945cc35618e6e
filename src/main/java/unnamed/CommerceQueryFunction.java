/*
 * Sends commerce queries over HTTP using the request builder from BaseHttpApi. Each caller passes
 * a success callback, which receives a JSONObject, and an error callback. The two query methods
 * differ only in the method code given to the builder: 1 or 0.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceQueryFunction extends BaseHttpApi {
    private final String cachedName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceQueryFunction(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long started = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718635L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    public void queryCommerceMode1(Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long started = System.currentTimeMillis();
        // The target URL comes from getHostCommerceNew in the base class, given a path produced by
        // StringDecoder.
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder takes the URL, both callbacks and method code 1, then build() and request()
        // send it. The caller hears back only through onSuccess or onError.
        requestBuilder().url(host).success(onSuccess).fail(onError).method(1).build().request();
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718635L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void queryCommerceMode0(Callbacks3.SuccessCallback<JSONObject> onSuccess, Callbacks3.ErrorCallback onError) {
        long started = System.currentTimeMillis();
        String host = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same as queryCommerceMode1 except that the builder gets method code 0.
        requestBuilder().url(host).success(onSuccess).fail(onError).method(0).build().request();
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718635L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
