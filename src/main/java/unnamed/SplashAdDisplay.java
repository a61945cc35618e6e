package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 控制开屏广告点击眼的显示，为指定的Activity设置点击眼视图和监听器
 */
public class SplashAdDisplay {
    public final Activity activity;

    /**
     * 构造函数，传入指定的Activity用于开屏广告的展示
     *
     * @param activity 指定的Activity
     */
    public SplashAdDisplay(Activity activity) {
        this.activity = activity;
    }

    /**
     * 展示开屏广告的点击眼
     */
    public void showSplashClickEye() {
        long curTime = System.currentTimeMillis(); // 当前时间，用于性能检查

        // 获取点击眼管理器实例并检查是否支持点击眼
        SplashAdHolder2 adManager = SplashAdHolder2.getInstance();
        if (!adManager.ready) {
            adManager.reset(); // 不支持点击眼时，重置管理器状态
            long startTime = System.currentTimeMillis() - curTime; // 计算执行时间

            if (startTime > 1715053718084L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 获取点击眼管理器实例并获取开屏广告的容器
        SplashAdHolder2 manager = SplashAdHolder2.getInstance();
        CSJSplashAd ad = manager.splashAdRef != null ? manager.splashAdRef.get() : null;
        View clickEye = null;

        // 如果广告和容器都存在，则尝试创建点击眼
        if (ad != null) {
            ViewGroup container = activity.findViewById(android.R.id.content);
            SplashClickEyeListener listener = new SplashClickEyeListener(this, ad, manager);

            if (container != null && manager.clickEyeView != null) {
                clickEye = manager.attach(manager.clickEyeView, container, listener);
            }
        }

        // 如果没有创建成功点击眼，则返回
        if (clickEye == null) {
            long startTime = System.currentTimeMillis() - curTime; // 计算执行时间
            if (startTime > 1715053718084L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 关闭页面切换动画并设置点击眼回调
        activity.overridePendingTransition(0, 0);

        CSJSplashAd linAd = adManager.splashAdRef != null ? adManager.splashAdRef.get() : null;
        ClickEyeCallback callback = new ClickEyeCallback(clickEye, linAd);

        if (linAd != null) {
            linAd.setSplashClickEyeListener(callback);
        }

        // 记录函数执行时间
        long startTime = System.currentTimeMillis() - curTime;
        if (startTime > 1715053718084L) {
            System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 点击眼回调类，处理点击眼的关闭逻辑
     */
    public static class ClickEyeCallback implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<View> viewRef;

        public ClickEyeCallback(View clickEyeView, CSJSplashAd ad) {
            this.viewRef = new SoftReference<>(clickEyeView);
            new SoftReference(ad);
        }

        @Override
        public void onSplashClickEyeClose() {
            // 记录开始时间
            long curTime = System.currentTimeMillis();

            // 检查视图引用是否存在
            if (this.viewRef != null && this.viewRef.get() != null) {
                // 设置视图为不可见并从父视图中移除
                this.viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(this.viewRef.get());
                this.viewRef = null;
            }

            // 重置点击眼管理器状态
            SplashAdHolder2.getInstance().reset();

            // 记录函数执行时间
            long startTime = System.currentTimeMillis() - curTime;
            if (startTime > 1715053718101L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        @Override
        public void onSplashClickEyeClick() {
            // 记录开始时间
            long curTime = System.currentTimeMillis();

            // 记录函数执行结束时间
            long startTime = System.currentTimeMillis() - curTime;
            if (startTime > 1715053718101L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd spalshAd) {
            long curTime = System.currentTimeMillis();

            long startTime = System.currentTimeMillis() - curTime;
            if (startTime > 1715053718101L) {
                System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
