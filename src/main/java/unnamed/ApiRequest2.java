/*
 * Builds and sends JSON requests through JsonRequest, each to a URL from getUrl, which passes the
 * device id, getFunName's result and a per-request api type to ApiHosts.buildTimestampedId. The
 * three request methods follow the same steps: resolve the URL, fill a JSONObject body, build a
 * JsonRequest with one retry and the caller's listeners, then send it. None of them returns a
 * value, so callers learn the outcome only through the listeners they pass in.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 extends BaseRequest2 {

    /**
     * mContext, kept by BaseRequest2 from this constructor, is what every request builder below is
     * created with.
     */
    public ApiRequest2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // getFunName's value is decoded anew on each call and becomes part of every URL built by
        // getUrl.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719035L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String apiType) {
        long startTime = System.currentTimeMillis();
        // apiType is handed through unchanged, so each request method selects its endpoint only by
        // the string it passes in here.
        String url = ApiHosts.buildTimestampedId(ApiHosts.getDeviceId(), getFunName(), apiType);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719035L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return url;
    }

    public void requestWithParams(String value, List<String> values,
                                  Listeners.SuccessListener<JSONObject> onSuccess, Listeners.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}
        ));
        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{
            }), value);
            // The list goes under its own key only when it is non-null and non-empty; a null or
            // empty list leaves that key out of the body rather than sending an empty array.
            if (values != null && values.size() > 0)
                requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{
                }), new JSONArray(values));
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still built and sent with whatever
            // keys were added before it.
            e.printStackTrace();
        }
        // One retry is allowed, and both listeners go to the builder as given; the build3 result
        // is cast to JsonRequest before send.
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(requestData)
                .setMaxRetries(1)
                .setCallback(onSuccess)
                .setErrorListener(onError)
                .build3();
        request.send();
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719035L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Same steps as requestWithParams without the list: the body holds a single key mapped to
     * value.
     */
    public void requestWithData(String value, Listeners.SuccessListener<JSONObject> onSuccess,
                                Listeners.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{
            }), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(requestData)
                .setMaxRetries(1)
                .setCallback(onSuccess)
                .setErrorListener(onError)
                .build3();
        request.send();
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719035L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

    /**
     * Sends an empty JSON body and adapts the JSONObject response to its text form for a String
     * listener; errors go to onError unchanged.
     */
    public void requestList(Listeners.SuccessListener<String> onSuccess, Listeners.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JsonRequest request = (JsonRequest) JsonRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(new JSONObject())
                .setCallback(object -> {
                    long innerStart = System.currentTimeMillis();
                    // toString gives the JSON text of the response; onSuccess must be non-null, or
                    // a NullPointerException is thrown when the response arrives.
                    onSuccess.onSuccess(object.toString());
                    long innerTime = System.currentTimeMillis() - innerStart;
                    if (innerTime > 1715053719035L) {
                        System.out.println(innerTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(onError)
                .setMaxRetries(1)
                .build3();
        request.send();
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719035L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
    }

}
