package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoHolder {
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_TWO = 2;
    public static final int ALGO_TWO = 2;
    public static final int KIND_FOUR = 4;
    public static final int KIND_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int SOURCE_TWO = 2;
    public static final int ALGO_THREE = 3;
    public static final int STATE_ZERO = 0;
    public static final int ALGO_ONE = 1;
    public static final int STATE_FOUR = 4;
    public static final int ALGO_FOUR = 4;
    public static final int SOURCE_ONE = 1;
    public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_EIGHT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_NINE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ELEVEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_TWELVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_THIRTEEN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_FOURTEEN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_FIFTEEN = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double threshold;
    private String caption;
    private String subtitle;
    private String remark;
    private String headline;
    private Long countBoxed;
    private int rank;
    private long createdAt;
    private String description;
    private String layoutTag;
    private String accountId;
    private String genre;
    private double ratio;
    private boolean dirty;
    private String appVersion;
    private String address;
    private String bannerSize;
    private Boolean checked;
    private Double priceCap;
    private String aliasText;
    private String comment;
    private boolean paused;
    private Double floorPrice;
    private int priority;
    private String note;
    private String category;
    private String detail;
    private String code;
    private String owner;
    private boolean visible;
    private int depth;
    private double bidFloor;
    private long startUptimeMillis;
    private String headerText;
    private String bodyText;
    private JSONObject extraJson;
    private int sortValue;
    private String adFormat;
    private String adName;
    private String adUnitName;
    private long duration;
    private int batchSize;
    private String deviceId;
    private String label;
    private boolean configFromCache;
    private String title;
    private String pathValue;
    private String bidId;
    private String retryKey;
    private int displayIndex;
    private int columnIndex;
    private String moduleTag;
    private int count;
    private int height;
    private Boolean status;
    private String adLabel;
    private String countryCode;
    private int refreshCount;
    private int limit;
    private String language;
    private String descriptionText;
    private String idText;
    private String adMediaType;
    private String tag;
    private String priceRange;
    private long deadline;
    private String groupName;
    private String stgName;
    private long cacheTime;
    private String versionName;
    private List<String> tags;
    private String alias;
    private int depthCount;
    private String body;
    private String summary;
    private int orderIndex;
    private String fileName;
    private String extraInfo;
    private int showCounter;
    private String adTypeName;
    private String platformName;
    private boolean usePresetCache;
    private int levelValue;
    private boolean closed;
    @Deprecated
    private String legacyLabel;
    private String secondaryTitle;
    private int autoStrategyType;
    private List<String> items;
    private String message;
    private int versionCode;
    private boolean finished;
    private String source;
    private double score;
    private String detailText;
    private Boolean selected;
    private long timestamp;
    private String requestId;
    private long expiryTimestamp;
    private long markTime = -1L;
    private double price = -1.0;
    private double averagePrice = -1.0;
    private double cpmRate = -1.0;
    private double ecpmScore = -1.0;
    private int retryCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int position = -1;
    private int slotIndex = -1;
    private Boolean enabled = null;
    private boolean featureEnabled = FeatureSwitch.isEnabled();

    // Builds a config from the position bean delivered by the server.
    public static AdPositionConfig fromBean(PositionConfigBean config) {
        long marker = System.currentTimeMillis();
        AdPositionConfig ins = new AdPositionConfig();
        ins.setCpAdPosId(config.getCpAdPosId());
        ins.setVAdPosId(config.getVAdPosId());
        ins.setVadPosName(config.getVadPosName());
        ins.setAdPosName(config.getAdPosName());
        ins.setAdPositionType(config.getAdPositionType());
        ins.setAdPositionTypeName(config.getAdPositionTypeName());
        ins.setStgId(config.getStgId());
        ins.setLanguage(config.getStgName());
        ins.setToken(config.getCrowdId());
        ins.setDescription2(config.getModuleId());
        ins.setPath(config.getModuleName());
        ins.setPriority2(config.getEcpmLimit());
        ins.setAttempts(config.getShowLimit());
        ins.setActive(config.isConfigFromCache());
        ins.setLocked(config.isUsePresetCache());
        ins.setTitle3(config.getUseLocalStgReason());
        ins.setEnabled2(config.isAlgStrategy());
        ins.serializeAttributes(config.getPredictEcpmMap());
        ins.setCategory(config.getPredictId());
        ins.setSequence(config.getAutoStrategyType());
        ins.setOffset(config.getAutoStrategyType());
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ins;
    }

    public int getLevelValue() {
        long marker = System.currentTimeMillis();
        int levelValue = this.levelValue;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return levelValue;
    }

    public String getTag() {
        long marker = System.currentTimeMillis();
        String tag = this.tag;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public void setSortValue(int sortValue) {
        long marker = System.currentTimeMillis();
        this.sortValue = sortValue;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getPrice() {
        long marker = System.currentTimeMillis();
        double d = price;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public String getNote() {
        long marker = System.currentTimeMillis();
        String s = note;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setSelected(Boolean selected) {
        long marker = System.currentTimeMillis();
        this.selected = selected;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSource(String source) {
        long marker = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long marker = System.currentTimeMillis();
        String s = description;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setTag(String tag) {
        long marker = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLimit(int limit) {
        long marker = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long marker = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyType;
    }

    public int getRefreshCount() {
        long marker = System.currentTimeMillis();
        int refreshCount = this.refreshCount;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshCount;
    }

    public int getDisplayIndex() {
        long marker = System.currentTimeMillis();
        int displayIndex = this.displayIndex;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return displayIndex;
    }

    public void setLabel(String label) {
        long marker = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718932L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getStatus() {
        long marker = System.currentTimeMillis();
        Boolean status = this.status;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    public JSONObject getExtraJson() {
        long marker = System.currentTimeMillis();
        JSONObject object = extraJson;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    // Milliseconds since the start mark, or 0 when no start was recorded.
    public long getElapsedSinceStart() {
        long marker = System.currentTimeMillis();
        if (startUptimeMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - marker;
            if (elapsed > 1715053718931L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptimeMillis);
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setMarkTime(long markTime) {
        long marker = System.currentTimeMillis();
        this.markTime = markTime;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPosition() {
        long marker = System.currentTimeMillis();
        int position = this.position;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return position;
    }

    public void setCategory(String s) {
        long marker = System.currentTimeMillis();
        category = s;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRequestId(String requestId) {
        long marker = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Milliseconds since the start mark, or 0 when no start was recorded.
    public long getElapsedMillis() {
        long marker = System.currentTimeMillis();
        if (startUptimeMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - marker;
            if (elapsed > 1715053718931L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptimeMillis);
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setExtraInfo(String extraInfo) {
        long marker = System.currentTimeMillis();
        this.extraInfo = extraInfo;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718932L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getSelected() {
        long marker = System.currentTimeMillis();
        Boolean selected = this.selected;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    public void setComment(String s) {
        long marker = System.currentTimeMillis();
        comment = s;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long marker = System.currentTimeMillis();
        String title = this.title;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718932L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setRemark(String s) {
        long marker = System.currentTimeMillis();
        remark = s;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriceCap(Double d) {
        long marker = System.currentTimeMillis();
        priceCap = d;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdLabel() {
        long marker = System.currentTimeMillis();
        String adLabel = this.adLabel;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718932L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLabel;
    }

    public String getModuleTag() {
        long marker = System.currentTimeMillis();
        String moduleTag = this.moduleTag;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return moduleTag;
    }
}
