/*
 * Lazily created, process-wide singleton that wraps a GlobalConfigRequest built on the application
 * context. fetchData passes the request's success result straight to the callback and hands on the
 * error's message on failure. fetchParsedData asks for the JSON form instead and parses its string
 * form into an AdConfig8 with fastjson before calling onSuccess. Both methods return right after
 * issuing the request, so results reach the caller later through the callback.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class AdManager2 {

    /**
     * volatile so that the double-checked locking in getInstance lets other threads see a fully
     * constructed instance.
     */
    private static volatile AdManager2 instance;

    private final GlobalConfigRequest requester;
    private static final String EMPTY_STRING = "";

    private AdManager2(Context context) {
        // Only the application context is kept, so a short-lived context passed by the first
        // caller is not held by the singleton.
        Context context2 = context.getApplicationContext();
        requester = new GlobalConfigRequest(context2);
    }

    public static AdManager2 getInstance(Context context) {
        long start = System.currentTimeMillis();
        // The first check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            try {
                synchronized (AdManager2.class) {
                    if (instance == null) {
                        instance = new AdManager2(context);
                    }
                }
            } catch (Throwable th) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718646L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
        }
        // Calls after the first ignore their context argument; the instance keeps whatever was
        // derived from the first caller's context.
        AdManager2 result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void fetchData(UpdateCallback<AdConfig8> callback) {
        long start = System.currentTimeMillis();
        requester.requestGlobalConfig(callback::onSuccess, volleyError -> {
            long start2 = System.currentTimeMillis();
            callback.onFailure(volleyError.getMessage());
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1715053718646L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchParsedData(UpdateCallback<AdConfig8> callback) {
        long start = System.currentTimeMillis();
        requester.requestJsonConfig(response -> {
            long start2 = System.currentTimeMillis();
            // A response that fastjson cannot parse throws here, inside the listener, and
            // onFailure is not called for that case.
            AdConfig8 adConfig = JSON.parseObject(response.toString(), AdConfig8.class);
            callback.onSuccess(adConfig);
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1715053718646L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long start2 = System.currentTimeMillis();
            callback.onFailure(volleyError.getMessage());
            long elapsed2 = System.currentTimeMillis() - start2;
            if (elapsed2 > 1715053718646L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718646L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
