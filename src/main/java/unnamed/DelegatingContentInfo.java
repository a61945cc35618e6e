/*
 * Wraps a ContentInfo2 and exposes it as both ContentSource and ContentInfo2. Every getter, click
 * and impression goes straight to the wrapped object, and its result comes back unchanged. Each
 * method reads the clock before and after the forwarded call, and prints a message only when the
 * elapsed milliseconds exceed a fixed constant. Clicks take one extra step: after the delegate
 * handles the click, the view is reported to the Sensors Data auto-track helper. The wrapper keeps
 * no state of its own besides the delegate reference.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 将所有调用转发给被包装的内容对象
 */
public class DelegatingContentInfo implements ContentSource, ContentInfo2 {

    /**
     * The single object that answers every call. It is set once in the constructor and never
     * replaced, so one wrapper always speaks for the same content.
     */
    private final ContentInfo2 delegate;

    /**
     * No null check is made here, so a null delegate only fails later, with a NullPointerException
     * on the first forwarded call.
     */
    public DelegatingContentInfo(ContentInfo2 delegate) {

        this.delegate = delegate;
    }

    /**
     * block_t first holds the start time and is then overwritten with the elapsed milliseconds;
     * every method below repeats this pattern. The list is returned as the same reference the
     * delegate gave, with no copy made here.
     */
    @Override
    public List<String> getTags() {
        long block_t = System.currentTimeMillis();
        List<String> tags = delegate.getTags();
        block_t = System.currentTimeMillis() - block_t;
        // The print runs only when the elapsed time is above this constant. The value is returned
        // either way, so timing never changes what callers receive.
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    /**
     * A null or empty package name from the delegate passes through as it is; no default is filled
     * in here.
     */
    @Override
    public String getAppPackageName() {
        long block_t = System.currentTimeMillis();
        String appPackageName = delegate.getAppPackageName();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    /**
     * The URL string is forwarded without any check of its form, so a malformed value reaches the
     * caller unchanged.
     */
    @Override
    public String getAppPermissionUrl() {
        long block_t = System.currentTimeMillis();
        String appPermissionUrl = delegate.getAppPermissionUrl();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    /**
     * Read with its own delegate call, separate from getAppPermissionUrl, and returned without a
     * fallback for a missing value.
     */
    @Override
    public String getAppPrivacyUrl() {
        long block_t = System.currentTimeMillis();
        String appPrivacyUrl = delegate.getAppPrivacyUrl();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;

    }

    @Override
    public String getAppPublisher() {
        long block_t = System.currentTimeMillis();
        String appPublisher = delegate.getAppPublisher();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    /**
     * The version string is returned exactly as the delegate supplies it; no parsing or comparison
     * happens here.
     */
    @Override
    public String getAppVersion() {
        long block_t = System.currentTimeMillis();
        String appVersion = delegate.getAppVersion();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long block_t = System.currentTimeMillis();
        String author = delegate.getAuthor();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    /**
     * Counts are primitives read straight from the delegate, so a zero or negative value reaches
     * the caller unaltered.
     */
    @Override
    public int getCommentCount() {
        long block_t = System.currentTimeMillis();
        int commentCount = delegate.getCommentCount();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCount;
    }

    @Override
    public String getLabel() {
        long block_t = System.currentTimeMillis();
        String label = delegate.getLabel();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long block_t = System.currentTimeMillis();
        String title = delegate.getTitle();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * The content type is decided by the delegate alone, so wrapping never changes how an item is
     * classified.
     */
    @Override
    public ContentType getType() {
        long block_t = System.currentTimeMillis();
        ContentType type = delegate.getType();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * The update time stays a String as the delegate formats it. getTimestamp below is the
     * separate numeric form.
     */
    @Override
    public String getUpdateTime() {
        long block_t = System.currentTimeMillis();
        String updateTime = delegate.getUpdateTime();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }

    /**
     * The duration keeps whatever unit the delegate uses; nothing is converted here.
     */
    @Override
    public int getVideoDuration() {
        long block_t = System.currentTimeMillis();
        int videoDuration = delegate.getVideoDuration();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoDuration;
    }

    /**
     * The sponsored flag comes straight from the delegate with no override by the wrapper.
     */
    @Override
    public boolean isSponsored() {
        long block_t = System.currentTimeMillis();
        boolean sponsored = delegate.isSponsored();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sponsored;
    }

    @Override
    public String getDescription() {
        long block_t = System.currentTimeMillis();
        String description = delegate.getDescription();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Like getCommentCount, the like count is forwarded as a raw int with no clamping.
     */
    @Override
    public int getLikeCount() {
        long block_t = System.currentTimeMillis();
        int likeCount = delegate.getLikeCount();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return likeCount;
    }

    /**
     * As with getTags, the delegate's list reference is handed back directly, so either null or an
     * empty list passes through.
     */
    @Override
    public List<String> getImages() {
        long block_t = System.currentTimeMillis();
        List<String> images = delegate.getImages();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return images;
    }

    @Override
    public String getContent() {
        long block_t = System.currentTimeMillis();
        String content = delegate.getContent();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * Returns the delegate's long without conversion, unlike getUpdateTime, which yields a String.
     */
    @Override
    public long getTimestamp() {
        long block_t = System.currentTimeMillis();
        long timeStamp = delegate.getTimestamp();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718238L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeStamp;
    }

    @Override
    public String getCoverUrl() {
        long block_t = System.currentTimeMillis();
        String urlCover = delegate.getCoverUrl();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urlCover;
    }

    /**
     * The id is the delegate's own, so two wrappers around the same delegate report the same id.
     */
    @Override
    public String getId() {
        long block_t = System.currentTimeMillis();
        String id = delegate.getId();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * As with getType, the info type is taken only from the delegate.
     */
    @Override
    public InfoType getInfoType() {
        long block_t = System.currentTimeMillis();
        InfoType infoType = delegate.getInfoType();
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    /**
     * 点击处理，转发后上报点击
     *
     * @param view 点击的View
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        long block_t = System.currentTimeMillis();
        // The delegate handles the click first. If it throws, the tracking call below is skipped
        // and the exception reaches the caller.
        delegate.onClick(view);
        // Reports the click only after the delegate's handling has returned normally, so each
        // click handled without an exception is reported here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 曝光处理
     *
     * @param view 曝光的View
     */
    @Override
    public void onImpression(View view) {
        long block_t = System.currentTimeMillis();
        // Impressions are only forwarded; unlike onClick, no tracking call is made.
        delegate.onImpression(view);
        block_t = System.currentTimeMillis() - block_t;
        if (block_t > 1715053718237L) {
            System.out.println(block_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
