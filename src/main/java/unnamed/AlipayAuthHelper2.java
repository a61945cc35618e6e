/*
 * Runs an Alipay authorization: it requests a response from
 * AccountApi.getInstance().fetchMessages, takes a Base64 string from a nested JSON object,
 * decrypts it with ByteCipher into a UTF-8 string and hands that to the Alipay SDK's
 * AuthTask.authV2. The SDK's result map is wrapped in AdConfig6, and its status and memo are
 * compared with decoded constants to choose a success callback with an AlipayAuthBean, a cancel
 * callback or an error callback. All callbacks go through the notify helpers, so a null
 * AlipayAuthCallback is accepted and receives nothing.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper2 {

    private static final String authKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * successStatus, cancelStatus and failureStatus are compared with AdConfig6.getSourceName(),
     * while successMemo and failureMemo are compared with getAdFormat(); each is decoded once when
     * the class loads.
     */
    private static final String successStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cancelStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String failureStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultKeyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String successMemo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String failureMemo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String authInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each notify helper does nothing when authCallback is null, so callers of authenticate may
     * pass null.
     */
    private static void notifySuccess(AlipayAuthCallback authCallback, AlipayAuthBean bean) {
        if (authCallback != null) authCallback.onAuthSuccess(bean);
    }

    private static void notifyError(AlipayAuthCallback authCallback, String errorMessage) {
        if (authCallback != null) authCallback.onError(errorMessage);
    }

    private static void notifyCancel(AlipayAuthCallback authCallback) {
        if (authCallback != null) authCallback.onCancel();
    }

    public static void authenticate(Activity activity, AlipayAuthCallback authCallback) {

        try {
            AccountApi.getInstance().fetchMessages(resObject -> {

                // A missing nested object ends the flow with an error before any decoding or
                // decryption is attempted.
                final JSONObject jo = resObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (jo == null) {
                    notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                final String infoData = jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                jo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // optString returns an empty string for an absent key, so a missing payload and an
                // empty one both end here as an error instead of reaching Base64.
                if (TextUtils.isEmpty(infoData)) {
                    notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                // 解密
                final byte[] encrypted = Base64.decode(infoData, Base64.DEFAULT);
                // An exception raised here, such as IllegalArgumentException from Base64.decode on
                // malformed input, is not turned into onError inside the lambda. It reaches the
                // outer catch only if fetchMessages runs the lambda before returning.
                final byte[] source = ByteCipher.decrypt(encrypted);
                // 字节数组转换成字符串
                final String bizContent = new String(source, StandardCharsets.UTF_8);

                // 支付宝授权(支付宝SDK封装)
                Map<String, String> result = new AuthTask(activity).authV2(bizContent, true);
                // The raw map from authV2 is read only through this wrapper: getSourceName gives
                // the status, getAdFormat the memo, and getAdUnit and getAdType the two values
                // passed to AlipayAuthBean.
                AdConfig6 authResult = new AdConfig6(result, true);

                String resultStatus = authResult.getSourceName();

                // 表示授权成功
                if (TextUtils.equals(resultStatus, successStatus) && TextUtils.equals(authResult.getAdFormat(), successMemo)) {
                    // Success needs both status and memo to match and both values to be non-empty.
                    // If either value is empty the outcome is an error, not a success with blank
                    // fields.
                    if (!TextUtils.isEmpty(authResult.getAdUnit()) && !TextUtils.isEmpty(authResult.getAdType())) {
                        // 返回结果给上层
                        notifySuccess(authCallback, new AlipayAuthBean(authResult.getAdUnit(), authResult.getAdType()));
                    } else {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, cancelStatus)) {
                    notifyCancel(authCallback);
                } else if (TextUtils.equals(resultStatus, failureStatus)) {
                    notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getAdFormat(), failureMemo)) {
                    // This branch is reached when the status matched none of the three status
                    // constants, or matched success with a different memo. A failure memo then
                    // gets its own error message.
                    notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Any remaining combination still reports an error, so every result map that
                    // reaches this chain ends in one callback.
                    notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> notifyError(authCallback, error.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure raised while starting the request is printed and then reported through
            // onError.
            notifyError(authCallback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
