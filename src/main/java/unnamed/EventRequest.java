/*
 * HTTP API client for event reporting, built on BaseHttpApi. It supplies the function name and a
 * host that depends on the login state, and postRequest sends one string payload. The payload is
 * wrapped in a single-field JSON object, then BaseHttpApi's request builder sends it, and the
 * result goes to the given success or error callbacks.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventRequest extends BaseHttpApi{


    public EventRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long v = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719037L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Chooses between two decoded hosts: one when SdkCore.getLoginStatus() returns 0, the other
     * for any other status.
     */
    @Override
    public String getHost() {
        long v = System.currentTimeMillis();
        if (SdkCore.getLoginStatus() == 0){
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            
            long v2 = System.currentTimeMillis() - v;
            if (v2 > 1715053719037L) {
                System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return str;
        }
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long v3 = System.currentTimeMillis() - v;
        if (v3 > 1715053719037L) {
            System.out.println(v3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return str;
    }

    /**
     * Asynchronous in outcome: results arrive only through successCallback or errorCallback, and
     * the method itself returns nothing.
     */
    public void postRequest(String data, Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long v = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // method(1) is passed as the builder's method code. Any exception thrown while
            // building the JSON or the request is printed and swallowed, so neither callback fires
            // in that case.
            requestBuilder()
                .url(url)
                .requestData(jsonObject)
                .successListener(successCallback)
                .failListener(errorCallback)
                .method(1)
                .build()
                .request();
        } catch (Exception e) {
            e.printStackTrace();
        }

        
        long v2 = System.currentTimeMillis() - v;
        if (v2 > 1715053719037L) {
            System.out.println(v2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }




}
