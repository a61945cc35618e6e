/*
 * Sends JSON requests to four fixed endpoints through the BaseHttpApi request builder. Each public
 * request method turns its endpoint constant into a final URL with getNewUrl. That method hands
 * the carrier name, getFunName and the endpoint to DeviceReport.buildTimestampedId. The request is
 * then configured with a body or none, the caller's success and error callbacks and method code 1,
 * built and executed. Results reach the caller only through those callbacks; no method here
 * returns a value.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestApi extends BaseHttpApi {

    /**
     * Endpoint constants resolved once at class load; each request method uses exactly one of
     * them.
     */
    private static final String fourFieldUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String plainUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String noParamUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchUrl = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053719163L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return name;
    }

    @Override
    public String getNewUrl(String url) {
        long start = System.currentTimeMillis();
        // Every request goes through here, so a change to the carrier lookup or the function name
        // alters all four endpoints at once.
        String result = DeviceReport.buildTimestampedId(DeviceReport.getCarrierName(), getFunName(), url);
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053719163L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public AdRequestApi(Context context) {
        super(context);
    }

    /**
     * The four arguments go under four fixed keys. With org.json a null argument leaves its key
     * out of the body instead of sending a null.
     */
    public void postFourFields(String f1, String f2, String f3, String f4, Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback error) {
        long start = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), f1);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), f2);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), f3);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), f4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder()
                .setUrl(getNewUrl(fourFieldUrl))
                .setBody(body)
                .setSuccessCallback(success)
                .setErrorCallback(error)
                .setMethod(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053719163L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends no body; the call differs from fetchPlain only in its endpoint.
     */
    public void fetchNoParams(Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback error) {
        long start = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(noParamUrl))
                .setBody(null)
                .setSuccessCallback(success)
                .setErrorCallback(error)
                .setMethod(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053719163L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Each map entry becomes its own object with one field for the key and one for the value. The
     * objects follow the map's iteration order, and an empty map sends an empty array.
     */
    public void postPairs(Map<String, String> map, Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback error) {
        long start = System.currentTimeMillis();
        JSONArray list = new JSONArray();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject mapObject = new JSONObject();
            try {
                mapObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getKey());
                mapObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.put(mapObject);
        }
        requestBuilder()
                .setUrl(getNewUrl(batchUrl))
                .setJsonArrayBody(list)
                .setSuccessCallback(success)
                .setErrorCallback(error)
                .setMethod(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053719163L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same request shape as fetchNoParams, but aimed at plainUrl.
     */
    public void fetchPlain(Callbacks3.SuccessCallback<JSONObject> success, Callbacks3.ErrorCallback error) {
        long start = System.currentTimeMillis();
        requestBuilder()
                .setUrl(getNewUrl(plainUrl))
                .setBody(null)
                .setSuccessCallback(success)
                .setErrorCallback(error)
                .setMethod(1)
                .build()
                .execute();
        long elapsed = System.currentTimeMillis() - start;if (elapsed > 1715053719163L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
