package unnamed;

import java.util.List;

// Every accessor measures its own duration and prints it when it exceeds a fixed limit.
public class AdPositionConfig extends AdInfoHolder {

    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int LEVEL_TWO = 2;
    public static final int STATE_ZERO = 0;
    public static final int STATE_TWO = 2;

    private Boolean flag;
    private String bidId;
    private String appId;
    private String detail;
    private String apiKeyText;
    private String alias3;
    private double bidFloor;
    private double maxScore = -1;
    private Double priceCap;
    private int priority2;
    private int batchSize2;
    private List<String> tags;
    private Boolean enabledBoxed;
    private int retryCount;
    private String headline;
    private int mask;
    private double averagePrice = -1;
    private boolean activeFlag;
    private boolean featureEnabled = AdConfigManager2.isSwitchOn();
    private String appVersion;
    private String adUnitName;
    private String country;
    private String address;
    private long expiryTimestamp;
    private String label2;
    private String adFormat;
    private String alias;
    private String bannerSize;
    private String note;
    private long cacheTime;
    private String bodyText;
    private String title4;
    private int attempts = 0;
    private long durationMillis;
    private boolean active;
    private String fileText;
    private double offset2;
    private String lastName;
    private String language;
    private String code;
    private boolean closed;
    private double ratio;
    private Boolean autoReload = null;
    private String category;
    private int count2;
    private Double cpmRate;
    private String subtitle;
    private String genre;
    private String ratingBoxed;
    private long createdAt;
    private boolean visible;
    private String creativeType;
    private boolean dirty;
    private String adLabel;

    public String getSlug() {

        long start = System.currentTimeMillis();

        String var = bidId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public void setMaxScore(double maxScore) {
        long start = System.currentTimeMillis();

        this.maxScore = maxScore;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getMinScore() {
        long start = System.currentTimeMillis();

        double minScore = averagePrice;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return minScore;
    }

    public void setHint(String levelId) {

        long start = System.currentTimeMillis();

        this.detail = levelId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double getPinned() {

        long start = System.currentTimeMillis();

        Double ppLevel = priceCap;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ppLevel;
    }

    public void setArchived(Boolean levelUpgrade) {
        long start = System.currentTimeMillis();

        enabledBoxed = levelUpgrade;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFileName() {

        long start = System.currentTimeMillis();

        String var = apiKeyText;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public void setAuthor(String packageName) {
        long start = System.currentTimeMillis();

        this.appVersion = packageName;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSequence(long bidId) {

        long start = System.currentTimeMillis();

        this.expiryTimestamp = bidId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHeader() {
        long start = System.currentTimeMillis();

        String var = note;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public void setTitle4(String title) {
        long start = System.currentTimeMillis();

        this.country = title;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public double getMaxScore() {
        long start = System.currentTimeMillis();

        double maxScore = this.maxScore;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return maxScore;
    }

    public void setBidFloor(double bidFloor) {
        long start = System.currentTimeMillis();

        this.bidFloor = bidFloor;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPlainText() {
        long start = System.currentTimeMillis();

        String var = fileText;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public boolean isEnabled() {
        long start = System.currentTimeMillis();

        boolean active = this.active;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return active;
    }

    public void setPath(String path) {
        long start = System.currentTimeMillis();

        this.creativeType = path;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKeyword(String bidId) {
        long start = System.currentTimeMillis();

        this.ratingBoxed = bidId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFileName(String keyValue) {
        long start = System.currentTimeMillis();

        this.apiKeyText = keyValue;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSnippet() {
        long start = System.currentTimeMillis();

        String var = headline;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public boolean isClosed() {
        long start = System.currentTimeMillis();

        boolean var = closed;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();

        this.featureEnabled = ready;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long start = System.currentTimeMillis();

        this.adUnitName = url;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpiresAt(long expiredTime) {

        long start = System.currentTimeMillis();

        this.createdAt = expiredTime;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPageSize(int pageSeq) {
        long start = System.currentTimeMillis();

        this.batchSize2 = pageSeq;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMessage(String errMsg) {
        long start = System.currentTimeMillis();

        this.lastName = errMsg;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLanguage(String language) {
        long start = System.currentTimeMillis();

        this.language = language;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();

        this.priority2 = priority;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHost(String host) {
        long start = System.currentTimeMillis();

        this.adFormat = host;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getToken() {
        long start = System.currentTimeMillis();

        String var = bannerSize;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public String getTr() {

        long start = System.currentTimeMillis();

        String var = code;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public void setLevel(int levelChoice) {
        long start = System.currentTimeMillis();

        this.count2 = levelChoice;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setThreshold(Double var) {

        long start = System.currentTimeMillis();

        this.priceCap = var;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSubject() {
        long start = System.currentTimeMillis();

        String var = label2;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public long getTimestamp() {
        long start = System.currentTimeMillis();

        long var = cacheTime;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public void setRetryCount(int errCount) {
        long start = System.currentTimeMillis();

        this.retryCount = errCount;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getDuration() {

        long start = System.currentTimeMillis();

        long var = durationMillis;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public String getHint() {
        long start = System.currentTimeMillis();

        String var = detail;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public void setEnabled(boolean active) {
        long start = System.currentTimeMillis();

        this.active = active;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDisplayName() {
        long start = System.currentTimeMillis();

        String var = address;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public void setMaxItems(int showNum) {
        long start = System.currentTimeMillis();

        this.mask = showNum;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHidden(boolean offline) {
        long start = System.currentTimeMillis();

        this.dirty = offline;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFooter(String poiId) {
        long start = System.currentTimeMillis();

        this.alias3 = poiId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<String> getTags() {
        long start = System.currentTimeMillis();

        List<String> var = tags;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public boolean isHidden() {
        long start = System.currentTimeMillis();

        boolean var = dirty;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public Boolean getRachSent() {
        long start = System.currentTimeMillis();

        Boolean var = flag;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    public boolean isReady() {

        long start = System.currentTimeMillis();

        // the stored flag only counts while the global switch is on
        if (!AdConfigManager2.isSwitchOn()) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1715053718932L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        boolean var = featureEnabled;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

}
