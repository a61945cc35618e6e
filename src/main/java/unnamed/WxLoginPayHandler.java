package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The WeChat pay module ({@link AdListener3}, registered in {@link RouteRegistry}): starts a pay from the
 * server's pay info and hands WeChat's answer to the waiting callback.
 */
public class WxLoginPayHandler extends ApplicationHolder implements AdListener3 {
    private PayCallback2 pending;

    @Override
    public void onAdReady(AdInfo4 adInfo) {
    }

    /** Starts a WeChat pay; payInfo is the server's pay order as JSON. */
    @Override
    public void onAdData(Context context, String payInfo, PayCallback2 callback) {
        // Only one pay waits at a time: a new call replaces the earlier callback, which then gets
        // no answer.
        pending = callback;
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        UserProfile2 order = null;
        try {
            // Bad or empty JSON leaves order null, and the pay fails with -1.
            order = JSON.parseObject(payInfo, UserProfile2.class);
        } catch (Exception ignored) {
        }
        // With no top activity or no order, the pay fails at once with -1 and an empty message.
        if (activity == null || order == null) {
            finish(-1, "");
            return;
        }
        WechatPayUtils.payWithWechat(activity, order, result -> finish(result.first, result.second));
    }

    @Override
    public void onAdShown(Context context, int showSrc, AdInfo4 adInfo) {
    }

    @Override
    public void onAdError(int slotEcpm, AdError2 adError) {
    }

    /** WeChat's answer to a pay: 0 is paid. */
    @Override
    public void onResponse(int errCode, BaseResp resp) {
        // A callback in ServiceLocator goes first, and it is cleared before use so it is answered
        // once.
        PayCallback payCallback = ServiceLocator.getInstance().getService();
        if (payCallback != null) {
            ServiceLocator.getInstance().setService(null);
            payCallback.onResult(android.util.Pair.create(errCode, resp == null ? "" : resp.errStr));
        } else {
            finish(errCode, resp == null ? "" : resp.errStr);
        }
    }

    private void finish(int code, String message) {
        // Taken and cleared first, so each pending callback gets only one answer.
        PayCallback2 callback = pending;
        pending = null;
        if (callback == null) {
            return;
        }
        // 0 is success; any other code, -1 included, goes to onFailure.
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onFailure(code, message);
        }
    }
}
