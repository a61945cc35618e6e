/*
 * Contract for a listener that reports its priority and channel name, chooses which loaders it
 * accepts, and receives load results.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载回调接口
 * 这个接口定义了一系列方法，用于处理不同状态下的广告加载回调
 */
public interface AdLoaderCallback {
    int getPriority();

    String getChannelName();

    void onLoadFinished(AdLoader loader, boolean isSuccess);

    boolean acceptsLoader(AdLoader loader);

    void setPriority(int priority);
}
