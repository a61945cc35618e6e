/*
 * Drives one ad slot inside a container the caller supplies. The constructor resolves the
 * container's Activity, builds an AdLoadManager3 around it and registers three callbacks. A
 * finished load triggers the loader's loadAd, a start records the ad view, and a close notifies
 * the caller's close listener with the text source. The callbacks read fields through getters when
 * they run, so a later setCloseListener or release changes what they see. retryLoadAd shows a
 * recorded view or asks for a bounded number of reloads, and release drops the loader, the view
 * and the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.content.baidu.ContentBaiduInfoItemXmView;

/**
 * 广告展示过程封装
 */
public final class AdPresenter {

    /**
     * 最大重试次数
     */
    private static final int MAX_RETRY_COUNT = 5;

    /**
     * 广告加载器
     */
    private AdLoadManager3 adLoader;

    /**
     * 广告展示视图
     */
    private View adView;

    /**
     * 广告关闭回调监听
     */
    private ContentBaiduInfoItemXmView.OnCloseListener adListener;

    /**
     * 历史重试次数
     */
    private int retryCount;

    /**
     * @param adContainer 广告展示的容器
     * @param texts       文本来源
     */
    public AdPresenter(ViewGroup adContainer, TextSource texts) {
        // The container is wrapped in a ViewState2 and handed to the loader. onAdStart later reads
        // a container back through the loader's getHighEcpmConfig, not from this object.
        ViewState2 viewState = new ViewState2();
        viewState.setContainer(adContainer);

        Context context = adContainer.getContext();
        Activity activity = ActivityUtils.getActivityByContext(context);
        // Without an Activity the constructor stops here and adLoader stays null. retryLoadAd then
        // only counts attempts, release skips the loader, and no callbacks are registered.
        if (activity == null) {
            return;
        }

        // The loader receives the value texts.getText() returns at construction, while onAdClosed
        // passes the TextSource object itself.
        adLoader = new AdLoadManager3(activity, new TextHolder(texts.getText()), viewState);
        adLoader.setListener(new EmptyAdListener() {
            // The follow-up loadAd uses the Activity resolved in the constructor.
            @Override
            public void onAdLoaded() {
                long startCheck = System.currentTimeMillis();

                // 广告加载完成后交给加载器继续处理
                getAdLoader().loadAd(activity);
                long endCheck = System.currentTimeMillis();
                if (endCheck - startCheck > 1715053718228L) {
                    System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Returns early when release has already cleared the loader.
            @Override
            public void onAdStart() {
                long startCheck = System.currentTimeMillis();

                // 记录容器中最后添加的子视图作为广告视图
                if (getAdLoader() == null) {
                    long endCheck = System.currentTimeMillis();
                    if (endCheck - startCheck > 1715053718228L) {
                        System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // If the loader has no config, or the config has no container, the previously
                // recorded adView is kept.
                ViewState2 highEcpmConfig = getAdLoader().getHighEcpmConfig();
                ViewGroup container = highEcpmConfig == null ? null : highEcpmConfig.getContainer();
                if (container != null) {
                    // The newest child is taken as the ad; with three children that is index 2. An
                    // empty container gives index -1, for which ViewGroup.getChildAt returns null,
                    // clearing adView.
                    setAdView(container.getChildAt(container.getChildCount() - 1));
                }
                long endCheck = System.currentTimeMillis();
                if (endCheck - startCheck > 1715053718228L) {
                    System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The listener is looked up when the close happens, so one set after construction is
            // used and none is called after release.
            @Override
            public void onAdClosed() {
                long startCheck = System.currentTimeMillis();

                if (getAdListener() != null) {
                    getAdListener().onClose(texts);
                }
                long endCheck = System.currentTimeMillis();
                if (endCheck - startCheck > 1715053718228L) {
                    System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    private View setAdView(View view) {
        long startCheck = System.currentTimeMillis();

        adView = view;
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053718228L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    private ContentBaiduInfoItemXmView.OnCloseListener getAdListener() {
        long startCheck = System.currentTimeMillis();

        ContentBaiduInfoItemXmView.OnCloseListener listener = adListener;
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053718228L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Callbacks go through this getter so that they see null once release has run.
     */
    private AdLoadManager3 getAdLoader() {
        long startCheck = System.currentTimeMillis();

        AdLoadManager3 result = adLoader;
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053718228L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 资源释放
     */
    public void release() {
        // Callbacks that arrive after this find a null loader and listener, so onAdStart returns
        // early and onAdClosed calls nothing. retryCount is not reset.
        long startCheck = System.currentTimeMillis();

        // 释放广告加载器
        if (adLoader != null) {
            adLoader.release();
            adLoader = null;
        }

        // 解除对广告视图的引用
        adView = null;
        // 解除对关闭回调监听的引用
        adListener = null;
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053718228L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置关闭回调监听
     *
     * @param listener 广告关闭回调监听
     */
    public void setCloseListener(ContentBaiduInfoItemXmView.OnCloseListener listener) {
        long startCheck = System.currentTimeMillis();

        adListener = listener;
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053718228L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告展示视图
     *
     * @return adView
     */
    public View getAdView() {
        long startCheck = System.currentTimeMillis();

        View result = adView;
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053718228L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重试加载广告
     */
    public void retryLoadAd() {
        // Reloads are allowed while retryCount is 0 through 5, so a presenter gets at most six.
        // The sixth call raises the count to 6 and the seventh returns. The count never resets and
        // is spent even when adLoader is null, while calls made after a view is recorded leave it
        // alone.
        long startCheck = System.currentTimeMillis();

        if (adView == null) {
            if (retryCount > MAX_RETRY_COUNT) {
                long endCheck = System.currentTimeMillis();
                if (endCheck - startCheck > 1715053718228L) {
                    System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            retryCount++;

            // 尚无广告视图时重新加载
            if (adLoader != null) {
                adLoader.logAndReload();
            }
        } else {
            // 已有广告视图时直接展示
            ViewUtils2.show(adView);
        }
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053718228L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
