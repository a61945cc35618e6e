package unnamed;

import android.view.View;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;
import java.util.List;

public interface ContentInfo2 {
    /**
     * Optional getters default to null for text and lists and to 0 or false for numbers and flags;
     * implementers override only what their source supplies, and callers must treat those defaults
     * as absent.
     */
    default List<String> getImageUrls() {
        return null;
    }

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getLabel();

    String getTitle();

    ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    default boolean isNeedDownloadApp() {
        return false;
    }

    default String getBrandName() {
        return null;
    }

    default int getPlayCounts() {
        return 0;
    }

    default long getScore() {
        return 0;
    }

    default List<String> getSmallImageUrls() {
        return null;
    }

    default String getThumbUrl() {
        return null;
    }

    default String getImage() {
        return null;
    }

    default String getHotWord() {
        return null;
    }

    InfoType getInfoType();

    void onClick(View view);

    void onImpression(View view);

    default boolean isVideo() {
        return false;
    }

    default String getDescription() {
        return null;
    }

    default int getViewCount() {
        return 0;
    }

    default long getPublishTime() {
        return 0;
    }

    default String getCoverUrl() {
        return null;
    }

    default String getSource() {
        return null;
    }

    default String getId() {
        return null;
    }

    default List<String> getTags() {
        return null;
    }

    default boolean isSponsored() {
        return false;
    }

    default int getLikeCount() {
        return 0;
    }

    default List<String> getImages() {
        return null;
    }

    default String getContent() {
        return null;
    }

    default long getTimestamp() {
        return 0;
    }
}
