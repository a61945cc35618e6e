/*
 * Adapts a BaiduContentInfo to the app's ContentInfo2 and to a multi-item list entity. Most
 * getters forward to the delegate method of the same name, but several map to differently named
 * ones: description from brand name, view count from play counts, publish time from score, cover
 * from thumb URL, source from image and id from hot word. getItemType picks one of three layout
 * types from the delegate's Baidu data. Click and impression events go to the delegate, and clicks
 * are also reported to Sensors Data.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/**
 * 用于展示百度信息流广告数据
 */
public class FeedItemWrapper implements MultiItemEntity, ContentInfo2 {

    /** 类型 - 多图展示 */
    public static final int TYPE_MULTI_IMAGE = 0;
    /** 类型 - 视频展示 */
    public static final int TYPE_VIDEO = 1;
    /** 类型 - 单图展示 */
    public static final int TYPE_SINGLE_IMAGE = 2;

    /** 被包装的百度内容实例 */
    private final BaiduContentInfo delegate;

    /**
     * Every method reads this delegate, so it must be non-null.
     */
    public FeedItemWrapper(BaiduContentInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public List<String> getImageUrls() {
        return delegate.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return delegate.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return delegate.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return delegate.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return delegate.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    @Override
    public String getAuthor() {
        return delegate.getAuthor();
    }

    @Override
    public int getCommentCount() {
        return delegate.getCommentCount();
    }

    /**
     * Checks in order: video first, then multi-image when either image list has at least three
     * entries, then single image when either has exactly one, and otherwise multi-image. Example:
     * no small images and two images pass neither count check, so the result is TYPE_MULTI_IMAGE.
     */
    @Override
    public int getItemType() {
        // The Baidu data and its type must be non-null here, since equals is called on the type.
        final IBasicCPUData baiduData = delegate.getBasicCpuData();
        String adType = baiduData.getType();
        List<String> images = baiduData.getImageUrls();
        List<String> smallImages = baiduData.getSmallImageUrls();
        // The type is compared with two decoded constants; a match on the second counts as video
        // only when the video URL is non-empty.
        if (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || (adType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(baiduData.getVUrl()))) {
            return TYPE_VIDEO;
        } else if ((smallImages != null && smallImages.size() >= 3) || (images != null && images.size() >= 3)) {
            return TYPE_MULTI_IMAGE;
        } else if ((smallImages != null && smallImages.size() == 1) || (images != null && images.size() == 1)) {
            return TYPE_SINGLE_IMAGE;
        } else {
            return TYPE_MULTI_IMAGE;
        }
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }

    @Override
    public String getTitle() {
        return delegate.getTitle();
    }

    @Override
    public ContentType getType() {
        return delegate.getType();
    }

    @Override
    public String getUpdateTime() {
        return delegate.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return delegate.getVideoDuration();
    }

    /**
     * 获取被包装的百度内容
     */
    public BaiduContentInfo getDelegate() {
        return delegate;
    }

    /**
     * Decided from the delegate's info type, not from the layout that getItemType chooses.
     */
    @Override
    public boolean isVideo() {
        return InfoType.VIDEO == getInfoType();
    }

    @Override
    public String getDescription() {
        return delegate.getBrandName();
    }

    @Override
    public int getViewCount() {
        return delegate.getPlayCounts();
    }

    @Override
    public long getPublishTime() {
        // The delegate's score is what callers receive as the publish time.
        return delegate.getScore();
    }

    @Override
    public List<String> getSmallImageUrls() {
        return delegate.getSmallImageUrls();
    }

    @Override
    public String getCoverUrl() {
        return delegate.getThumbUrl();
    }

    @Override
    public String getSource() {
        return delegate.getImage();
    }

    @Override
    public String getId() {
        return delegate.getHotWord();
    }

    @Override
    public InfoType getInfoType() {
        return delegate.getInfoType();
    }

    /**
     * The click goes to the delegate first and is then recorded by SensorsDataAutoTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        delegate.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Impressions only reach the delegate; nothing is tracked here.
     */
    @Override
    public void onImpression(View view) {
        delegate.onImpression(view);
    }
}
