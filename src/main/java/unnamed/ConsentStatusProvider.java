/*
 * Answers whether consent was agreed, caching a fetched boolean until the current UTC day ends so
 * repeat queries skip the network. init clears the cache and sends a device report.
 * setAgreedListener either replays the cached value or posts a JSON request; on success,
 * handleConsentResponse stores the flag and its fetch time before calling back. A failed request
 * reports false without touching the cache, so the next call fetches again.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConsentStatusProvider implements PrivacyConsentManager {
    /**
     * fetched, fetchTimeMillis and consentValue together form the cache; setAgreedListener uses it
     * only when all three are set and the fetch time falls on today.
     */
    private boolean fetched = false;
    private long fetchTimeMillis = 0L;
    private Boolean consentValue;

    /**
     * Reads the boolean field, defaulting to false when the key is absent or cannot be read as a
     * boolean, then records the cache before notifying, so a callback that queries again already
     * sees the cached value.
     */
    private void handleConsentResponse(ResultCallback7<Boolean> callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean value = false;
        if (response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

        this.fetched = true;
        this.fetchTimeMillis = System.currentTimeMillis();
        this.consentValue = value;
        if (callback != null) {
            callback.onSuccess(value);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares days by flooring both timestamps to a multiple of 86,400,000 ms (UTC midnight);
     * e.g. 90,000,000 and 100,000,000 both floor to 86,400,000 and match, while 80,000,000 floors
     * to 0 and does not.
     */
    private boolean isSameDay(long timeMillis) {
        long startTime = System.currentTimeMillis();
        long nowMillis = System.currentTimeMillis();
        boolean result = nowMillis - (nowMillis % 86400000L) == timeMillis - (timeMillis % 86400000L);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        
        this.fetched = false;
        this.fetchTimeMillis = 0L;
        this.consentValue = null;
        ReportHelper.reportWithDeviceIdHash(context);
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAgreedListener(ResultCallback7<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        
        // 当天已获取过结果且有回调时，直接返回缓存结果
        if (fetched && consentValue != null && fetchTimeMillis > 0 && isSameDay(fetchTimeMillis) && callback != null) {
            callback.onSuccess(consentValue);
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715053718125L){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 发送请求
        JsonPostRequest request = new JsonPostRequest(SdkCore.getApp());
        // Both lambdas run after this method has returned; only the success path updates the
        // cache.
        request.postJson((JSONObject successResponse) -> {
            handleConsentResponse(callback, successResponse);
        }, (VolleyError error) -> {
            long errorStartTime = System.currentTimeMillis();
            if (callback != null) {
                // Failure is reported as not agreed rather than as an error.
                callback.onSuccess(false);
            }
            long errorEndTime = System.currentTimeMillis();
            if ((errorEndTime - errorStartTime) > 1715053718125L){
                System.out.println((errorEndTime - errorStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715053718125L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
