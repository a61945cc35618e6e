/*
 * Wraps an ad object from the component manager's ad provider and forwards show, pause, resume,
 * stop, load and teardown calls to it. Host callbacks pass through ListenerWrapper, an inner class
 * that shares this controller's handler and paused flag. Because of that sharing, a timeout
 * scheduled by resumeDelayed and the host callback that ends it cancel one another. The handler is
 * created on the thread that builds the controller, so that thread must have a Looper, and the
 * timeout logic expects callbacks on that same thread. A controller built without a listener has a
 * null wrapper, so its timeout and stop callbacks do nothing until setListener is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * 广告组件控制器
 */
public class ComponentController {
    private final AdController2 host;
    /**
     * Null after the single-argument constructor, and replaced by every setListener call.
     */
    private ListenerWrapper listener;
    /**
     * Only this controller's pending timeout is posted here, and removeCallbacksAndMessages(null)
     * cancels it, so anything else posted to this handler would be cancelled too.
     */
    private Handler handler = new Handler();
    /**
     * Becomes true only when a resumeDelayed timeout has fired; the next onCreate or onMessage
     * from the host is then swallowed once and the flag is cleared.
     */
    private boolean paused = false;

    /**
     * Constructor
     */
    public ComponentController(AdParam request) {
        // No listener is attached here, so host callbacks are not forwarded until setListener is
        // called.
        host = ComponentManager.li1llI1ll.li1llI1ll().getAdProvider().createAd(request);
    }

    /**
     * Constructor
     *
     * @param ctx     context
     * @param posId   广告位id
     * @param listener    监听对象
     */
    public ComponentController(Context ctx, String posId, EmptyCallback listener) {
        AdParam request = new AdParam();
        request.setContext(ctx);
        request.setSlotId(posId);
        host = ComponentManager.li1llI1ll.li1llI1ll().getAdProvider().createAd(request);
        // The wrapper is registered directly on the host, while setListener registers it on the
        // host's request instead.
        this.listener = new ListenerWrapper(host, listener);
        host.setListener(this.listener);
    }

    /**
     * Constructor
     *
     * @param ctx     context
     * @param posId       广告位id
     * @param container   广告容器
     * @param listener    监听对象
     */
    public ComponentController(Context ctx, String posId, ViewGroup container, EmptyCallback listener) {
        AdParam request = new AdParam();
        request.setContext(ctx);
        request.setSlotId(posId);
        request.setContainer(container);
        host = ComponentManager.li1llI1ll.li1llI1ll().getAdProvider().createAd(request);
        this.listener = new ListenerWrapper(host, listener);
        host.setListener(this.listener);
    }

    /**
     * 创建广告组件
     *
     * @param request      广告请求信息
     * @param listener     广告状态/结果回调监听
     */
    public ComponentController(AdParam request, EmptyCallback listener) {
        host = ComponentManager.li1llI1ll.li1llI1ll().getAdProvider().createAd(request);
        this.listener = new ListenerWrapper(host, listener);
        host.setListener(this.listener);
    }

    /**
     * 监听封装
     */
    public class ListenerWrapper extends EmptyCallback {

        /**
         * 组件控制器
         */
        private final AdController2 host;
        /**
         * 回调接口
         */
        private final EmptyCallback delegate;

        /**
         * Constructor
         *
         * @param host     组件控制器
         * @param delegate 回调接口
         */
        public ListenerWrapper(AdController2 host, EmptyCallback delegate) {
            // The delegate must not be null, because every forwarding override dereferences it.
            this.host = host;
            this.delegate = delegate;
        }

        /**
         * 广告开始显示
         */
        @Override
        public void onStart() {
            super.onStart();
            delegate.onStart();
        }

        /**
         * 广告结束显示
         */
        @Override
        public void onStop() {
            super.onStop();
            delegate.onStop();
        }

        /**
         * 广告被创建
         */
        @Override
        public void onCreate() {
            super.onCreate();
            // Any onCreate cancels a pending resumeDelayed timeout. If the timeout already fired
            // (paused is true), the delegate has already had onMessage, so this late callback is
            // dropped and the flag is reset.
            handler.removeCallbacksAndMessages(null);
            if (paused){
                paused = false;
                return;
            }
            delegate.onCreate();
        }

        /**
         * 广告被销毁
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            delegate.onDestroy();
        }

        @Override
        public void onLegacyEvent() {
            super.onLegacyEvent();
            delegate.onLegacyEvent();
        }

        /**
         * 广告显示失败
         */
        @Override
        public void onMessage(String step) {
            super.onMessage(step);
            // Uses the same cancel-and-drop rule as onCreate. pauseInternal itself routes through
            // here, and since resumeDelayed left paused false, its message reaches the delegate
            // before paused is set to true.
            handler.removeCallbacksAndMessages(null);
            if (paused){
                paused = false;
                return;
            }
            delegate.onMessage(step);
        }

