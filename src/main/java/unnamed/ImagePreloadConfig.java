/*
 * Holds image settings mapped from JSON and warms Glide's cache for its three image URLs. preload2
 * posts the work to the main thread, where each URL is loaded with immediate priority and its
 * source data cached on disk, without being shown.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** 图片预加载配置 */
public class ImagePreloadConfig {

    @JSONField(name = "img")
    public String img;
    @JSONField(name = "subImg")
    public String subImg;
    @JSONField(name = "movieImg")
    public String movieImg;
    @JSONField(name = "action")
    public String action;
    // 图片展示条件
    @JSONField(name = "erlouImgDispalyCondition")
    public int imgDisplayCondition;

    /**
     * 预加载图片
     */
    public void preload2() {
        // Whatever thread calls this, the loads run later on the main thread.
        ThreadHelper.postToMainThread(this::preloadImages);
    }

    /**
     * 预加载图片
     */
    private void preloadImages() {
        // DiskCacheStrategy.DATA keeps the fetched source bytes on disk, so later loads of these
        // URLs can decode from the cache.
        final RequestOptions _options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        Glide.with(AppHelper.getApplication()).load(img).apply(_options).preload();
        Glide.with(AppHelper.getApplication()).load(subImg).apply(_options).preload();
        Glide.with(AppHelper.getApplication()).load(movieImg).apply(_options).preload();
    }

    /**
     * An empty subclass that adds nothing to IndexedValue.
     */
    public static class ImageItem extends IndexedValue {

    }
}
