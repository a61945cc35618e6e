/*
 * Callback contract for ad readiness, ad data, display and errors. It also receives the open SDK's
 * response, and it inherits ApplicationHolder2.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 广告回调 Listener
 */
public interface AdListener3 extends ApplicationHolder2 {

    void onAdReady(AdInfo4 adInfo);

    void onAdData(Context context, String eventCode, PayCallback2 adData);

    void onAdShown(Context context, int showSrc, AdInfo4 adInfo);

    void onAdError(int slotEcpm, AdError2 adError);

    /**
     * 微信开放平台的响应
     */
    void onResponse(int errCode, BaseResp resp);
}
