/*
 * Sends ad-log traffic as POST requests through the inherited requestBuilder chain. Each request
 * method first builds a URL with DeviceReport.buildTimestampedId from the carrier name, a fixed
 * string and one path constant. It then sets the url, body, success and failure callbacks and
 * method, and finishes with build().request(). reportEvent supplies its own callbacks, which drop
 * the outcome. requestData and postData pass the caller's callbacks through unchanged, so the
 * response is handled entirely by the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLogRequest extends BaseHttpApi {

    private static final String PATH_REPORT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Path joined into requestData's URL.
     */
    private static final String PATH_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Path joined into postData's URL.
     */
    private static final String PATH_SUBMIT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Path joined into reportEvent's URL.
     */
    private static final String PATH_DETAIL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdLogRequest(Context context) {
        super(context);
    }

    /**
     * Returns a fixed name for this API in place of the BaseHttpApi one.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 上报事件
     */
    public void reportEvent(String event, String fields) {
        // Sends the event and its fields string as two keys of one JSON body, and discards both
        // the response and any VolleyError, so the caller learns nothing of the outcome.
        long startTime = System.currentTimeMillis();
        String url = DeviceReport.buildTimestampedId(DeviceReport.getCarrierName(), StringDecoder.decode(new byte[]{}, new byte[]{}), PATH_DETAIL);
        JSONObject body = new JSONObject();
        // A failed put is swallowed silently, so the request still goes out with whichever keys
        // were set before the failure.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fields);
        } catch (JSONException e) {
            // ignored
        }
        requestBuilder().url(url).requestData(body).success(new Callbacks3.SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                // The result is cast to JSONObject, so a result of any other type throws
                // ClassCastException here, while a null result passes the cast.
                onSuccess((JSONObject) result);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718121L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reached only through the cast above, and it does nothing with the response.
            public void onSuccess(JSONObject response) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718121L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).fail(new Callbacks3.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                // Errors are dropped here, so a failed report is neither retried nor passed on.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718120L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).method(Request.Method.POST).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts with a null body and hands the response or error straight to the caller's callbacks,
     * with no null check on either callback.
     */
    public void requestData(Callbacks3.SuccessCallback<JSONObject> callback, Callbacks3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = DeviceReport.buildTimestampedId(DeviceReport.getCarrierName(), StringDecoder.decode(new byte[]{}, new byte[]{}), PATH_LIST);
        requestBuilder().url(url).requestData(null).success(callback).fail(errorCallback).method(Request.Method.POST).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends adId and slotId as two keys of a JSON body, and a failed put prints its stack trace
     * but does not stop the request.
     */
    public void postData(String adId, String slotId, Callbacks3.SuccessCallback<JSONObject> callback, Callbacks3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), slotId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL is built after the body here, and this order has no effect because neither step
        // reads the other.
        String url = DeviceReport.buildTimestampedId(DeviceReport.getCarrierName(), StringDecoder.decode(new byte[]{}, new byte[]{}), PATH_SUBMIT);
        requestBuilder().url(url).requestData(body).success(callback).fail(errorCallback).method(Request.Method.POST).build().request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
