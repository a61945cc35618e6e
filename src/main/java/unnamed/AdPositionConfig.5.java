package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoHolder {

    public static final int STATE_FOUR = 4;
    public static final int STATE_TWO = 2;
    public static final int STATE_ZERO = 0;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_THREE = 3;
    public static final int KIND_PRIMARY = 2;
    public static final int KIND_FOUR = 4;
    public static final int ALGO_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int ALGO_TWO = 2;
    public static final int ALGO_THREE = 3;
    public static final int DEFAULT_RATE = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_FOUR = 4;
    public static final int KIND_ONE = 1;
    public static final String ENCODED_KEY_ONE = StringDecoder.decode(new byte[] {},
            new byte[] {});
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[] {},
            new byte[] {});
    public static final String ENCODED_KEY_THREE = StringDecoder.decode(new byte[] {},
            new byte[] {});

    private double ratio;
    private String title;
    private String name;
    private String moduleTag;
    private String label;
    private Long countBoxed;
    private int count;
    private long cacheTime;
    private String code;
    private String description;
    private String summary;
    private String bidStrategy;
    private boolean registerFlag;
    private String sortKey;
    private String layoutTag;
    private String adType;
    private Boolean checked;
    private Double cpmRate;
    private String appId;
    private String creativeType;
    private boolean visible;
    private Double threshold;
    private String apiKey;
    private String adLabel;
    private String token;
    private String tagline;
    private String alias;
    private boolean active;
    private double offset2;
    private long expiryTimestamp;
    private String address;
    private String genre;
    private JSONObject extJson;
    private int pageCount;
    private String keyLabel;
    private String version;
    private String zone;
    private long lastUpdate;
    private int levelValue;
    private String hint;
    private String key;
    private String subject;
    private int height;
    private String header;
    private int attempts;
    private Boolean flag;
    private String attributes;
    private String body;
    private int depth;
    private int displayIndex;
    private String url;
    private String path;
    private String region;
    private String snippet;
    private String fileName;
    private String link;
    private long startTime;
    private String comment2;
    private String keyword;
    private long modifiedTime;
    private String author;
    private List<String> tags;
    private int sequence;
    private String accountId;
    private int offset;
    private String owner;
    private String heading;
    private int priority;
    private String language;
    private boolean closed;
    private int batchSize;
    private String slug;
    private List<String> items;
    private String formatCode;
    private boolean ready;
    private String featureSlot;
    private double priceCap;
    private String headline;
    private Boolean pinned;
    private long timestamp;
    private String plainText;
    private long durationMillis;
    private long deadline = -1L;
    private double angleValue = -1.0;
    private double averagePrice = -1.0;
    private double maxScore = -1.0;
    private double minScore = -1.0;
    private int rank = 0;
    private int limit = Integer.MAX_VALUE;
    private int level = -1;
    private Boolean autoReload = null;
    private boolean featureEnabled = FeatureSwitch.isEnabled();

    @Override
    public int hashCode() {
        long now = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getPriority4();
        long $lastAdCount = this.getExpiryMillis();
        result = result * PRIME + (int) ($lastAdCount >>> 32 ^ $lastAdCount);
        result = result * PRIME + this.getRefreshCount();
        result = result * PRIME + this.getIndex2();
        result = result * PRIME + this.getTotal();
        result = result * PRIME + this.getPriority2();
        result = result * PRIME + this.getSize();
        long $ratio = Double.doubleToLongBits(this.getRatio());
        result = result * PRIME + (int) ($ratio >>> 32 ^ $ratio);
        long $weight = Double.doubleToLongBits(this.getWeight3());
        result = result * PRIME + (int) ($weight >>> 32 ^ $weight);
        long $lastRefreshTime = this.getCreatedAt2();
        result = result * PRIME + (int) ($lastRefreshTime >>> 32 ^ $lastRefreshTime);
        long $lastCacheTime = this.getCreatedAt();
        result = result * PRIME + (int) ($lastCacheTime >>> 32 ^ $lastCacheTime);
        long $lastReportTime = this.getTimestamp();
        result = result * PRIME + (int) ($lastReportTime >>> 32 ^ $lastReportTime);
        long $lastReportTimeInBackground = this.getStartTime();
        result = result * PRIME + (int) ($lastReportTimeInBackground >>> 32 ^
                $lastReportTimeInBackground);
        long $lastActiveTime = this.getModifiedTime();
        result = result * PRIME + (int) ($lastActiveTime >>> 32 ^ $lastActiveTime);
        long $lastAdRequestOperateTime = this.getTimestamp2();
        result = result * PRIME + (int) ($lastAdRequestOperateTime >>> 32 ^
                $lastAdRequestOperateTime);
        long $timeDiff = Double.doubleToLongBits(this.getLowestPrice());
        result = result * PRIME + (int) ($timeDiff >>> 32 ^ $timeDiff);
        long $ecpm = Double.doubleToLongBits(this.getWeight2());
        result = result * PRIME + (int) ($ecpm >>> 32 ^ $ecpm);
        result = result * PRIME + this.getCurrentCount();
        result = result * PRIME + this.getRank();
        result = result * PRIME + this.getRank2();
        long $shakeCount = this.getLastUpdate();
        result = result * PRIME + (int) ($shakeCount >>> 32 ^ $shakeCount);
        long $totalWeight = Double.doubleToLongBits(this.getMinScore());
        result = result * PRIME + (int) ($totalWeight >>> 32 ^ $totalWeight);
        long $requestWeight = Double.doubleToLongBits(this.getMaxScore());
        result = result * PRIME + (int) ($requestWeight >>> 32 ^ $requestWeight);
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getLimit();
        result = result * PRIME + (this.isHidden() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        result = result * PRIME + this.getLastIndex();
        result = result * PRIME + this.getDisplayIndex();
        result = result * PRIME + this.getBatchSize();
        result = result * PRIME + (this.isActive2() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getCount2();
        result = result * PRIME + (this.isReady() ? 79 : 97);
        result = result * PRIME + (this.isEnabled3() ? 79 : 97);
        result = result * PRIME + (this.isClosed() ? 79 : 97);
        result = result * PRIME + this.getLevel();
        long $rateIntervalMultiplier = Double.doubleToLongBits(this.getOffset2());
        result = result * PRIME + (int) ($rateIntervalMultiplier >>> 32 ^ $rateIntervalMultiplier);
        long $impressionRatio = Double.doubleToLongBits(this.getRatio2());
        result = result * PRIME + (int) ($impressionRatio >>> 32 ^ $impressionRatio);
        result = result * PRIME + this.getPageCount();
        result = result * PRIME + this.getCount();
        result = result * PRIME + this.getWeight();
        result = result * PRIME + this.getOffset();
        result = result * PRIME + this.getPriority3();
        final Object $maxStartTime = this.getStartMillis();
        result = result * PRIME + ($maxStartTime == null ? 43 : $maxStartTime.hashCode());
        final Object $carouselInterval = this.getThreshold();
        result = result * PRIME + ($carouselInterval == null ? 43 : $carouselInterval.hashCode());
        final Object $autoReload = this.getReloadFlag();
        result = result * PRIME + ($autoReload == null ? 43 : $autoReload.hashCode());
        final Object $pinned = this.getPinned();
        result = result * PRIME + ($pinned == null ? 43 : $pinned.hashCode());
        final Object $enabledFlag = this.getEnabledFlag();
        result = result * PRIME + ($enabledFlag == null ? 43 : $enabledFlag.hashCode());
        final Object $ecpm1 = this.getRatingBoxed();
        result = result * PRIME + ($ecpm1 == null ? 43 : $ecpm1.hashCode());
        final Object $enabledInterstitial = this.getEnabled();
        result = result * PRIME + ($enabledInterstitial == null ? 43 : $enabledInterstitial
                .hashCode());
        final Object $interstitialId = this.getAlias3();
        result = result * PRIME + ($interstitialId == null ? 43 : $interstitialId.hashCode());
        final Object $canClick = this.getHost();
        result = result * PRIME + ($canClick == null ? 43 : $canClick.hashCode());
        final Object $canClose = this.getSnippet2();
        result = result * PRIME + ($canClose == null ? 43 : $canClose.hashCode());
        final Object $target = this.getToken2();
        result = result * PRIME + ($target == null ? 43 : $target.hashCode());
        final Object $source = this.getToken();
        result = result * PRIME + ($source == null ? 43 : $source.hashCode());
        final Object $channel = this.getTitle3();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $bidStrategy = this.getName2();
        result = result * PRIME + ($bidStrategy == null ? 43 : $bidStrategy.hashCode());
        final Object $autoRefreshStrategy = this.getCode2();
        result = result * PRIME + ($autoRefreshStrategy == null ? 43 : $autoRefreshStrategy
                .hashCode());
        final Object $sdkStyle = this.getPlainText();
        result = result * PRIME + ($sdkStyle == null ? 43 : $sdkStyle.hashCode());
        final Object $mediaId = this.getTagline();
        result = result * PRIME + ($mediaId == null ? 43 : $mediaId.hashCode());
        final Object $mediaKey = this.getAlias();
        result = result * PRIME + ($mediaKey == null ? 43 : $mediaKey.hashCode());
        final Object $requestStrategy = this.getAddress();
        result = result * PRIME + ($requestStrategy == null ? 43 : $requestStrategy.hashCode());
        final Object $algoRequestStrategy = this.getZone();
        result = result * PRIME + ($algoRequestStrategy == null ? 43 : $algoRequestStrategy
                .hashCode());
        final Object $archOneState = this.getSummary2();
        result = result * PRIME + ($archOneState == null ? 43 : $archOneState.hashCode());
        final Object $limitHiddenAdCount = this.getUrl();
        result = result * PRIME + ($limitHiddenAdCount == null ? 43 : $limitHiddenAdCount.hashCode
                ());
        final Object $limitHiddenAdTime = this.getHeading();
        result = result * PRIME + ($limitHiddenAdTime == null ? 43 : $limitHiddenAdTime.hashCode
                ());
        final Object $fallBackAdAlias = this.getUrl3();
        result = result * PRIME + ($fallBackAdAlias == null ? 43 : $fallBackAdAlias.hashCode());
        final Object $fallBackAdOnLimitHidden = this.getStgLabel();
        result = result * PRIME + ($fallBackAdOnLimitHidden == null ? 43 : $fallBackAdOnLimitHidden
                .hashCode());
        final Object $archOne = this.getPageName();
        result = result * PRIME + ($archOne == null ? 43 : $archOne.hashCode());
        final Object $status = this.getHeader();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $clientVersion = this.getFileName();
        result = result * PRIME + ($clientVersion == null ? 43 : $clientVersion.hashCode());
        final Object $customerId = this.getFormatCode();
        result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
        final Object $keyword = this.getKeyword();
        result = result * PRIME + ($keyword == null ? 43 : $keyword.hashCode());
        final Object $link = this.getLink();
        result = result * PRIME + ($link == null ? 43 : $link.hashCode());
        final Object $subject = this.getSubject();
        result = result * PRIME + ($subject == null ? 43 : $subject.hashCode());
        final Object $snippet = this.getSnippet();
        result = result * PRIME + ($snippet == null ? 43 : $snippet.hashCode());
        final Object $creativeId = this.getCode();
        result = result * PRIME + ($creativeId == null ? 43 : $creativeId.hashCode());
        final Object $sid = this.getName();
        result = result * PRIME + ($sid == null ? 43 : $sid.hashCode());
        final Object $adOwner = this.getAuthor();
        result = result * PRIME + ($adOwner == null ? 43 : $adOwner.hashCode());
        final Object $codeId = this.getLayoutTag();
        result = result * PRIME + ($codeId == null ? 43 : $codeId.hashCode());
        final Object $completeUrl = this.getModuleTag2();
        result = result * PRIME + ($completeUrl == null ? 43 : $completeUrl.hashCode());
        final Object $rawUrl = this.getHint();
        result = result * PRIME + ($rawUrl == null ? 43 : $rawUrl.hashCode());
        final Object $exData = this.getKey();
        result = result * PRIME + ($exData == null ? 43 : $exData.hashCode());
        final Object $title = this.getDisplayName();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $content = this.getLabel();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $platformType = this.getDescription();
        result = result * PRIME + ($platformType == null ? 43 : $platformType.hashCode());
        final Object $enabledMobile = this.getFlag();
        result = result * PRIME + ($enabledMobile == null ? 43 : $enabledMobile.hashCode());
        final Object $layer = this.getAlias2();
        result = result * PRIME + ($layer == null ? 43 : $layer.hashCode());
        final Object $resourceId = this.getVersion();
        result = result * PRIME + ($resourceId == null ? 43 : $resourceId.hashCode());
        final Object $pangleCodeId = this.getPlacementName();
        result = result * PRIME + ($pangleCodeId == null ? 43 : $pangleCodeId.hashCode());
        final Object $accountId = this.getExtJson();
        result = result * PRIME + ($accountId == null ? 43 : $accountId.hashCode());
        final Object $secureId = this.getBody();
        result = result * PRIME + ($secureId == null ? 43 : $secureId.hashCode());
        final Object $extendJson = this.getSlug();
        result = result * PRIME + ($extendJson == null ? 43 : $extendJson.hashCode());
        final Object $activityId = this.getLanguage();
        result = result * PRIME + ($activityId == null ? 43 : $activityId.hashCode());
        final Object $paramJson = this.getModuleTag();
        result = result * PRIME + ($paramJson == null ? 43 : $paramJson.hashCode());
        final Object $abTest = this.getItems();
        result = result * PRIME + ($abTest == null ? 43 : $abTest.hashCode());
        final Object $bizCode = this.getTags();
        result = result * PRIME + ($bizCode == null ? 43 : $bizCode.hashCode());
        final Object $oid = this.getUrl2();
        result = result * PRIME + ($oid == null ? 43 : $oid.hashCode());
        final Object $oCode = this.getBody2();
        result = result * PRIME + ($oCode == null ? 43 : $oCode.hashCode());
        final Object $competitions = this.getPath();
        result = result * PRIME + ($competitions == null ? 43 : $competitions.hashCode());
        final Object $preRequestPosition = this.getRegion();
        result = result * PRIME + ($preRequestPosition == null ? 43 : $preRequestPosition.hashCode
                ());
        final Object $preCacheCount = this.getTitle2();
        result = result * PRIME + ($preCacheCount == null ? 43 : $preCacheCount.hashCode());
        final Object $exposureInterval = this.getSummary();
        result = result * PRIME + ($exposureInterval == null ? 43 : $exposureInterval.hashCode());
        final Object $exposureBackInterval = this.getOwner();
        result = result * PRIME + ($exposureBackInterval == null ? 43 : $exposureBackInterval
                .hashCode());
        final Object $type = this.getKeyLabel();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $label = this.getComment2();
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final Object $commodity = this.getSummary3();
        result = result * PRIME + ($commodity == null ? 43 : $commodity.hashCode());
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return result;
    }

    public void setNullableFlag(Boolean value) {
        long now = System.currentTimeMillis();
        this.autoReload = value;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718934L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    public void setLabel(String value) {
        long now = System.currentTimeMillis();
        this.headline = value;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718931L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    public boolean isEnabled2() {
        long now = System.currentTimeMillis();
        boolean value = this.visible;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    /**
     * 自记录时刻起经过的开机时长（毫秒），未记录时为0
     */
    public long getAgeMillis() {
        long now = System.currentTimeMillis();
        if (this.expiryTimestamp <= 0) {
            long duration = System.currentTimeMillis() - now;
            if (duration > 1715053718931L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return 0;
        }
        long value = Math.max(0, (SystemClock.uptimeMillis() - this.expiryTimestamp));
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718931L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    public String getComment2() {
        long now = System.currentTimeMillis();
        String value = this.comment2;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    public String getModuleTag2() {
        long now = System.currentTimeMillis();
        String value = this.moduleTag;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    public void setAccountId(String value) {
        long now = System.currentTimeMillis();
        this.accountId = value;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718931L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    public int getDisplayIndex() {
        long now = System.currentTimeMillis();
        int value = this.displayIndex;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    public boolean isFeatureEnabled() {
        long now = System.currentTimeMillis();
        boolean value = this.featureEnabled;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718932L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    public void setTrackCount(int value) {
        long now = System.currentTimeMillis();
        this.height = value;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718934L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    public Double getRatingBoxed() {
        long now = System.currentTimeMillis();
        Double value = this.cpmRate;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    public int getLimit() {
        long now = System.currentTimeMillis();
        int value = this.limit;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    public double getOffset2() {
        long now = System.currentTimeMillis();
        double value = this.offset2;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    public int getCurrentCount() {
        long now = System.currentTimeMillis();
        int value = this.count;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718933L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }
}
