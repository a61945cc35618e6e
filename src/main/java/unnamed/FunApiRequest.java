/*
 * Builds report URLs and sends JSON POST reports through the JsonRequest builder, using the
 * inherited mContext. getUrl joins buildEndpoint's result, getFunName and a caller-given sub-type
 * through DeviceReport.buildTimestampedId, and both report methods call it before sending.
 * buildEndpoint picks its value by reading SdkConfig from ServiceRegistry, so that config must be
 * registered before any URL is built. The success and error callbacks only measure elapsed time,
 * so a report's outcome is never passed back to the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FunApiRequest extends BaseHttpApi {

    public FunApiRequest(Context context) {
        super(context);
    }

    /**
     * Returns one of two decoded strings: the first branch runs only when the registered
     * SdkConfig's retry count is exactly zero, and the second runs for any other count, negatives
     * included.
     */
    private String buildEndpoint() {
        long m = System.currentTimeMillis();
        if (ServiceRegistry.get(SdkConfig.class).getRetryCount() == 0) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long n = System.currentTimeMillis();
            // Prints the elapsed milliseconds to standard output only when they exceed the
            // constant; the same timing pattern wraps every method here and never changes the
            // returned value.
            if (n - m > 1715053719142L) System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return decode;
        }
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long n = System.currentTimeMillis();
        if (n - m > 1715053719142L)
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decode;
    }

    @Override
    public String getFunName() {
        long m = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long n = System.currentTimeMillis();
        if (n - m > 1715053719142L)
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return decode;
    }

    @Override
    public String getUrl(String subType) {
        long m = System.currentTimeMillis();
        // Each call rebuilds the endpoint, so a change to the retry count in SdkConfig takes
        // effect on the next URL built.
        String url = DeviceReport.buildTimestampedId(buildEndpoint(), getFunName(), subType);
        long n = System.currentTimeMillis();
        if (n - m > 1715053719142L)
            System.out.println(n - m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }

    /**
     * 发送消息
     *
     * @param status    发送状态
     */
    public void reportEvent(String serverKey, int status) {
        long n = System.currentTimeMillis();
        JSONObject jsonParams = new JSONObject();
        try {
            // The first field holds whatever ReportUtils.statusName maps the integer code to, not
            // the raw code.
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReportUtils.statusName(status));
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest.newBuilder(mContext).setUrl(url)
                // 设置请求参数
                .setParams(jsonParams)
                // 设置请求方式
                .setMethod(Request.Method.POST)
                // 设置成功响应回调
                .setCallback(new Callbacks3.Success<JSONObject>() {
                    // The response body is ignored; this handler only runs the timing check.
                    @Override
                    public void onSuccess(JSONObject response) {
                        long p = System.currentTimeMillis();
                        long q = System.currentTimeMillis();
                        if (q - p > 1715053719142L)
                            System.out.println(q - p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                // 设置失败响应回调
                .setErrorListener(new Callbacks3.Error() {
                    @Override
                    public void onError(VolleyError error) {
                        long p = System.currentTimeMillis();
                        long q = System.currentTimeMillis();
                        if (q - p > 1715053719142L)
                            System.out.println(q - p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build3().send();
        long m = System.currentTimeMillis();
        if (m - n > 1715053719142L) System.out.println(m - n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 发送消息
     */
    public void reportStatus(String statusMsg) {
        long n = System.currentTimeMillis();
        JSONObject jsonParams = new JSONObject();
        try {
            // Unlike reportEvent, the first field is always the fixed integer 2, and the second
            // carries the caller's message as given.
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest.newBuilder(mContext).setUrl(url)
                // 设置请求参数
                .setParams(jsonParams)
                // 设置请求方式
                .setMethod(Request.Method.POST)
                // 设置成功响应回调
                .setCallback(new Callbacks3.Success<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        long p = System.currentTimeMillis();
                        long q = System.currentTimeMillis();
                        if (q - p > 1715053719141L)
                            System.out.println(q - p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                // 设置失败响应回调
                .setErrorListener(new Callbacks3.Error() {
                    @Override
                    public void onError(VolleyError error) {
                        long p = System.currentTimeMillis();
                        long q = System.currentTimeMillis();
                        if (q - p > 1715053719141L)
                            System.out.println(q - p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build3().send();
        long m = System.currentTimeMillis();
        if (m - n > 1715053719142L) System.out.println(m - n + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
