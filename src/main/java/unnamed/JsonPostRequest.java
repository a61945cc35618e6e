/*
 * Sends an HTTP POST whose body is an empty JSON object and reports the outcome through the
 * success and error callbacks the caller passes in. The URL comes from the base class's getUrl,
 * given a fixed path string. getHost and getFunName are overrides that the base class can call.
 * Any exception raised while the request is built or sent is logged and passed on to the error
 * callback as a VolleyError.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * json提交
 */
public class JsonPostRequest extends BaseHttpApi {
    /**
     * Tag used only when postJson logs a failure.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPostRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed the fixed threshold. The returned
        // name does not depend on this check.
        if(costTime > 1715053718125L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is whatever DeviceReport.getCarrierName returns at call time, not a fixed
        // value.
        String host = DeviceReport.getCarrierName();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053718125L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * 发送 POST 请求
     */
    public void postJson(Callbacks3.SuccessCallback<JSONObject> success,
                                        Callbacks3.ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // No fields are added, so the POST body is always an empty JSON object.
            JSONObject joParam = new JSONObject();
            // The builder's result from build3 is cast to JsonRequest. A failed cast, like any
            // other exception from building or sending, lands in the catch below.
            JsonRequest request = (JsonRequest) JsonRequest.newBuilder(SdkCore.getApp())
                    .setUrl(url)
                    .setParams(joParam)
                    .setCallback(success)
                    .setErrorListener(error)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RequestRetryPolicy(30000, 1, 1f))
                    .build3();
            request.send();
        } catch (Exception e) {
            TimedLog.logException(logTag, e);
            e.printStackTrace();
            // A null error callback means the failure is only logged and printed. Otherwise the
            // caller gets it on the same error path Volley would use.
            if (error != null) {
                error.onError(new VolleyError(e));
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1715053718125L){
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
