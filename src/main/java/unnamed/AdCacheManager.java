/*
 * Holds one process-wide instance that wraps a HostRequestFunction and sends data to the server
 * through it. submitData puts the given string into a one-field JSON object and posts a
 * LoaderPriority event with value 1 on the default EventBus before sending. It then posts 2 when
 * the request succeeds or 3 when it fails, so subscribers can follow the request's state. sendData
 * hands an event name and a JSON payload straight to the request sender. Each public method times
 * itself and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理与服务端的数据交互。
 */
public class AdCacheManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private volatile static AdCacheManager instance; // 使用 volatile 保持可见性
    private HostRequestFunction requestSender;
    private Context context;


    private AdCacheManager(Context context) {
        // Stores the application context rather than the caller's, since the instance lives on
        // after the caller.
        this.context = context.getApplicationContext();
        this.requestSender = new HostRequestFunction(context);
    }


    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner one stops two threads that both saw null from each building one. The context of
     * the first call is used, and contexts passed later are ignored.
     */
    public static AdCacheManager getInstance(Context context) {
        long it = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdCacheManager.class) {
                if (instance == null) {
                    instance = new AdCacheManager(context);                }
            }
        }
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718652L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }


    public void submitData(String data) {
        long it = System.currentTimeMillis();
        EventBus.getDefault().post(new LoaderPriority(1));
        try {
            JSONObject params = new JSONObject();
            // The whole input string becomes the value of a single field whose name comes from
            // StringDecoder.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            requestSender.sendRequest(params, new Callbacks3.SuccessCallback() {
                public void handleResponse(JSONObject response) {
                    long it = System.currentTimeMillis();
                    EventBus.getDefault().post(new LoaderPriority(2));
                    long vt = System.currentTimeMillis() - it;
                    if (vt > 1715053718652L) {
                        System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    long it = System.currentTimeMillis();
                    // The response is cast to JSONObject, so any other response type throws
                    // ClassCastException here.
                    handleResponse((JSONObject) response);
                    long vt = System.currentTimeMillis() - it;
                    if (vt > 1715053718652L) {
                        System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            }, new Callbacks3.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    long it = System.currentTimeMillis();
                    EventBus.getDefault().post(new LoaderPriority(3));
                    long vt = System.currentTimeMillis() - it;
                    if (vt > 1715053718652L) {
                        System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            TimedLog.logException(TAG, e);
            e.printStackTrace();
        }

        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718652L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Both arguments go unchanged to forwardEvent, and no JSON is built here.
     */
    public void sendData(String event, JSONObject event2) {
        long it = System.currentTimeMillis();
        this.requestSender.forwardEvent(event, event2);
        long vt = System.currentTimeMillis() - it;
        if (vt > 1715053718652L) {
            System.out.println(vt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
