/*
 * Builds JSON request bodies and sends them through the request builder inherited from
 * BaseHttpApi, each to an address that getHostCommerceNew returns for a decoded key. Event
 * requests carry the event type plus the content encrypted by StringCipher. Data requests carry a
 * true flag plus the plain content, and log requests carry only the plain content. All three use
 * the same retry policy, method code and callback wiring, so the outcome reaches the caller only
 * through the success or error callback and is never returned.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class HostCommerceRequest extends BaseHttpApi {

    /**
     * Tag passed to TimedLog.debug for every payload this class logs.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public HostCommerceRequest(Context context) {
        super(context);
    }

    /**
     * Returns the decoded name that the BaseHttpApi override requires; the elapsed-time check
     * around it does not change the value returned.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053719146L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     * 发送事件请求
     *
     * @param eventType       事件类型
     * @param eventContent    事件内容
     * @param successCallback 成功回调
     * @param errorCallback   失败回调
     */
    public void postEventRequest(String eventType, JSONObject eventContent, Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        // Despite its name, this holds the request address from getHostCommerceNew, which is later
        // handed to url().
        String lastModifiedTime = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();

        try {
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            // Encryption runs only when there is content; with null content the body holds the
            // event type alone and no encryption flag.
            if (eventContent != null) {
                // 加密处理
                String encryptedStr = StringCipher.encrypt(eventContent.toString());
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedStr);
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If StringCipher.encrypt throws, postData already holds the event type but neither
            // the ciphertext nor the flag, so the plain eventContent object is stored instead and
            // the request still goes out.
            try {
                postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventContent);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }

        // 调式模式下
        if (SdkCore.isDebugMode()) {
            // The debug dump shows the unencrypted content, and any failure while building it is
            // swallowed so the request is still sent.
            if (eventContent != null) {
                try {
                    JSONObject json = new JSONObject();
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventContent);
                    TimedLog.debug(LOG_TAG, JsonFormatter2.formatJson((json.toString())));
                } catch (Exception e) {
                }
            }
        }

        // All three request methods pass the same RetryPolicy arguments and method code 1, so a
        // change made here does not reach the others.
        RetryPolicy retryPolicy = new RetryPolicy(15 * 1000, 1, 1f);
        // url, body, policy and both callbacks must be set before build(); request() then hands
        // the call off, and its outcome goes only to successCallback or errorCallback.
        requestBuilder()
                .url(lastModifiedTime)
                .json(postData)
                .retryPolicy(retryPolicy)
                .success(successCallback)
                .fail(errorCallback)
                .method(1)
                .build()
                .request();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053719146L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送数据请求
     *
     * @param eventContent    请求内容
     * @param successCallback 成功回调
     * @param errorCallback   失败回调
     */
    public void postDataRequest(JSONObject eventContent, Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String f = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();

        try {
            // Unlike postEventRequest, the content is never encrypted and the flag is always true;
            // with a null eventContent, org.json's put drops that key and leaves only the flag.
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the whole body without checking SdkCore.isDebugMode().
        TimedLog.debug(LOG_TAG, JsonFormatter2.formatJson((postData.toString())));

        RetryPolicy retryPolicy = new RetryPolicy(15 * 1000, 1, 1f);
        requestBuilder()
                .url(f)
                .json(postData)
                .retryPolicy(retryPolicy)
                .success(successCallback)
                .fail(errorCallback)
                .method(1)
                .build()
                .request();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053719146L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送日志请求
     *
     * @param eventContent    请求内容
     * @param successCallback 成功回调
     * @param errorCallback   失败回调
     */
    public void postLogRequest(JSONObject eventContent, Callbacks3.SuccessCallback<JSONObject> successCallback, Callbacks3.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String lastModifiedTime = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject postData = new JSONObject();
        try {
            // The body holds only the content, so a null eventContent leaves postData empty
            // because org.json's put removes a key whose value is null.
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        TimedLog.debug(LOG_TAG, JsonFormatter2.formatJson((postData.toString())));

        RetryPolicy retryPolicy = new RetryPolicy(15 * 1000, 1, 1f);
        requestBuilder()
                .url(lastModifiedTime)
                .json(postData)
                .retryPolicy(retryPolicy)
                .success(successCallback)
                .fail(errorCallback)
                .method(1)
                .build()
                .request();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053719146L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
