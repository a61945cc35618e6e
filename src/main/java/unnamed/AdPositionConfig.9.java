package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoHolder {
    public static final int MODE_QUAD = 4;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_NONE = 0;
    public static final int POSITION_BOTTOM = 2;
    public static final int MODE_TRIPLE = 3;
    public static final int STYLE_MEDIUM = 2;
    public static final int STYLE_FULL = 4;
    public static final int MODE_SINGLE = 1;
    public static final int POSITION_UNSET = -1;
    public static final int LAYOUT_VERTICAL = 2;
    public static final int STYLE_LARGE = 3;
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_SMALL = 1;
    public static final int LAYOUT_GRID = 4;
    public static final int POSITION_TOP = 1;
    public static final String KEY_CONFIG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_OPTIONS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double price;
    private String avatarConfig;
    private String description;
    private String parentCode;
    private String sessionId;
    private Long configId;
    private int pageId;
    private long requestTime;
    private String requestId;
    private String text;
    private String templateId;
    private String landingUrl;
    private boolean cacheEnabled;
    private String adFormatCode;
    private String refuseColor;
    private String buttonText;
    private Boolean adDiff;
    private String creativeType;
    private String platform;
    private boolean preloadSupported;
    private Double bidPrice;
    private String headline;
    private String permissionUrl;
    private String channel;
    private String deviceId;
    private String packageName;
    private boolean mute;
    private long showTime;
    private String brandName;
    private String unitId;
    private JSONObject extJson;
    private int countdown;
    private String sceneName;
    private String groupId;
    private long filterDuration;
    private int interactionType;
    private String imageUrl;
    private String functionDesc;
    private String logoUrl;
    private int adCount;
    private int downloadAuth;
    private String templateName;
    private int orientation;
    private int gravity;
    private Boolean fullScreen;
    private String videoUrl;
    private String appName;
    private int father;
    private int positionType;
    private String iconUrl;
    private String privacyUrl;
    private String adFormat;
    private String developerName;
    private String copyType;
    private String shareBgRule;
    private long loadTime;
    private String subtitle;
    private long cacheTime;
    private String traceId;
    private List<String> impressionUrls;
    private int width;
    private String alias;
    private String pageName;
    private int height;
    private String title;
    private String positionId;
    private int priorityValue;
    private String positionName;
    private boolean visible;
    private int retryTimes;
    private boolean autoRefresh;
    @Deprecated
    private String legacyCode;
    private String appVersion;
    private List<String> clickUrls;
    private String dealId;
    private boolean shareEnabled;
    private String tagId;
    private double floorPrice;
    private String appId;
    private Boolean bidding;
    private long fileSize;
    private String source;
    private long intervalTime;
    private long expireTime = -1L;
    private double maxPrice = -1.0;
    private double minPrice = -1.0;
    private double ecpm = -1.0;
    private double lowestPrice = -1.0;
    private int showCount = 0;
    private int slotIndex = -1;
    private boolean defaultEnabled = AdSettings.isEnabledByDefault();

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPositionId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPositionType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPositionName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdFormat())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdCategory())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdStyle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFloorPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRenderType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPlatform())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getConfigId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isVisible())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSource())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAppId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isPreloadSupported())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getUnitId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getWidth())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTitle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSubtitle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getShowLimit())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getIconUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getClickLimit())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getEcpm())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBidding())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriority())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getWeight())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTemplateId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCreativeType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLoadTimeout())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getShowInterval())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRetryCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtJson())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isCacheEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLegacyCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isAutoRefresh())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAlias())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExpireTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHeight())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHeadline())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getButtonText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getImageUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCacheTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getVideoUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLoadTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getShowCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLandingUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCloseDelay())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSkipDelay())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getImpressionUrls())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getClickUrls())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPackageName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMaxShowTimes())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPlatformName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtraInfo())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCacheCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getGravity())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRequestCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdDiff())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCopyType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFilterDuration())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLowestPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdFormatCode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRefuseColor())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getShareBgRule())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAvatarConfig())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isDefaultEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRequestId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRequestTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPageName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSceneName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getShowTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSlotIndex())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPageId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getParentCode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTemplateName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBidPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isShareEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDownloadAuth())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriorityValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getText())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDeviceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMinPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getIntervalTime())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isMute())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAppName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAppVersion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDeveloperName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPrivacyUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFileSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPermissionUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFunctionDesc())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBrandName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLogoUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getInteractionType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDealId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFather())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFullScreen())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getOrientation())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCountdown())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTagId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSessionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTraceId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getGroupId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getRetryTimes())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMaxPrice())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        // 耗时检查
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
