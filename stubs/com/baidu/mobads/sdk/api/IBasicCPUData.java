// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import java.util.ArrayList;
import java.util.List;

/** One news or video item of the content feed, as the caller or a test hands it to NativeCPUManager. */
public class IBasicCPUData {
    public String type = "news";
    public String title;
    public String author;
    public String thumbUrl;
    public String image;
    public String vUrl;
    public String label;
    public String hotWord;
    public String brandName;
    public String updateTime;
    public String appPackageName;
    public String appPublisher;
    public String appVersion;
    public String appPermissionUrl;
    public String appPrivacyUrl;
    public int duration;
    public int playCounts;
    public int commentCounts;
    public int score;
    public boolean needDownloadApp;
    public final List<String> imageUrls = new ArrayList<>();
    public final List<String> smallImageUrls = new ArrayList<>();

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getImage() {
        return image;
    }

    public String getVUrl() {
        return vUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getHotWord() {
        return hotWord;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppPublisher() {
        return appPublisher;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppPermissionUrl() {
        return appPermissionUrl;
    }

    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }

    public int getDuration() {
        return duration;
    }

    public int getPlayCounts() {
        return playCounts;
    }

    public int getCommentCounts() {
        return commentCounts;
    }

    public int getScore() {
        return score;
    }

    public boolean isNeedDownloadApp() {
        return needDownloadApp;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getSmallImageUrls() {
        return smallImageUrls;
    }
}
