/*
 * Callbacks for a single ad, which getAdId identifies; most events carry a ContentAdType, while
 * onLoaded and onLoadedError report loading without one.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/**
 * 说明：单个广告监听接口
 */
public interface AdListener2 {
    String getAdId();

    /**
     * 广告被点击
     */
    void onAdClicked();

    /**
     * 广告被显示
     */
    void onAdShown(ContentAdType adType);

    /**
     * 广告被关闭
     */
    void onAdClosed(ContentAdType adType);

    /**
     * 广告加载完成
     */
    void onAdLoaded(ContentAdType adType);

    /**
     * 广告加载失败
     */
    void onAdError(ContentAdType adType, String error);

    void onLoadedError(String error);

    void onLoaded();
}