        @Override
        public void onFailure() {
            super.onFailure();
            delegate.onFailure();
        }

        /**
         * 广告成功
         */
        @Override
        public void onSuccess() {
            super.onSuccess();
            delegate.onSuccess();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            delegate.onCancel();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            delegate.onFinish();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            delegate.onComplete();
        }

        @Override
        public void onResult(NamedRecord result) {
            super.onResult(result);
            delegate.onResult(result);
        }
    }

    /**
     * 加载广告内容(延时)
     *
     * @param delay 延时
     */
    public static void doLoadWithDelay(AdParam request, int delay) {
        // Creates a new ad on every call, independent of any controller instance, and keeps no
        // reference to it; a delay of zero or less loads at once on the calling thread.
        if (delay > 0){
            ThreadHelper.postToMainDelayed(() -> ComponentManager.li1llI1ll.li1llI1ll().getAdProvider().createAd(request).load(), delay);
        } else
            ComponentManager.li1llI1ll.li1llI1ll().getAdProvider().createAd(request).load();
    }

    /**
     * 展示广告内容
     */
    public void show(Activity activity) {
        showInternal(activity, null);
    }

    /**
     * 展示广告内容
     */
    public void showInternal(Activity activity, String extra) {
        // Drops any pending timeout before showing. When the feature flag is on and the cached
        // value matches, the ad is not shown; instead, after 1 ms, the listener receives onFinish
        // and then onDestroy, as if the ad had ended.
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags.isPushEnabled() && MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            ThreadHelper.postToMainDelayed(()->this.pauseAndStop(), 1);
            return;
        }
        host.show(activity);
    }

    private void pauseAndStop() {
        if (listener != null){
            listener.onFinish();
            listener.onDestroy();
        }
    }

    /**
     * 暂停广告内容
     */
    public void pause() {
        host.pause();
    }

    /**
     * 停止广告内容，并在延时后触发超时回调
     */
    public void resumeDelayed(long delay) {
        // Example: resumeAfterDelay stops the host, and if neither onCreate nor onMessage arrives
        // within 5000 ms, the delegate gets onMessage and paused becomes true; the next host
        // onCreate or onMessage is then dropped once.
        handler.removeCallbacksAndMessages(null);
        if (FeatureFlags.isPushEnabled() && MediaStoreKvCache.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            // Posted through ThreadHelper rather than the handler, so a later
            // removeCallbacksAndMessages does not cancel it; the resulting onCreate still goes
            // through the wrapper's cancel-and-drop check.
            ThreadHelper.postToMainDelayed(() -> resumeInternal(), 2000);
            return;
        }
        host.stop();
        // Reset before scheduling so that the timeout's own onMessage is delivered rather than
        // swallowed.
        paused = false;
        handler.postDelayed(()->pauseInternal(), delay);
    }

    private void pauseInternal() {
        if (listener != null)
            listener.onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        paused = true;
    }

    /**
     * 延时等待广告内容加载
     */
    public void resumeAfterDelay() {
        resumeDelayed(5000);
    }

    /**
     * 恢复广告内容
     */
    public void resume() {
        host.resume();
    }

    private void resumeInternal() {
        if (listener != null)
            listener.onCreate();
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        host.destroy();
    }

    /**
     * 释放广告管理
     */
    public void release() {
        host.release();
    }

    /**
     * 获取广告信息
     *
     * @return 广告信息
     */
    public AdStatus getComponentInfo() {
        return host.getComponentInfo();
    }

    /**
     * 设置广告组件监听
     *
     * @param listener 监听
     */
    public void setListener(EmptyCallback listener) {
        this.listener = new ListenerWrapper(host, listener);
        // Registers the wrapper on the host's request object, not through host.setListener as the
        // constructors do.
        host.getRequest().setListener(this.listener);
    }

    /**
     * 广告是否已加载
     */
    public boolean isLoaded() {
        return host.isLoaded();
    }

    /**
     * 开始加载
     */
    public void loadIfEnabled() {
        // When the feature is inactive, nothing is loaded and no callback fires.
        if (SettingsManager2.getInstance().isFeatureActive()){
            host.load();
        }
    }

    /**
     * 获取广告请求体
     *
     * @return 请求体
     */
    public AdParam getRequest() {
        return host.getRequest();
    }
}
