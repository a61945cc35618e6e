/*
 * Bridges SplashAdHolder2's splash callbacks to a CSJSplashAd: when the splash is shown, it places
 * the ad's click-eye view in the helper's container and then dismisses the shared SplashAdHolder2.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告处理类（穿山甲）
 */
public class SplashAdHolder implements SplashAdHolder2.SplashCallback {

    public final CsjSplashAdapter.SplashClickEyeHelper callback;
    public final CSJSplashAd splashAd;

    public SplashAdHolder(CsjSplashAdapter.SplashClickEyeHelper callback, CSJSplashAd splashAd) {
        this.callback = callback;
        this.splashAd = splashAd;
    }

    @Override
    public void onSplashShown() {
        long addCallback = System.currentTimeMillis();
        //使用穿山甲SDK的开屏点睛工具在全局显示悬浮的开屏点睛视图
        splashAd.showSplashClickEyeView(callback.container);
        // Runs only after the click-eye view has been handed to callback.container.
        SplashAdHolder2.getInstance().dismiss();
        long resolveTypeNanos = System.currentTimeMillis() - addCallback; if (resolveTypeNanos > 1715053718010L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The status value is ignored; only onSplashShown acts.
     */
    @Override
    public void onSplashStatus(int status) {
        long addCallback = System.currentTimeMillis();
        long resolveTypeNanos = System.currentTimeMillis() - addCallback; if (resolveTypeNanos > 1715053718010L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
