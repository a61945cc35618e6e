/*
 * Holds one ad position's settings and runtime bookkeeping as a large set of private fields behind
 * getters and setters, on top of AdInfoHolder. fromBean fills a new instance from a
 * PositionConfigBean by passing each bean value through a setter. The field a setter writes is
 * often read back by a getter with a different name, so trace each value from setter to field to
 * getter rather than by name. A few derived getters turn stored uptime or time values into
 * non-negative durations, clamped at zero, and return 0 when the base value is unset. equals,
 * hashCode and toString walk long fixed lists of getters, and isReady also reads a process-wide
 * switch. Most methods before the plain accessors near the end wrap their work in two wall-clock
 * reads and print the difference with a decoded suffix only when it exceeds a fixed constant.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;
import java.util.Map;

/**
 * Holds only per-instance fields with no locking, and every setter assigns its field directly, so
 * the last call on a field wins. equals and hashCode start from AdInfoHolder's versions and then
 * add this class's own getters, so a change to the superclass's fields also changes the result of
 * both methods here.
 */
public class AdPositionConfig extends AdInfoHolder {
    /**
     * Int codes grouped by prefix (LEVEL, KIND, STATE, ALGO, SOURCE). Within one prefix the values
     * are distinct, but different prefixes reuse the same numbers, so a bare int does not show
     * which group it came from.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_ZERO = 0;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_ONE = 1;
    /**
     * The STATE codes run 0 to 4 like the LEVEL and KIND codes, so a switch over a raw int cannot
     * tell a state from a level.
     */
    public static final int STATE_THREE = 3;
    public static final int STATE_TWO = 2;
    public static final int ALGO_TWO = 2;
    public static final int KIND_FOUR = 4;
    public static final int KIND_ZERO = 0;
    public static final int STATE_ONE = 1;
    /**
     * -1 is also the unset default of several fields below, such as deadline, timestamp, markTime,
     * position and slotIndex. A stored value compared with NO_VALUE therefore reads as unset.
     */
    public static final int NO_VALUE = -1;
    public static final int SOURCE_TWO = 2;
    public static final int ALGO_THREE = 3;
    public static final int STATE_ZERO = 0;
    public static final int ALGO_ONE = 1;
    public static final int STATE_FOUR = 4;
    public static final int ALGO_FOUR = 4;
    public static final int SOURCE_ONE = 1;
    /**
     * Each KEY_ constant is produced once, during class initialization, by StringDecoder.decode on
     * a pair of byte arrays. Later reads return that same String without decoding again.
     */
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
	/**
	 * Unset marker is -1. setThreshold(double) writes this field; setThreshold(Double) writes
	 * priceCap instead. getThreshold returns it as a primitive, and equals and hashCode box it
	 * into a Double that is never null.
	 */
	private double threshold = -1;
    private String caption;
    private String subtitle;
    private String remark;
    private String headline;
    private Long countBoxed;
    /**
     * Returned by getCount2, which equals and hashCode both call; 0 until assigned.
     */
    private int rank = 0;
    /**
     * Written by setExpiresAt and read by both getCreatedAt and getCreatedAt2. getRemaining2 also
     * uses it as the start value and treats 0 or less as unset.
     */
    private long createdAt;
    private String description;
    private String layoutTag;
    private String accountId;
    private String genre;

    /**
     * getRatioOrDefault treats exactly 0, this default, as "no ratio" and falls back to
     * getWeight3. A real ratio of 0 cannot be told apart from an unset one.
     */
    private double ratio = 0d;
    /**
     * Shared by setHidden and setEnabled3, which both overwrite it, and read by isHidden; the
     * later of the two setter calls decides the value.
     */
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
    /**
     * Start mark on the SystemClock.uptimeMillis scale for getElapsedSinceStart and
     * getElapsedMillis. Both methods treat 0 or less, including this default of 0, as "no start
     * recorded".
     */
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
	/**
	 * Starts at Integer.MAX_VALUE. setLimit and setPriority2 both overwrite it, and fromBean fills
	 * it from the bean's ecpm limit through setPriority2. getLimit returns it, and hashCode folds
	 * it in.
	 */
	private int limit = Integer.MAX_VALUE;
    private String language;
    private String descriptionText;
    private String idText;
    private String adMediaType;
    private String tag;
    private String priceRange;
    /**
     * -1 by default. getExpiryMillis returns it unchanged, and equals and hashCode compare it
     * through that getter.
     */
    private long deadline = -1L;
    private String groupName;
    private String stgName;
    /**
     * Written by setOffset(long) and read by both getTimestamp and getCacheTime. It is also the
     * end value in getRemainingDuration.
     */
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
    /**
     * Start value for getRemainingDuration. Because the default is -1, that method returns 0 until
     * something stores a positive value here.
     */
    private long timestamp = -1L;
    private String requestId;
    /**
     * Written by setSequence(long) and read by getTimestamp2. getAgeMillis treats it as an uptime
     * mark, while getRemaining uses it as an end value minus durationMillis.
     */
    private long expiryTimestamp;
    /**
     * Written by setMarkTime; -1 marks it as not yet set.
     */
    private long markTime = -1L;
    /**
     * Default -1.0, returned by getPrice and printed by toString as -1.0 until a real price is
     * stored.
     */
    private double price = -1.0;
    /**
     * Read by getMinScore and written by setScore; the -1.0 default is what equals and hashCode
     * see for a fresh instance.
     */
    private double averagePrice = -1.0;
    /**
     * Read only in boxed form through getRatingBoxed, so that getter never returns null even
     * though its type allows it.
     */
    private double cpmRate = -1.0;
    /**
     * Read by getWeight3 and written by setScore2. getRatioOrDefault falls back to this value when
     * ratio is 0.
     */
    private double ecpmScore = -1.0;
    private int retryCount = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int position = -1;
    private int slotIndex = -1;
    /**
     * Boxed so null can mean "not decided", separate from true and false.
     */
    private Boolean enabled = null;
    /**
     * Evaluated for each new instance from SdkCore when the object is built, then overwritten by
     * setReady. isFeatureEnabled returns it as is; isReady returns it only while
     * AdConfigManager2's switch is on.
     */
    private boolean featureEnabled = SdkCore.isFeatureEnabled();

    // Builds a config from the position bean delivered by the server.
    public static AdPositionConfig fromBean(PositionConfigBean config) {
        // Timed methods all follow this pattern: read the wall clock, do the work, subtract, and
        // print the difference with a decoded suffix only when it exceeds a fixed constant. The
        // returned value never depends on the measurement.
        long marker = System.currentTimeMillis();
        // A fresh instance per call, so field defaults such as limit = Integer.MAX_VALUE and the
        // -1 markers hold for anything the bean does not supply.
        AdPositionConfig ins = new AdPositionConfig();
        // The bean's cp position id goes into positionId, which getPositionId returns and toString
        // prints first.
        ins.setCpAdPosId(config.getCpAdPosId());
        ins.setVAdPosId(config.getVAdPosId());
        ins.setVadPosName(config.getVadPosName());
        // The position name lands in positionName and the type in positionType, both read by
        // toString through getPositionName and getPositionType.
        ins.setAdPosName(config.getAdPosName());
        ins.setAdPositionType(config.getAdPositionType());
        ins.setAdPositionTypeName(config.getAdPositionTypeName());
        // The strategy id is kept in strategyId for getStrategyId.
        ins.setStgId(config.getStgId());
        // The strategy name lands in language, which getSnippet2 returns; getLanguage reads
        // deviceId instead.
        ins.setLanguage(config.getStgName());
        // The crowd id is stored in appId through setToken, so callers get it back with getAppId;
        // getToken reads bannerSize instead.
        ins.setToken(config.getCrowdId());
        // The module id is stored in bannerSize through setDescription2, and that is what getToken
        // returns.
        ins.setDescription2(config.getModuleId());
        // The module name is stored in creativeType through setPath, readable with getTitle3 or
        // getCreativeType; getPath reads category instead.
        ins.setPath(config.getModuleName());
        // The bean's ecpm limit replaces the Integer.MAX_VALUE default in limit; getLimit reads it
        // back.
        ins.setPriority2(config.getEcpmLimit());
        // The show limit goes into attempts through setAttempts, and getIndex returns it.
        ins.setAttempts(config.getShowLimit());
        // The bean's cache flag goes into active2 through setActive, read back by isActive2.
        ins.setActive(config.isConfigFromCache());
        // The preset-cache flag goes into active3 through setLocked, read back by isActive.
        ins.setLocked(config.isUsePresetCache());
        // The local-strategy reason goes into title4 through setTitle3, read back by getTitle2.
        ins.setTitle3(config.getUseLocalStgReason());
        // The algorithm-strategy flag goes into activeFlag through setEnabled2, read back by
        // isEnabled3.
        ins.setEnabled2(config.isAlgStrategy());
        // The predicted ecpm map is flattened into the attributes string, which getBody2 returns.
        // A null map leaves an empty string.
        ins.serializeAttributes(config.getPredictEcpmMap());
        // The predict id goes into category, which getPath returns.
        ins.setCategory(config.getPredictId());
        // The overload called here depends on the bean getter's return type. An int picks
        // setSequence(int) and writes depth2; a long picks setSequence(long) and writes
        // expiryTimestamp.
        ins.setSequence(config.getAutoStrategyType());
        // The same overload rule applies to setOffset. An int value picks setOffset(int) and
        // writes offset; a long value picks setOffset(long) and writes cacheTime.
        ins.setOffset(config.getAutoStrategyType());
        // Wall-clock difference, so a clock change between the two reads can make it negative or
        // large; it only feeds the print below.
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ins;
    }

    /**
     * Returns levelValue, which setStep writes; 0 until then.
     */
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

    /**
     * Returns the tag stored by setTag, or null if none was set.
     */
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

    /**
     * Stores the int sortValue. The getSortKey that equals compares reads the separate String
     * field sortKey, so this value does not affect equality.
     */
    public void setSortValue(int sortValue) {
        long marker = System.currentTimeMillis();
        this.sortValue = sortValue;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns price, which starts at -1.0. toString prints it next to getFloorPrice.
     */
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

    /**
     * Returns note, the same field getHeader returns; setNote writes it.
     */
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

    /**
     * Accepts null, which getSelected then returns unchanged.
     */
    public void setSelected(Boolean selected) {
        long marker = System.currentTimeMillis();
        this.selected = selected;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores source for getSource, which toString prints.
     */
    public void setSource(String source) {
        long marker = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns description. setDescription writes descriptionText and setDescription2 writes
     * bannerSize, so neither changes this value.
     */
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

    /**
     * Overwrites tag for getTag; null is stored as given.
     */
    public void setTag(String tag) {
        long marker = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites limit, replacing the Integer.MAX_VALUE default. setPriority2 writes the same
     * field, so whichever runs later decides what getLimit returns.
     */
    public void setLimit(int limit) {
        long marker = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns autoStrategyType, 0 until assigned. fromBean passes the bean's auto-strategy type to
     * setSequence and setOffset, which store it in other fields.
     */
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

    /**
     * Compared in equals and folded into hashCode, so changing it changes both results.
     */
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

    /**
     * Folded into hashCode; equals compares getSortKey at the matching step instead.
     */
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

    /**
     * Stores label, read by getLabel and compared in equals.
     */
    public void setLabel(String label) {
        long marker = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718932L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Boxed; a null return means no status was stored.
     */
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

    /**
     * Returns the stored JSONObject reference itself, so changes a caller makes to it show up in
     * this object.
     */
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
        // Zero and negative marks both count as unset, so the field's default of 0 yields 0.
        if (startUptimeMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - marker;
            if (elapsed > 1715053718931L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // SystemClock.uptimeMillis counts from boot and leaves out deep sleep, so the mark must
        // come from the same clock. Math.max turns a mark later than now into 0. Example: mark
        // 1000, uptime 4500 gives 3500.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptimeMillis);
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Overwrites markTime; passing -1 restores the unset marker.
     */
    public void setMarkTime(long markTime) {
        long marker = System.currentTimeMillis();
        this.markTime = markTime;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns position, whose default -1 means no position was assigned.
     */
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

    /**
     * Stores the value for getPath; fromBean feeds the bean's predict id here.
     */
    public void setCategory(String s) {
        long marker = System.currentTimeMillis();
        category = s;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores requestId as given; toString prints it through getRequestId.
     */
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
        // Same computation as getElapsedSinceStart on the same field, so both return equal values
        // at the same uptime; a mark of 0 or less returns 0 before the clock is read.
        if (startUptimeMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - marker;
            if (elapsed > 1715053718931L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Clamped at 0 in case the mark lies ahead of the current uptime. Example: mark 2000,
        // uptime 2600 gives 600.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptimeMillis);
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Stores extraInfo for getExtraInfo, which toString prints.
     */
    public void setExtraInfo(String extraInfo) {
        long marker = System.currentTimeMillis();
        this.extraInfo = extraInfo;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718932L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed value stored by setSelected, possibly null.
     */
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

    /**
     * Stores comment.
     */
    public void setComment(String s) {
        long marker = System.currentTimeMillis();
        comment = s;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718931L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns title, which toString prints.
     */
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

    /**
     * Stores remark.
     */
    public void setRemark(String s) {
        long marker = System.currentTimeMillis();
        remark = s;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718933L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes priceCap, the same field that setThreshold(Double) writes and getPinned reads. null
     * is allowed, and equals treats two nulls as equal.
     */
    public void setPriceCap(Double d) {
        long marker = System.currentTimeMillis();
        priceCap = d;
        long elapsed = System.currentTimeMillis() - marker;
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adLabel, the same field getUrl returns; setAuthor2 writes it.
     */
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

    /**
     * Returns moduleTag, the same field getModuleTag2 returns; equals compares this getter.
     */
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

    /**
     * Decoded once at class initialization, like the KEY_ constants.
     */
    public static final String DEFAULT_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Boxed flag written by setFlag and returned by getRachSent; null until set.
     */
    private Boolean flag;
    /**
     * Written by setToken, which fromBean feeds the bean's crowd id; getAppId returns it.
     */
    private String appId;
    /**
     * Written by setFileName and returned by getFileName.
     */
    private String apiKeyText;
    private String alias3;
    /**
     * Written by setMaxScore and returned by getMaxScore. The -1 default is what equals and
     * hashCode compare for a fresh instance.
     */
    private double maxScore = -1;
    /**
     * Written by setPriority and returned by getPriority3.
     */
    private int priority2;
    private int batchSize2;
    private Boolean enabledBoxed;
    /**
     * Written by setMaxItems and returned by getRank2.
     */
    private int mask;
    /**
     * Written by setEnabled2, which fromBean feeds the algorithm-strategy flag; isEnabled3 returns
     * it.
     */
    private boolean activeFlag;
    /**
     * Written by setTitle4 and returned by getName2.
     */
    private String country;
    private String label2;
    private String title4;
    /**
     * Written by setAttempts, which fromBean feeds the show limit; getIndex returns it.
     */
    private int attempts = 0;
    /**
     * Returned by getDuration. getRemaining uses it as the start value and getRemaining2 as the
     * end value.
     */
    private long durationMillis;
    /**
     * Written by setEnabled and returned by isEnabled.
     */
    private boolean active;
    private String fileText;
    /**
     * Written by setWeight and returned by getOffset2, which hashCode folds in.
     */
    private double offset2;
    private String lastName;
    /**
     * Boxed, null until setNullableFlag runs; returned by getEnabled.
     */
    private Boolean autoReload = null;
    /**
     * Written by setLevel and returned by getCount.
     */
    private int count2;
    /**
     * A String despite its name, written by setKeyword and returned by getUrl3. getRatingBoxed
     * reads cpmRate, not this field.
     */
    private String ratingBoxed;
    /**
     * Written by setPath, which fromBean feeds the module name; getTitle3 and getCreativeType both
     * return it.
     */
    private String creativeType;

    /**
     * Returns bidId, which setExcerpt writes.
     */
    public String getSlug() {

        long start = System.currentTimeMillis();

        String var = bidId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Stores maxScore, replacing the -1 default; getMaxScore returns it.
     */
    public void setMaxScore(double maxScore) {
        long start = System.currentTimeMillis();

        this.maxScore = maxScore;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns averagePrice, which setScore writes and which starts at -1.0. equals compares it
     * with Double.compare.
     */
    public double getMinScore() {
        long start = System.currentTimeMillis();

        double minScore = averagePrice;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return minScore;
    }

    /**
     * Writes detail, the same field setDetail writes; getHint returns it.
     */
    public void setHint(String levelId) {

        long start = System.currentTimeMillis();

        this.detail = levelId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns priceCap, which may be null. setPriceCap and setThreshold(Double) both write it.
     */
    public Double getPinned() {

        long start = System.currentTimeMillis();

        Double ppLevel = priceCap;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ppLevel;
    }

    /**
     * Stores the boxed value in enabledBoxed as given, null included.
     */
    public void setArchived(Boolean levelUpgrade) {
        long start = System.currentTimeMillis();

        enabledBoxed = levelUpgrade;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns apiKeyText, written by setFileName.
     */
    public String getFileName() {

        long start = System.currentTimeMillis();

        String var = apiKeyText;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Writes appVersion, which getSummary and getAppVersion both return.
     */
    public void setAuthor(String packageName) {
        long start = System.currentTimeMillis();

        this.appVersion = packageName;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The long overload writes expiryTimestamp, which getTimestamp2, getAgeMillis and getRemaining
     * read. The int overload writes depth2 instead, so the argument's static type decides which
     * field changes.
     */
    public void setSequence(long bidId) {

        long start = System.currentTimeMillis();

        this.expiryTimestamp = bidId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns note, the same field getNote returns.
     */
    public String getHeader() {
        long start = System.currentTimeMillis();

        String var = note;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Writes country, which getName2 returns.
     */
    public void setTitle4(String title) {
        long start = System.currentTimeMillis();

        this.country = title;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns maxScore, -1 until setMaxScore runs.
     */
    public double getMaxScore() {
        long start = System.currentTimeMillis();

        double maxScore = this.maxScore;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return maxScore;
    }

    /**
     * Writes bidFloor, the same field setRatio2 writes; getRatio2 returns it.
     */
    public void setBidFloor(double bidFloor) {
        long start = System.currentTimeMillis();

        this.bidFloor = bidFloor;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns fileText, null until assigned.
     */
    public String getPlainText() {
        long start = System.currentTimeMillis();

        String var = fileText;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Returns active, written by setEnabled; equals compares it and hashCode folds it in as 79 or
     * 97.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();

        boolean active = this.active;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return active;
    }

    /**
     * Writes creativeType; getPath reads category, not this field.
     */
    public void setPath(String path) {
        long start = System.currentTimeMillis();

        this.creativeType = path;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the String field ratingBoxed, which getUrl3 returns.
     */
    public void setKeyword(String bidId) {
        long start = System.currentTimeMillis();

        this.ratingBoxed = bidId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes apiKeyText, which getFileName returns and equals compares.
     */
    public void setFileName(String keyValue) {
        long start = System.currentTimeMillis();

        this.apiKeyText = keyValue;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns headline, the same field getHeadline returns.
     */
    public String getSnippet() {
        long start = System.currentTimeMillis();

        String var = headline;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Returns closed, false until assigned.
     */
    public boolean isClosed() {
        long start = System.currentTimeMillis();

        boolean var = closed;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Overwrites the flag taken from SdkCore at construction. isReady still returns false while
     * AdConfigManager2's switch is off, whatever is stored here.
     */
    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();

        this.featureEnabled = ready;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adUnitName; the separate adUnitId field has its own accessors near the end.
     */
    public void setUrl(String url) {
        long start = System.currentTimeMillis();

        this.adUnitName = url;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes createdAt, which getCreatedAt, getCreatedAt2 and getRemaining2 read.
     */
    public void setExpiresAt(long expiredTime) {

        long start = System.currentTimeMillis();

        this.createdAt = expiredTime;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes batchSize2; setIndex writes the separate batchSize field.
     */
    public void setPageSize(int pageSeq) {
        long start = System.currentTimeMillis();

        this.batchSize2 = pageSeq;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes lastName.
     */
    public void setMessage(String errMsg) {
        long start = System.currentTimeMillis();

        this.lastName = errMsg;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes language, which getSnippet2 returns. fromBean feeds the strategy name here.
     */
    public void setLanguage(String language) {
        long start = System.currentTimeMillis();

        this.language = language;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes priority2, which getPriority3 returns; getPriority2 reads priority3 instead.
     */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();

        this.priority2 = priority;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes adFormat, which getAuthor and getAdFormat both return.
     */
    public void setHost(String host) {
        long start = System.currentTimeMillis();

        this.adFormat = host;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns bannerSize, which setDescription2 writes. In a config built by fromBean that is the
     * module id.
     */
    public String getToken() {
        long start = System.currentTimeMillis();

        String var = bannerSize;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Returns code, the same field getCode returns.
     */
    public String getTr() {

        long start = System.currentTimeMillis();

        String var = code;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Writes count2, which getCount returns.
     */
    public void setLevel(int levelChoice) {
        long start = System.currentTimeMillis();

        this.count2 = levelChoice;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Double overload writes priceCap, so setThreshold(Double.valueOf(2.0)) changes getPinned.
     * The primitive overload writes threshold, so setThreshold(2.0) changes getThreshold.
     */
    public void setThreshold(Double var) {

        long start = System.currentTimeMillis();

        this.priceCap = var;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns label2, which setLabel2 writes.
     */
    public String getSubject() {
        long start = System.currentTimeMillis();

        String var = label2;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Returns cacheTime, the same field getCacheTime returns; setOffset(long) writes it.
     */
    public long getTimestamp() {
        long start = System.currentTimeMillis();

        long var = cacheTime;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Writes retryCount, which getPageCount and getRetryCount both return.
     */
    public void setRetryCount(int errCount) {
        long start = System.currentTimeMillis();

        this.retryCount = errCount;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns durationMillis, 0 until assigned.
     */
    public long getDuration() {

        long start = System.currentTimeMillis();

        long var = durationMillis;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Returns detail, which setHint and setDetail both write.
     */
    public String getHint() {
        long start = System.currentTimeMillis();

        String var = detail;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Writes active, which isEnabled returns.
     */
    public void setEnabled(boolean active) {
        long start = System.currentTimeMillis();

        this.active = active;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns address, which setDisplayName writes. getAddress reads the separate field address2.
     */
    public String getDisplayName() {
        long start = System.currentTimeMillis();

        String var = address;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Writes mask, which getRank2 returns.
     */
    public void setMaxItems(int showNum) {
        long start = System.currentTimeMillis();

        this.mask = showNum;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718934L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes dirty, which setEnabled3 also writes; isHidden returns it.
     */
    public void setHidden(boolean offline) {
        long start = System.currentTimeMillis();

        this.dirty = offline;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes alias3, which getAlias3 returns.
     */
    public void setFooter(String poiId) {
        long start = System.currentTimeMillis();

        this.alias3 = poiId;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718931L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it affect equals and
     * hashCode of this object.
     */
    public List<String> getTags() {
        long start = System.currentTimeMillis();

        List<String> var = tags;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Returns dirty, which setHidden or setEnabled3 last wrote.
     */
    public boolean isHidden() {
        long start = System.currentTimeMillis();

        boolean var = dirty;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * Returns the boxed flag written by setFlag; null until then.
     */
    public Boolean getRachSent() {
        long start = System.currentTimeMillis();

        Boolean var = flag;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718933L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }

    /**
     * The result depends on process-wide state as well as featureEnabled, so the same object can
     * answer differently at different times; equals and hashCode both call it.
     */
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

        // Reached only while the switch is on; the value comes from SdkCore at construction or
        // from the latest setReady call.
        boolean var = featureEnabled;

        long cost = System.currentTimeMillis() - start;

        if (cost > 1715053718932L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return var;
    }
	/**
	 * Same value as LEVEL_THREE, so the two cannot be told apart once stored as an int.
	 */
	public static final int LEVEL_ERROR = 3;
	/**
	 * Separate from address: setAddress and getAddress use this field, while setDisplayName and
	 * getDisplayName use address.
	 */
	private String address2;

	/**
	 * Methods from here on print their timing suffix through ShellUtils.decode instead of
	 * StringDecoder; the measurement rule is the same.
	 */
	public void setAddress(String s) {
		long currentTimeMillis = System.currentTimeMillis();
		address2 = s;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718931L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Stores the list reference as given, null included; getTags returns that same reference.
	 */
	public void setTags(List<String> list) {
		long currentTimeMillis = System.currentTimeMillis();
		tags = list;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718934L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns appVersion, which setAuthor writes; getAppVersion returns the same field.
	 */
	public String getSummary() {
		long currentTimeMillis = System.currentTimeMillis();
		String s = appVersion;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718933L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}

	/**
	 * Writes limit, the same field setLimit writes; fromBean passes the bean's ecpm limit here.
	 */
	public void setPriority2(int i) {
		long currentTimeMillis = System.currentTimeMillis();
		limit = i;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718934L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes genre, which getHost returns.
	 */
	public void setGenre(String s) {
		long currentTimeMillis = System.currentTimeMillis();
		genre = s;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718931L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Writes averagePrice, which getMinScore returns.
	 */
	public void setScore(double d) {
		long currentTimeMillis = System.currentTimeMillis();
		averagePrice = d;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718933L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns address2, which only setAddress writes.
	 */
	public String getAddress() {
		long currentTimeMillis = System.currentTimeMillis();
		String str = address2;
		long j = System.currentTimeMillis() - currentTimeMillis;
		if (j > 1715053718931L) {
			System.out.println(j + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * Reads createdAt like getCreatedAt, so equals and hashCode look at that field twice.
	 */
	public long getCreatedAt2() {
		long currentTimeMillis = System.currentTimeMillis();
		long j = createdAt;
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715053718931L) {
			System.out.println(currentTimeMillis2 + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
		return j;
	}

	/**
	 * durationMillis is the start value here, and 0 or less means unset. Otherwise the result is
	 * expiryTimestamp minus durationMillis, clamped at 0. Example: expiryTimestamp 5000 and
	 * durationMillis 2000 give 3000; durationMillis 6000 gives 0.
	 */
	public long getRemaining() {
		long currentTimeMillis = System.currentTimeMillis();
		long j = durationMillis;
		if (j <= 0) {
			long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis2 > 1715053718931L) {
				System.out.println(currentTimeMillis2 + ShellUtils.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		} else {
			long max = Math.max(0, expiryTimestamp - j);
			long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
			if (currentTimeMillis3 > 1715053718931L) {
				System.out.println(currentTimeMillis3 + ShellUtils.decode(new byte[]{}, new byte[]{}));
			}
			return max;
		}
	}

	/**
	 * Returns autoReload, which setNullableFlag writes; null until then.
	 */
	public Boolean getEnabled() {
		long currentTimeMillis = System.currentTimeMillis();
		Boolean bool = autoReload;
		long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
		if (currentTimeMillis2 > 1715053718933L) {
			System.out.println(currentTimeMillis2 + ShellUtils.decode(new byte[]{}, new byte[]{}));
		}
		return bool;
	}
    /**
     * KIND_PRIMARY equals KIND_TWO and FLAG_ONE equals KIND_ONE, so these names are other labels
     * for the same ints.
     */
    public static final int KIND_PRIMARY = 2;
    public static final int DEFAULT_RATE = 0;
    public static final int FLAG_ONE = 1;
    /**
     * Decoded once at class initialization like the other String constants.
     */
    public static final String KEY_LOOKUP_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private double amount;
    private String name;
    /**
     * -1 by default; setSequence2 overwrites it.
     */
    private int sequence = -1;
    private String key;
    private String value;
    private String text;
    private String type;
    private String target;
    private String path;
    private String url;
    private String link;
    private String host;
    private String region;
    private long updatedAt;
    private String zone;
    private String version;
    private JSONObject extras;
    /**
     * Written by setLevel2.
     */
    private int index;
    private String format;
    private String style;
    /**
     * Written by setModifiedAt and returned by getModifiedTime.
     */
    private long expiresAt;
    private int level;
    private String mode;
    private int weight;
    private String group;
    /**
     * Written by setOffset(int), which fromBean can reach, and returned by getOffset.
     */
    private int offset;
    private Boolean ready;
    private String channel;
    private String locale;
    private int size;
    private int total;
    private String scheme;
    private String token;
    private String slug;
    private String hint;
    private long startTime;
    private long endTime;
    private int interval;
    private String subject;
    private int timeout;
    private String header;
    private int retries;
    private String content;
    private boolean hidden;
    private boolean pinned;
    private String keyword;
    private String identifier;
    private Boolean flagged;
    private String reference;
    private long delay;
    private double minValue = -1.0;
    private double maxValue = -1.0;
    private double lowerBound = -1.0;
    private double upperBound = -1.0;
    private int selectedIndex = -1;
    /**
     * Evaluated per instance from RuntimeFlags when the object is built.
     */
    private boolean initialFlag = RuntimeFlags.defaultFlag();

    // Compares every field in turn; each exit prints the elapsed time when it exceeds the threshold.
    @Override
    public boolean equals(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same reference means equal without looking at any field.
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof AdPositionConfig)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionConfig other = (AdPositionConfig) obj;
        // Asks the other object whether it accepts this type. The check runs the other way round
        // from the instanceof test above, so a subclass that narrows matchesType can refuse a
        // plain AdPositionConfig.
        if (!other.matchesType(this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // AdInfoHolder's own fields must match before any field of this class is compared.
        if (!super.equals(obj)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Int and long fields are compared with != in the order listed; the first mismatch returns
        // false.
        if (getPriority4() != other.getPriority4()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getExpiryMillis reads deadline, whose default is -1.
        if (getExpiryMillis() != other.getExpiryMillis()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRefreshCount() != other.getRefreshCount()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex2() != other.getIndex2()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTotal() != other.getTotal()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority2() != other.getPriority2()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSize() != other.getSize()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits step in hashCode.
        if (Double.compare(getRatio(), other.getRatio()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight3(), other.getWeight3()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCreatedAt2 and getCreatedAt both read createdAt, so this check and the next compare
        // the same field.
        if (getCreatedAt2() != other.getCreatedAt2()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCreatedAt() != other.getCreatedAt()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTimestamp reads cacheTime, which getCacheTime also returns further down.
        if (getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getStartTime() != other.getStartTime()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getModifiedTime() != other.getModifiedTime()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getTimestamp2() != other.getTimestamp2()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getLowestPrice(), other.getLowestPrice()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getWeight2(), other.getWeight2()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getKindCode() != other.getKindCode()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRank() != other.getRank()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getRank2() != other.getRank2()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastUpdate() != other.getLastUpdate()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMinScore(), other.getMinScore()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getMaxScore(), other.getMaxScore()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getIndex() != other.getIndex()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The second comparison of cacheTime, through getCacheTime.
        if (getCacheTime() != other.getCacheTime()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isHidden reads dirty, which setHidden and setEnabled3 both write.
        if (isHidden() != other.isHidden()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled2() != other.isEnabled2()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLastIndex() != other.getLastIndex()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getSortKey() != other.getSortKey()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getBatchSize() != other.getBatchSize()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive2() != other.isActive2()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isActive() != other.isActive()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount2() != other.getCount2()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Both sides read the same process-wide switch. While it is off both return false, so the
        // stored featureEnabled values are not compared then.
        if (isReady() != other.isReady()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isEnabled3() != other.isEnabled3()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (isClosed() != other.isClosed()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getLevel() != other.getLevel()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getBatchSizeValue(), other.getBatchSizeValue()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(getRatio2(), other.getRatio2()) != 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPageCount() != other.getPageCount()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getCount() != other.getCount()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getWeight() != other.getWeight()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getOffset() != other.getOffset()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority3() != other.getPriority3()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Boxed Long compared null-safely: two nulls match, and one null against a value does not.
        Long startMillis = getStartMillis();
        Long startMillisOther = other.getStartMillis();
        if (startMillis == null ? startMillisOther != null : !startMillis.equals(startMillisOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getThreshold returns a primitive that is boxed here, so threshold is never null and the
        // null branch only guards the pattern.
        Double threshold = getThreshold();
        Double thresholdOther = other.getThreshold();
        if (threshold == null ? thresholdOther != null : !threshold.equals(thresholdOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean reloadFlag = getReloadFlag();
        Boolean reloadFlagOther = other.getReloadFlag();
        if (reloadFlag == null ? reloadFlagOther != null : !reloadFlag.equals(reloadFlagOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPinned returns priceCap, which can really be null, so the null-safe comparison
        // matters here.
        Double pinned = getPinned();
        Double pinnedOther = other.getPinned();
        if (pinned == null ? pinnedOther != null : !pinned.equals(pinnedOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Boolean enabledFlag = getEnabledFlag();
        Boolean enabledFlagOther = other.getEnabledFlag();
        if (enabledFlag == null ? enabledFlagOther != null : !enabledFlag.equals(enabledFlagOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRatingBoxed boxes the primitive cpmRate, so neither side is null.
        Double ratingBoxed = getRatingBoxed();
        Double ratingBoxedOther = other.getRatingBoxed();
        if (ratingBoxed == null ? ratingBoxedOther != null : !ratingBoxed.equals(ratingBoxedOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getEnabled returns autoReload, which stays null until setNullableFlag runs.
        Boolean enabled = getEnabled();
        Boolean enabledOther = other.getEnabled();
        if (enabled == null ? enabledOther != null : !enabled.equals(enabledOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String alias3 = getAlias3();
        String alias3Other = other.getAlias3();
        if (alias3 == null ? alias3Other != null : !alias3.equals(alias3Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String host = getHost();
        String hostOther = other.getHost();
        if (host == null ? hostOther != null : !host.equals(hostOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String snippet2 = getSnippet2();
        String snippet2Other = other.getSnippet2();
        if (snippet2 == null ? snippet2Other != null : !snippet2.equals(snippet2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String token2 = getToken2();
        String token2Other = other.getToken2();
        if (token2 == null ? token2Other != null : !token2.equals(token2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getToken reads bannerSize, which holds the module id in a config built by fromBean.
        String token = getToken();
        String tokenOther = other.getToken();
        if (token == null ? tokenOther != null : !token.equals(tokenOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title3 = getTitle3();
        String title3Other = other.getTitle3();
        if (title3 == null ? title3Other != null : !title3.equals(title3Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String name2 = getName2();
        String name2Other = other.getName2();
        if (name2 == null ? name2Other != null : !name2.equals(name2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String code2 = getCode2();
        String code2Other = other.getCode2();
        if (code2 == null ? code2Other != null : !code2.equals(code2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String plainText = getPlainText();
        String plainTextOther = other.getPlainText();
        if (plainText == null ? plainTextOther != null : !plainText.equals(plainTextOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String tagline = getTagline();
        String taglineOther = other.getTagline();
        if (tagline == null ? taglineOther != null : !tagline.equals(taglineOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String alias = getAlias();
        String aliasOther = other.getAlias();
        if (alias == null ? aliasOther != null : !alias.equals(aliasOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String address = getAddress();
        String addressOther = other.getAddress();
        if (address == null ? addressOther != null : !address.equals(addressOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String zone = getZone();
        String zoneOther = other.getZone();
        if (zone == null ? zoneOther != null : !zone.equals(zoneOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String summary2 = getSummary2();
        String summary2Other = other.getSummary2();
        if (summary2 == null ? summary2Other != null : !summary2.equals(summary2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String url = getUrl();
        String urlOther = other.getUrl();
        if (url == null ? urlOther != null : !url.equals(urlOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String heading = getHeading();
        String headingOther = other.getHeading();
        if (heading == null ? headingOther != null : !heading.equals(headingOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String url3 = getUrl3();
        String url3Other = other.getUrl3();
        if (url3 == null ? url3Other != null : !url3.equals(url3Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String stgLabel = getStgLabel();
        String stgLabelOther = other.getStgLabel();
        if (stgLabel == null ? stgLabelOther != null : !stgLabel.equals(stgLabelOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String pageName = getPageName();
        String pageNameOther = other.getPageName();
        if (pageName == null ? pageNameOther != null : !pageName.equals(pageNameOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String header = getHeader();
        String headerOther = other.getHeader();
        if (header == null ? headerOther != null : !header.equals(headerOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String fileName = getFileName();
        String fileNameOther = other.getFileName();
        if (fileName == null ? fileNameOther != null : !fileName.equals(fileNameOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String formatCode = getFormatCode();
        String formatCodeOther = other.getFormatCode();
        if (formatCode == null ? formatCodeOther != null : !formatCode.equals(formatCodeOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String keyword = getKeyword();
        String keywordOther = other.getKeyword();
        if (keyword == null ? keywordOther != null : !keyword.equals(keywordOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String link = getLink();
        String linkOther = other.getLink();
        if (link == null ? linkOther != null : !link.equals(linkOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String subject = getSubject();
        String subjectOther = other.getSubject();
        if (subject == null ? subjectOther != null : !subject.equals(subjectOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String snippet = getSnippet();
        String snippetOther = other.getSnippet();
        if (snippet == null ? snippetOther != null : !snippet.equals(snippetOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String code = getCode();
        String codeOther = other.getCode();
        if (code == null ? codeOther != null : !code.equals(codeOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String name = getName();
        String nameOther = other.getName();
        if (name == null ? nameOther != null : !name.equals(nameOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String author = getAuthor();
        String authorOther = other.getAuthor();
        if (author == null ? authorOther != null : !author.equals(authorOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String layoutTag = getLayoutTag();
        String layoutTagOther = other.getLayoutTag();
        if (layoutTag == null ? layoutTagOther != null : !layoutTag.equals(layoutTagOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String levelThree = getLevelThree();
        String levelThreeOther = other.getLevelThree();
        if (levelThree == null ? levelThreeOther != null : !levelThree.equals(levelThreeOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String hint = getHint();
        String hintOther = other.getHint();
        if (hint == null ? hintOther != null : !hint.equals(hintOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String key = getKey();
        String keyOther = other.getKey();
        if (key == null ? keyOther != null : !key.equals(keyOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String displayName = getDisplayName();
        String displayNameOther = other.getDisplayName();
        if (displayName == null ? displayNameOther != null : !displayName.equals(displayNameOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String label = getLabel();
        String labelOther = other.getLabel();
        if (label == null ? labelOther != null : !label.equals(labelOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String description = getDescription();
        String descriptionOther = other.getDescription();
        if (description == null ? descriptionOther != null : !description.equals(descriptionOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String flag = getFlag();
        String flagOther = other.getFlag();
        if (flag == null ? flagOther != null : !flag.equals(flagOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String alias2 = getAlias2();
        String alias2Other = other.getAlias2();
        if (alias2 == null ? alias2Other != null : !alias2.equals(alias2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String version = getVersion();
        String versionOther = other.getVersion();
        if (version == null ? versionOther != null : !version.equals(versionOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String placementName = getPlacementName();
        String placementNameOther = other.getPlacementName();
        if (placementName == null ? placementNameOther != null : !placementName.equals(placementNameOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        JSONObject extJson = getExtJson();
        JSONObject extJsonOther = other.getExtJson();
        if (extJson == null ? extJsonOther != null : !extJson.equals(extJsonOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String body = getBody();
        String bodyOther = other.getBody();
        if (body == null ? bodyOther != null : !body.equals(bodyOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String slug = getSlug();
        String slugOther = other.getSlug();
        if (slug == null ? slugOther != null : !slug.equals(slugOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String language = getLanguage();
        String languageOther = other.getLanguage();
        if (language == null ? languageOther != null : !language.equals(languageOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String moduleTag = getModuleTag();
        String moduleTagOther = other.getModuleTag();
        if (moduleTag == null ? moduleTagOther != null : !moduleTag.equals(moduleTagOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // List.equals compares elements in order, so the same items in a different order are not
        // equal.
        List<String> items = getItems();
        List<String> itemsOther = other.getItems();
        if (items == null ? itemsOther != null : !items.equals(itemsOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTags returns the stored list reference, so a caller changing that list also changes
        // this comparison.
        List<String> tags = getTags();
        List<String> tagsOther = other.getTags();
        if (tags == null ? tagsOther != null : !tags.equals(tagsOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String url2 = getUrl2();
        String url2Other = other.getUrl2();
        if (url2 == null ? url2Other != null : !url2.equals(url2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String body2 = getBody2();
        String body2Other = other.getBody2();
        if (body2 == null ? body2Other != null : !body2.equals(body2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String path = getPath();
        String pathOther = other.getPath();
        if (path == null ? pathOther != null : !path.equals(pathOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String region = getRegion();
        String regionOther = other.getRegion();
        if (region == null ? regionOther != null : !region.equals(regionOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String title2 = getTitle2();
        String title2Other = other.getTitle2();
        if (title2 == null ? title2Other != null : !title2.equals(title2Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String summary = getSummary();
        String summaryOther = other.getSummary();
        if (summary == null ? summaryOther != null : !summary.equals(summaryOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String owner = getOwner();
        String ownerOther = other.getOwner();
        if (owner == null ? ownerOther != null : !owner.equals(ownerOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String keyLabel = getKeyLabel();
        String keyLabelOther = other.getKeyLabel();
        if (keyLabel == null ? keyLabelOther != null : !keyLabel.equals(keyLabelOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String rank = getRank3();
        String rankOther = other.getRank3();
        if (rank == null ? rankOther != null : !rank.equals(rankOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String summary3 = getSummary3();
        String summary3Other = other.getSummary3();
        if (summary3 == null ? summary3Other != null : !summary3.equals(summary3Other)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached only after every check above has passed.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
    /**
     * Same value as LEVEL_ONE and FLAG_ONE.
     */
    public static final int LEVEL_INFO = 1;
    /**
     * Written by setSummary and returned by getSummary2.
     */
    private String bidStrategy;
    private boolean registerFlag;
    /**
     * The String key that getSortKey returns and equals compares; separate from the int sortValue.
     */
    private String sortKey;
    private String adType;
    /**
     * Written by setOwner2 and returned by getFlag.
     */
    private String apiKey;
    private String tagline;
    private JSONObject extJson;
    private int pageCount;
    private String keyLabel;
    private long lastUpdate;
    /**
     * Built by serializeAttributes and returned by getBody2.
     */
    private String attributes;
    private String snippet;
    /**
     * Built by setRangeText and returned by getComment2.
     */
    private String comment2;
    private long modifiedTime;
    private String author;
    private String heading;
    private String formatCode;
    private String featureSlot;
    private String plainText;
    /**
     * Written by setThreshold2.
     */
    private double angleValue = -1.0;
    private double minScore = -1.0;

    /**
     * Starts from AdInfoHolder's hash and adds one getter at a time as result*59 + term. Ints add
     * directly, longs fold as (v>>>32)^v, doubles go through doubleToLongBits first, booleans add
     * 79 or 97, and null objects add 43. Example: super hash 1, then getPriority4 of 2, gives
     * 1*59+2 = 61. Overflow wraps like any int arithmetic.
     */
    @Override
    public int hashCode() {
        long now = System.currentTimeMillis();
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + this.getPriority4();
        long $lastAdCount = this.getExpiryMillis();
        // Folds the 64-bit value into 32 bits so the high half also counts. Example: 5 gives (0)^5
        // = 5, and 1L<<32 gives 1^0 = 1 in the low bits.
        result = result * PRIME + (int) ($lastAdCount >>> 32 ^ $lastAdCount);
        result = result * PRIME + this.getRefreshCount();
        result = result * PRIME + this.getIndex2();
        result = result * PRIME + this.getTotal();
        result = result * PRIME + this.getPriority2();
        result = result * PRIME + this.getSize();
        // doubleToLongBits gives one bit pattern per value, so NaN hashes consistently and 0.0 and
        // -0.0 hash differently, in step with Double.compare in equals.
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
        // true adds 79 and false adds 97, so flipping one flag changes the hash.
        result = result * PRIME + (this.isHidden() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + (this.isEnabled2() ? 79 : 97);
        result = result * PRIME + this.getLastIndex();
        result = result * PRIME + this.getDisplayIndex();
        result = result * PRIME + this.getBatchSize();
        result = result * PRIME + (this.isActive2() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + this.getCount2();
        // isReady also depends on a process-wide switch, so this term follows that switch as well
        // as the object's own flag.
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
        // A null boxed value adds 43, so unset Long and Boolean fields still change the hash in a
        // fixed way.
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
        // Returns the hash; only the print above depends on the elapsed time.
        return result;
    }

    /**
     * Writes autoReload, which getEnabled returns; null clears it.
     */
    public void setNullableFlag(Boolean value) {
        long now = System.currentTimeMillis();
        this.autoReload = value;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718934L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Returns visible, the same field isVisible returns; setVisible writes it.
     */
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
        // expiryTimestamp serves here as an uptime mark; 0 or less means no mark, and -1 or the
        // default 0 returns 0.
        if (this.expiryTimestamp <= 0) {
            long duration = System.currentTimeMillis() - now;
            if (duration > 1715053718931L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
            return 0;
        }
        // Clamped at 0. Example: mark 3000 and uptime 8000 give 5000.
        long value = Math.max(0, (SystemClock.uptimeMillis() - this.expiryTimestamp));
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718931L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        return value;
    }

    /**
     * Returns comment2, the text built by setRangeText.
     */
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

    /**
     * Reads moduleTag, the same field getModuleTag returns.
     */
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

    /**
     * Writes accountId, which getHeading returns.
     */
    public void setAccountId(String value) {
        long now = System.currentTimeMillis();
        this.accountId = value;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718931L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Returns the raw flag without the global switch check that isReady applies.
     */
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

    /**
     * Writes height, which getLevel and getHeight both return.
     */
    public void setTrackCount(int value) {
        long now = System.currentTimeMillis();
        this.height = value;
        long duration = System.currentTimeMillis() - now;
        if (duration > 1715053718934L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
    }

    /**
     * Boxes the primitive cpmRate, so the result is never null and starts at -1.0.
     */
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

    /**
     * Returns limit, Integer.MAX_VALUE until setLimit or setPriority2 runs.
     */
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

    /**
     * Returns offset2, which setWeight writes.
     */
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

    /**
     * Returns count, which setCount writes.
     */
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
    private String caption2;
    /**
     * Written by setActive, which fromBean feeds the cache flag; isActive2 returns it.
     */
    private boolean active2 = false;
    /**
     * Written by setSequence(int).
     */
    private int depth2;
    /**
     * Written by setSize and returned by getSize.
     */
    private int batchSize3;
    /**
     * Written by setDurationMillis; getDuration reads durationMillis instead.
     */
    private long plannedDuration;
    /**
     * Returned by getWeight2; -1 until assigned.
     */
    private double weight2 = -1;
    private String tailText;
    /**
     * Written by setDeadline2 and returned by getLastUpdate.
     */
    private long byteCount;
    private String mark;
    /**
     * Start value for getRemainingMillis, where 0 or less means unset.
     */
    private long durationMs;
    private JSONObject json;
    /**
     * Uptime mark for getElapsedMillis2 and end value for getStartOffset.
     */
    private long uptimeTimestamp;
    private String alias2;
    /**
     * Built by setKeyLabel and returned by getKeyLabel.
     */
    private String callbackUrl;
    /**
     * Written by setLocked, which fromBean feeds the preset-cache flag; isActive returns it.
     */
    private boolean active3;

    private int limit2 = Integer.MAX_VALUE;

    /**
     * Writes countryCode, which getKey returns.
     */
    public void setFilePath(String path) {
        long start = System.currentTimeMillis();
        this.countryCode = path;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    /**
     * Returns code; getTr returns the same field.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String code = this.code;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return code;
    }
    public long getStartOffset() {
        long start = System.currentTimeMillis();
        // countBoxed is checked for null first because countBoxed <= 0 unboxes the Long and would
        // throw NullPointerException on null. Any of the three conditions returns 0 without
        // logging.
        if (this.countBoxed == null || countBoxed <= 0 || this.uptimeTimestamp <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715053718931L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }
            return 0;
        }
        // Both values are stored fields, not a live clock read. Example: countBoxed 4000 and
        // uptimeTimestamp 10000 give 6000; countBoxed 12000 gives -2000, clamped to 0.
        long elapsedMillis = Math. max (0L, uptimeTimestamp - countBoxed);
        // Logs both inputs and the result through TimedLog.info with a null first argument, only
        // on the non-zero path. The text between the values comes from StringDecoder.
        TimedLog. info (null, (StringDecoder.decode (new byte[] {  }, new byte[] {  }) + countBoxed
                + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + uptimeTimestamp
                + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + elapsedMillis
                + StringDecoder.decode (new byte[] {  }, new byte[] {  })));
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return elapsedMillis;
    }
    /**
     * Returns adLabel, which setAuthor2 writes; getAdLabel returns the same field.
     */
    public String getUrl() {
        long start = System.currentTimeMillis();
        String url = this.adLabel;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return url;
    }
    // Falls back to getWeight3() when no ratio has been set.
    public double getRatioOrDefault() {
        long start = System.currentTimeMillis();
        double currentRate = getRatio();
        // Exact comparison, so only 0.0 or -0.0 triggers the fallback. Example: ratio 0 and
        // ecpmScore 2.5 return 2.5; ratio 1.2 returns 1.2 whatever ecpmScore holds.
        if (currentRate== 0) {
            double result = getWeight3();
            long end = System.currentTimeMillis();
            if (end - start > 1715053718932L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }

            return result;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715053718932L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return currentRate;
    }
    public long getElapsedMillis2() {
        long start = System.currentTimeMillis();
        // 0 or less means no mark; otherwise the result is uptime now minus the mark, clamped at
        // 0. Example: mark 500 and uptime 2500 give 2000.
        if (this.uptimeTimestamp <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715053718931L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }
            return 0;
        }
        long elapsed = Math. max (0L, SystemClock. uptimeMillis () - uptimeTimestamp);
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return elapsed;
    }
    /**
     * Returns height, which setTrackCount writes; the two clock reads have no work between them.
     */
    public int getLevel() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return height;
    }
    /**
     * Writes layoutTag, which getLayoutTag returns.
     */
    public void setMessage2(String message) {
        long start = System.currentTimeMillis();
        this.layoutTag = message;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

    }

    /**
     * The int overload writes depth2, while setSequence(long) writes expiryTimestamp. A call with
     * an int literal reaches this one.
     */
    public void setSequence(int sequence) {
        long start = System.currentTimeMillis();
        this.depth2 = sequence;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

    }

    public long getRemainingMillis() {
        long start = System.currentTimeMillis();
        // 0 or less in durationMs means unset. Otherwise the result is duration minus durationMs,
        // clamped at 0. Example: duration 10000 and durationMs 3000 give 7000; durationMs 12000
        // gives 0.
        if (this.durationMs <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715053718931L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }
            return 0;
        }
        long remaining = Math. max (0L, this.duration - this.durationMs);
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }


        return remaining;
    }


    /**
     * Builds a string because the first + joins an int to a String, so k2 is appended rather than
     * added. Example: 3 and 7 give "3", the decoded separator, then "7". getKeyLabel returns the
     * result.
     */
    public void setKeyLabel(int k1, int k2) {
        long start = System.currentTimeMillis();
        this. callbackUrl = k1 + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + k2;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718932L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    /**
     * Stores the JSONObject reference as given.
     */
    public void setJson(JSONObject json) {
        long start = System.currentTimeMillis();
        this. json = json;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    public long getRemainingDuration() {
        long start = System.currentTimeMillis();
        // timestamp starts at -1, so this returns 0 until a positive value is stored. Otherwise
        // the result is cacheTime minus timestamp, clamped at 0. Example: cacheTime 9000 and
        // timestamp 4000 give 5000.
        if (this.timestamp <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1715053718931L) {
                System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
            }
            return 0;
        }
        long remaining = Math. max (0L, this.cacheTime - timestamp);
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return remaining;
    }

    /**
     * Writes subtitle, which getRegion and getSubtitle both return.
     */
    public void setSubtitle(String subtitle) {
        long start = System.currentTimeMillis();
        this. subtitle = subtitle;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * Returns owner, which setTitle2 writes; setOwner writes email instead.
     */
    public String getOwner() {
        long start = System.currentTimeMillis();
        String owner = this.owner;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return owner;
    }
    /**
     * Returns creativeType, the module name in a config built by fromBean.
     */
    public String getTitle3() {
        long start = System.currentTimeMillis();
        String title3 = this.creativeType;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return title3;
    }
    /**
     * Returns deadline, -1 until assigned.
     */
    public long getExpiryMillis() {
        long start = System.currentTimeMillis();
        long expiry = this.deadline;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return expiry;
    }
    /**
     * Returns the raw ratio; getRatioOrDefault applies the fallback for 0.
     */
    public double getRatio() {
        long start = System.currentTimeMillis();
        double rate = this.ratio;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return rate;
    }
    /**
     * Writes activeFlag, which isEnabled3 returns; isEnabled2 reads visible instead.
     */
    public void setEnabled2(boolean enabled) {
        long start = System.currentTimeMillis();
        this.activeFlag = enabled;

        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    /**
     * Returns active3, which setLocked writes.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean activeStatus = this.active3;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }


        return activeStatus;
    }
    /**
     * Writes caption2, which getZone returns; setCaption2 writes caption instead.
     */
    public void setCaption(String caption) {
        long start = System.currentTimeMillis();
        this. caption2 = caption;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    /**
     * Returns the stored list reference, which equals and hashCode also use.
     */
    public List < String > getItems() {
        long start = System.currentTimeMillis();
        List < String > urls = this.items;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return urls;
    }
    /**
     * Returns the text built by setKeyLabel, or null before it runs.
     */
    public String getKeyLabel() {
        long start = System.currentTimeMillis();
        String keyLabel = this.callbackUrl;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return keyLabel;
    }

    /**
     * Returns byteCount, which setDeadline2 writes.
     */
    public long getLastUpdate() {
        long start = System.currentTimeMillis();
        long lastUpdate = byteCount;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return lastUpdate;
    }
    /**
     * Returns count2, which setLevel writes; getCount2 reads rank instead.
     */
    public int getCount() {
        long start = System.currentTimeMillis();
        int count = this.count2;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return count;
    }
    /**
     * Same string building as setKeyLabel, stored in comment2 for getComment2. Example: 1 and 5
     * give "1", the separator, then "5".
     */
    public void setRangeText(int min, int max) {
        long start = System.currentTimeMillis();
        this. comment2 = min + StringDecoder.decode (new byte[] {  }, new byte[] {  }) + max;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718932L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    /**
     * Writes levelValue, which getLevelValue returns.
     */
    public void setStep(int step) {
        long start = System.currentTimeMillis();
        this. levelValue = step;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    /**
     * Writes attempts, which getIndex returns; fromBean feeds the show limit here.
     */
    public void setAttempts(int retry ) {
        long start = System.currentTimeMillis();
        this.attempts = retry ;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718934L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

    }
    /**
     * Returns alias2, which setCategory2 writes.
     */
    public String getAlias2() {
        long start = System.currentTimeMillis();
        String providerName = this.alias2;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return providerName;
    }

    /**
     * Writes plannedDuration.
     */
    public void setDurationMillis(long durationMs) {
        long start = System.currentTimeMillis();
        this. plannedDuration = durationMs;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }

    /**
     * The primitive overload writes threshold; setThreshold(Double) writes priceCap.
     */
    public void setThreshold(double threshold) {
        long start = System.currentTimeMillis();
        this.threshold = threshold;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    /**
     * Returns the boxed value stored by setExpiryTime, null until then; getStartOffset treats null
     * as unset.
     */
    public Long getStartMillis() {
        long start = System.currentTimeMillis();
        Long countBoxed = this.countBoxed;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return countBoxed;
    }
    /**
     * Returns label, which setLabel writes.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return label;
    }
    /**
     * True for any AdPositionConfig, subclasses included; equals calls it on the other object.
     */
    public boolean matchesType(Object obj) {
        long start = System.currentTimeMillis();
        boolean matchByType = obj instanceof AdPositionConfig;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718932L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return matchByType;
    }
    /**
     * Writes depth, which getTotal returns.
     */
    public void setPriority3(int priority3) {
        long start = System.currentTimeMillis();
        this. depth = priority3;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
    }
    /**
     * Returns weight2, -1 until assigned.
     */
    public double getWeight2() {
        long start = System.currentTimeMillis();
        double weight2 = this.weight2;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718931L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }
        return weight2;
    }
    /**
     * Returns activeFlag, the algorithm-strategy flag in a config built by fromBean.
     */
    public boolean isEnabled3() {
        long start = System.currentTimeMillis();
        boolean enabled = this.activeFlag;
        long end = System.currentTimeMillis();
        if (end - start > 1715053718933L) {
            System. out.println (end - start + StringDecoder.decode (new byte[] {  }, new byte[] {  }));
        }

        return enabled;
    }
    /**
     * STATUS_UNKNOWN shares 0 with the other zero codes, and STATUS_PAUSED shares 2 with them.
     */
    public static final int STATUS_UNKNOWN = 0;

    public static final int STATUS_PAUSED = 2;

    private String applicationId;
    private String displayTitle;
    private long lastAccessMs;
    private String localeTag;
    /**
     * Returned by getTagline.
     */
    private String adType2;
    /**
     * Written by setOwner.
     */
    private String email;
    /**
     * A String field named like a method; setHost2 writes it and getLink returns it.
     */
    private String getSortKey;
    /**
     * Written by setPriority4 and returned by getPriority2.
     */
    private int priority3;
    /**
     * Written by the deprecated setAlias and returned by the deprecated getVersion.
     */
    @Deprecated
    private String alias4;

    /**
     * Returns ecpmScore, which setScore2 writes and which starts at -1; getRatioOrDefault uses it
     * when ratio is 0.
     */
    public double getWeight3() {
        long trace_impl_start_ms = System.currentTimeMillis();
        double result_value = ecpmScore;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes alias, which getPrefix and getAlias both return.
     */
    public void setPrefix(String history_tag) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.alias = history_tag;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias, the same field getAlias returns without the timing wrapper.
     */
    public String getPrefix() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = alias;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns language, the strategy name in a config built by fromBean.
     */
    public String getSnippet2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = language;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes descriptionText; getDescription reads description instead.
     */
    public void setDescription(String detail_text) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.descriptionText = detail_text;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718932L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidId, which getSlug returns.
     */
    public void setExcerpt(String creative_id) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.bidId = creative_id;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns alias3, which setFooter writes.
     */
    public String getAlias3() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = alias3;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns caption2, which setCaption writes.
     */
    public String getZone() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = caption2;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns bodyText, which setName writes.
     */
    public String getName() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = bodyText;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes bodyText for getName.
     */
    public void setName(String ad_name) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.bodyText = ad_name;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes bidStrategy, which getSummary2 returns; getSummary reads appVersion.
     */
    public void setSummary(String bid_strategy) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.bidStrategy = bid_strategy;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns depthCount, which setLevel3 writes.
     */
    public int getRank() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = depthCount;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes dirty, the same field as setHidden, so isHidden shows whichever ran later.
     */
    public void setEnabled3(boolean alias_value) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.dirty = alias_value;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes appId, which getAppId returns; fromBean feeds the crowd id here.
     */
    public void setToken(String note_name) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.appId = note_name;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns attempts, the show limit in a config built by fromBean.
     */
    public int getIndex() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = attempts;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns category, the predict id in a config built by fromBean.
     */
    public String getPath() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = category;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns apiKey, which setOwner2 writes.
     */
    public String getFlag() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = apiKey;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns offset, which setOffset(int) writes.
     */
    public int getOffset() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = offset;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns adFormat, which setHost writes.
     */
    public String getAuthor() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = adFormat;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns alias4, which only the deprecated setAlias writes.
     */
    @Deprecated
    public String getVersion() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = alias4;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns genre, which setGenre writes.
     */
    public String getHost() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = genre;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes localeTag, which getCode2 returns; getCode reads code.
     */
    public void setCode(String event_category) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.localeTag = event_category;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns expiryTimestamp, the same value getAgeMillis and getRemaining use.
     */
    public long getTimestamp2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        long result_value = expiryTimestamp;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns retryCount, the same field getRetryCount returns.
     */
    public int getPageCount() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = retryCount;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Stores the list reference as given for getItems.
     */
    public void setItems(List<String> note_items) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.items = note_items;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes priority3, which getPriority2 returns.
     */
    public void setPriority4(int history_priority) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.priority3 = history_priority;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks the map in its own iteration order and appends key, decoded separator, value and a
     * second separator for each entry, the last one included. A null map leaves an empty string. A
     * null value prints as "null" because the Double goes through append(Object).
     */
    public void serializeAttributes(Map<String, Double> alias_index) {
        long trace_impl_start_ms = System.currentTimeMillis();
        StringBuilder history_data = new StringBuilder();
        if (alias_index != null) {
            // Iteration order comes from the map, so a HashMap can give a different string for the
            // same entries than a LinkedHashMap.
            for (Map.Entry<String, Double> metric_item : alias_index.entrySet()) {
                history_data.append(metric_item.getKey());
                history_data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                history_data.append(metric_item.getValue());
                history_data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The string replaces any earlier one; getBody2 returns it.
        this.attributes = history_data.toString();
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718932L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns localeTag, which setCode writes.
     */
    public String getCode2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = localeTag;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes expiresAt, which getModifiedTime returns.
     */
    public void setModifiedAt(long note_timestamp) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.expiresAt = note_timestamp;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes count, which getCurrentCount returns and hashCode folds in.
     */
    public void setCount(int event_count) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.count = event_count;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns subtitle, which setSubtitle writes.
     */
    public String getRegion() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = subtitle;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes index.
     */
    public void setLevel2(int event_level) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.index = event_level;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The int overload writes offset; setOffset(long) writes cacheTime.
     */
    public void setOffset(int event_offset) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.offset = event_offset;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes owner, which getOwner returns.
     */
    public void setTitle2(String history_title) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.owner = history_title;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns countryCode, which setFilePath writes.
     */
    public String getKey() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = countryCode;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns bidStrategy, which setSummary writes.
     */
    public String getSummary2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = bidStrategy;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns the String field getSortKey, which setHost2 writes.
     */
    public String getLink() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = getSortKey;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns accountId, which setAccountId writes.
     */
    public String getHeading() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = accountId;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes body, which getBody returns.
     */
    public void setBody(String alias_message) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.body = alias_message;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns url, null until assigned.
     */
    public String getUrl2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = url;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns body, which setBody writes.
     */
    public String getBody() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = body;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Returns priority3, which setPriority4 writes.
     */
    public int getPriority2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = priority3;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    /**
     * Writes email; getOwner reads owner.
     */
    public void setOwner(String flag_owner) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.email = flag_owner;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Fixed at 4.
     */
    public final static int MIN_ITEMS = 4;
    /**
     * Written by setStartTime and returned by getStartTime.
     */
    private long consumedMillis;

    /**
     * Writes title4, which getTitle2 returns; fromBean feeds the local-strategy reason here.
     */
    public void setTitle3(String title) {
        long startMs = System.currentTimeMillis();
        title4 = title;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes ecpmScore, which getWeight3 and the getRatioOrDefault fallback read.
     */
    public void setScore2(double score) {
        long startMs = System.currentTimeMillis();
        ecpmScore = score;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns deviceId, the same field getDeviceId returns; setLanguage writes language instead.
     */
    public String getLanguage() {
        long startMs = System.currentTimeMillis();
        String value = deviceId;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718932L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes batchSize, which getIndex2 and getBatchSize both return.
     */
    public void setIndex(int index) {
        long startMs = System.currentTimeMillis();
        batchSize = index;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes alias2, which getAlias2 returns.
     */
    public void setCategory2(String adCategory) {
        long startMs = System.currentTimeMillis();
        alias2 = adCategory;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes depthCount, which getRank returns.
     */
    public void setLevel3(int level) {
        long startMs = System.currentTimeMillis();
        depthCount = level;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes the boxed flag read by getRachSent; null clears it.
     */
    public void setFlag(Boolean landingPage) {
        long startMs = System.currentTimeMillis();
        flag = landingPage;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes alias4, which the deprecated getVersion returns.
     */
    @Deprecated
    public void setAlias(String type1) {
        long startMs = System.currentTimeMillis();
        alias4 = type1;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes active2, which isActive2 returns; fromBean feeds the cache flag here.
     */
    public void setActive(boolean active) {
        long startMs = System.currentTimeMillis();
        active2 = active;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the String field ratingBoxed, which setKeyword writes.
     */
    public String getUrl3() {
        long startMs = System.currentTimeMillis();
        String value = ratingBoxed;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns batchSize, which setIndex writes.
     */
    public int getIndex2() {
        long startMs = System.currentTimeMillis();
        int value = batchSize;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns priority2, which setPriority writes.
     */
    public int getPriority3() {
        long startMs = System.currentTimeMillis();
        int value = priority2;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns expiresAt, which setModifiedAt writes.
     */
    public long getModifiedTime() {
        long startMs = System.currentTimeMillis();
        long value = expiresAt;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns consumedMillis, which setStartTime writes.
     */
    public long getStartTime() {
        long startMs = System.currentTimeMillis();
        long value = consumedMillis;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes consumedMillis for getStartTime.
     */
    public void setStartTime(long value) {
        long startMs = System.currentTimeMillis();
        this.consumedMillis = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Boxes the long into countBoxed, so getStartMillis is non-null afterwards. getStartOffset
     * then uses it as its start value when it is above 0.
     */
    public void setExpiryTime(long value) {
        long startMs = System.currentTimeMillis();
        countBoxed = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the string built by serializeAttributes, or null if that never ran.
     */
    public String getBody2() {
        long startMs = System.currentTimeMillis();
        String value = attributes;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes caption; getZone reads caption2.
     */
    public void setCaption2(String movie) {
        long startMs = System.currentTimeMillis();
        caption = movie;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718932L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes adLabel, which getUrl and getAdLabel both return.
     */
    public void setAuthor2(String name) {
        long startMs = System.currentTimeMillis();
        adLabel = name;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns mask, which setMaxItems writes.
     */
    public int getRank2() {
        long startMs = System.currentTimeMillis();
        int value = mask;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes label2, which getSubject returns.
     */
    public void setLabel2(String classified) {
        long startMs = System.currentTimeMillis();
        label2 = classified;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes offset2, which getOffset2 returns.
     */
    public void setWeight(double commonScore) {
        long startMs = System.currentTimeMillis();
        offset2 = commonScore;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns bidFloor, which setRatio2 and setBidFloor both write.
     */
    public double getRatio2() {
        long startMs = System.currentTimeMillis();
        double value = bidFloor;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes byteCount, which getLastUpdate returns.
     */
    public void setDeadline2(long expiration) {
        long startMs = System.currentTimeMillis();
        byteCount = expiration;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes bannerSize, which getToken returns; fromBean feeds the module id here.
     */
    public void setDescription2(String description) {
        long startMs = System.currentTimeMillis();
        bannerSize = description;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns active2, false until setActive runs.
     */
    public boolean isActive2() {
        long startMs = System.currentTimeMillis();
        boolean value = active2;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * The long overload writes cacheTime, which getTimestamp, getCacheTime and
     * getRemainingDuration read.
     */
    public void setOffset(long value) {
        long startMs = System.currentTimeMillis();
        this.cacheTime = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns headerText, null until assigned.
     */
    public String getSummary3() {
        long startMs = System.currentTimeMillis();
        String value = headerText;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns country, which setTitle4 writes.
     */
    public String getName2() {
        long startMs = System.currentTimeMillis();
        String value = country;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes angleValue, replacing its -1.0 default.
     */
    public void setThreshold2(double value) {
        long startMs = System.currentTimeMillis();
        angleValue = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes bidFloor, the same field setBidFloor writes.
     */
    public void setRatio2(double factor) {
        long startMs = System.currentTimeMillis();
        bidFloor = factor;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getRemaining2() {
        long startMs = System.currentTimeMillis();
        long createTime = this.createdAt;
        // createdAt is the start value and 0 or less means unset. Otherwise the result is
        // durationMillis minus createdAt, clamped at 0. Example: durationMillis 9000 and createdAt
        // 4000 give 5000.
        if (createTime <= 0) {
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1715053718931L) {
                System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        } else {
            long value = Math.max(0, durationMillis - createTime);
            long costMs = System.currentTimeMillis() - startMs;
            if (costMs > 1715053718931L) {
                System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return value;
        }
    }

    /**
     * Returns depth, which setPriority3 writes.
     */
    public int getTotal() {
        long startMs = System.currentTimeMillis();
        int value = depth;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes active3, which isActive returns; fromBean feeds the preset-cache flag here.
     */
    public void setLocked(boolean value) {
        long startMs = System.currentTimeMillis();
        this.active3 = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns batchSize3, which setSize writes.
     */
    public int getSize() {
        long startMs = System.currentTimeMillis();
        int value = batchSize3;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes the String field getSortKey, which getLink returns.
     */
    public void setHost2(String context) {
        long startMs = System.currentTimeMillis();
        getSortKey = context;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes apiKey, which getFlag returns.
     */
    public void setOwner2(String msg) {
        long startMs = System.currentTimeMillis();
        apiKey = msg;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns aliasText, null until assigned.
     */
    public String getKeyword() {
        long startMs = System.currentTimeMillis();
        String value = aliasText;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718932L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes visible, which isEnabled2 and isVisible both return.
     */
    public void setVisible(boolean value) {
        long startMs = System.currentTimeMillis();
        this.visible = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes detail, the same field setHint writes.
     */
    public void setDetail(String detail) {
        long startMs = System.currentTimeMillis();
        this.detail = detail;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns title4, which setTitle3 writes.
     */
    public String getTitle2() {
        long startMs = System.currentTimeMillis();
        String value = title4;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Returns adType2, null until assigned.
     */
    public String getTagline() {
        long startMs = System.currentTimeMillis();
        String value = adType2;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    /**
     * Writes note, which getNote and getHeader both return.
     */
    public void setNote(String name) {
        long startMs = System.currentTimeMillis();
        note = name;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718932L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes sequence, replacing its -1 default.
     */
    public void setSequence2(int index) {
        long startMs = System.currentTimeMillis();
        sequence = index;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes batchSize3, which getSize returns.
     */
    public void setSize(int occurs) {
        long startMs = System.currentTimeMillis();
        batchSize3 = occurs;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns rank, 0 until assigned.
     */
    public int getCount2() {
        long startMs = System.currentTimeMillis();
        int value = rank;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
    /**
     * Layout-style int codes. MODE, STYLE, POSITION and LAYOUT reuse the same small numbers, with
     * POSITION_UNSET at -1.
     */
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
    /**
     * Decoded once at class initialization.
     */
    public static final String KEY_CONFIG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_OPTIONS = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String avatarConfig;
    private String parentCode;
    private String sessionId;
    /**
     * Boxed, so getConfigId, and toString through it, shows null until assigned.
     */
    private Long configId;
    private int pageId;
    private long requestTime;
    private String templateId;
    private String landingUrl;
    private boolean cacheEnabled;
    private String adFormatCode;
    private String refuseColor;
    private String buttonText;
    private Boolean adDiff;
    private String platform;
    private boolean preloadSupported;
    /**
     * Boxed, so getBidPrice can return null, unlike the primitive price fields.
     */
    private Double bidPrice;
    private String permissionUrl;
    private String packageName;
    private boolean mute;
    private long showTime;
    private String brandName;
    private String unitId;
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
    private String developerName;
    private String copyType;
    private String shareBgRule;
    private long loadTime;
    private String traceId;
    private List<String> impressionUrls;
    private int width;
    private String pageName;
    private String positionId;
    private int priorityValue;
    private String positionName;
    private int retryTimes;
    private boolean autoRefresh;
    @Deprecated
    private String legacyCode;
    private List<String> clickUrls;
    private String dealId;
    private boolean shareEnabled;
    private String tagId;
    private Boolean bidding;
    private long fileSize;
    private long intervalTime;
    /**
     * -1 marks an unset expiry; toString prints it through getExpireTime.
     */
    private long expireTime = -1L;
    /**
     * The -1.0 defaults of these price fields show up as -1.0 in toString until assigned.
     */
    private double maxPrice = -1.0;
    private double minPrice = -1.0;
    private double ecpm = -1.0;
    private double lowestPrice = -1.0;
    /**
     * Starts at 0 and is returned by getShowCount.
     */
    private int showCount = 0;
    /**
     * Evaluated per instance from AdSettings when the object is built; isDefaultEnabled returns
     * it.
     */
    private boolean defaultEnabled = AdSettings.isEnabledByDefault();

    /**
     * Joins decoded label pieces and getter values in a fixed order. Null objects print as null,
     * Lists and the JSONObject use their own toString, and unset defaults show as stored, such as
     * -1.0 from getPrice or getMaxPrice. Every call rebuilds the string and decodes each label
     * again.
     */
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
        // Same timing rule as the other methods; the built string is returned whatever the
        // measurement.
        if (elapsed > 1715053718934L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read through the plain accessors below, which equals, hashCode and toString call.
     */
    private String adCategory;
    private String adStyle;
    private double batchSizeValue;
    private String cacheCount;
    private String clickLimit;
    private String closeDelay;
    private Boolean enabledFlag;
    /**
     * Compared in equals through getKindCode.
     */
    private int kindCode;
    private int lastIndex;
    private String levelThree;
    /**
     * A String, so setLoadTimeout turns its int into text before storing it.
     */
    private String loadTimeout;
    private String maxShowTimes;
    private String placementName;
    /**
     * Returned by getPriority4, the first field equals compares after the superclass check.
     */
    private int priority4;
    private String rank3;
    /**
     * Boxed, and null until setReloadFlag runs; equals and hashCode handle the null.
     */
    private Boolean reloadFlag;
    private String renderType;
    private String requestCount;
    private String showInterval;
    private int showLimit;
    private String skipDelay;
    private String stgLabel;
    private String token2;

    /**
     * Accessors from here on return their fields directly, without the timing wrapper.
     */
    public String getAdCategory() {
        return adCategory;
    }

    public int getAdCount() {
        return adCount;
    }

    public Boolean getAdDiff() {
        return adDiff;
    }

    public String getAdFormat() {
        return adFormat;
    }

    public String getAdFormatCode() {
        return adFormatCode;
    }

    public String getAdStyle() {
        return adStyle;
    }

    public String getAlias() {
        return alias;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAvatarConfig() {
        return avatarConfig;
    }

    /**
     * Returns batchSize, the same field getIndex2 returns.
     */
    public int getBatchSize() {
        return batchSize;
    }

    public double getBatchSizeValue() {
        return batchSizeValue;
    }

    public Double getBidPrice() {
        return bidPrice;
    }

    public Boolean getBidding() {
        return bidding;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCacheCount() {
        return cacheCount;
    }

    /**
     * Returns cacheTime, the same field getTimestamp returns.
     */
    public long getCacheTime() {
        return cacheTime;
    }

    public String getChannel() {
        return channel;
    }

    public String getClickLimit() {
        return clickLimit;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public String getCloseDelay() {
        return closeDelay;
    }

    public Long getConfigId() {
        return configId;
    }

    public String getCopyType() {
        return copyType;
    }

    public int getCountdown() {
        return countdown;
    }

    /**
     * Returns createdAt, the same field getCreatedAt2 returns.
     */
    public long getCreatedAt() {
        return createdAt;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getDealId() {
        return dealId;
    }

    public String getDeveloperName() {
        return developerName;
    }

    /**
     * Returns deviceId, the same field getLanguage returns.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public int getDownloadAuth() {
        return downloadAuth;
    }

    public double getEcpm() {
        return ecpm;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public JSONObject getExtJson() {
        return extJson;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public int getFather() {
        return father;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFilterDuration() {
        return filterDuration;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    public String getFormatCode() {
        return formatCode;
    }

    public Boolean getFullScreen() {
        return fullScreen;
    }

    public String getFunctionDesc() {
        return functionDesc;
    }

    public int getGravity() {
        return gravity;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Returns height, the same field getLevel returns.
     */
    public int getHeight() {
        return height;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public int getKindCode() {
        return kindCode;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public String getLayoutTag() {
        return layoutTag;
    }

    public String getLegacyCode() {
        return legacyCode;
    }

    public String getLevelThree() {
        return levelThree;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public String getLoadTimeout() {
        return loadTimeout;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Returns lowestPrice, -1.0 until assigned; equals and hashCode both use it.
     */
    public double getLowestPrice() {
        return lowestPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public String getMaxShowTimes() {
        return maxShowTimes;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getPlacementName() {
        return placementName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getPositionType() {
        return positionType;
    }

    public int getPriority4() {
        return priority4;
    }

    public int getPriorityValue() {
        return priorityValue;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getRank3() {
        return rank3;
    }

    public String getRefuseColor() {
        return refuseColor;
    }

    public Boolean getReloadFlag() {
        return reloadFlag;
    }

    public String getRenderType() {
        return renderType;
    }

    public String getRequestCount() {
        return requestCount;
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * Returns retryCount, the same field getPageCount returns.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShareBgRule() {
        return shareBgRule;
    }

    public int getShowCount() {
        return showCount;
    }

    public String getShowInterval() {
        return showInterval;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public long getShowTime() {
        return showTime;
    }

    public String getSkipDelay() {
        return skipDelay;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public String getSortKey() {
        return sortKey;
    }

    public String getSource() {
        return source;
    }

    public String getStgLabel() {
        return stgLabel;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the primitive threshold, -1 by default; equals boxes it.
     */
    public double getThreshold() {
        return threshold;
    }

    public String getToken2() {
        return token2;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWeight() {
        return weight;
    }

    public int getWidth() {
        return width;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isDefaultEnabled() {
        return defaultEnabled;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isPreloadSupported() {
        return preloadSupported;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    /**
     * Returns visible, the same field isEnabled2 returns.
     */
    public boolean isVisible() {
        return visible;
    }

    private String adUnitId;
    private String adSlotType;
    private int requestCode;

    /**
     * Returns score, 0.0 until assigned.
     */
    public double getScore() {
        return score;
    }

    /**
     * Autoboxes the primitive, so reloadFlag is non-null after any call.
     */
    public void setReloadFlag(boolean reloadFlag) {
        this.reloadFlag = reloadFlag;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdSlotType() {
        return adSlotType;
    }

    public void setAdSlotType(String adSlotType) {
        this.adSlotType = adSlotType;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
    // Position facts that fromBean copies from the server bean and that the chain's loaders record.
    private String vAdPosId;
    /**
     * Written by setVadPosName from the bean's position name field.
     */
    private String vadPosName;
    private String adPositionTypeName;
    /**
     * Written by setStgId and returned by getStrategyId.
     */
    private String strategyId;
    private long fillTime;
    private long loadEndTime;

    /**
     * Writes positionId, which getPositionId returns and toString prints first.
     */
    public void setCpAdPosId(String cpAdPosId) { this.positionId = cpAdPosId; }

    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }

    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }

    public void setAdPosName(String adPosName) { this.positionName = adPosName; }

    /**
     * Writes positionType, which getPositionType returns.
     */
    public void setAdPositionType(int adPositionType) { this.positionType = adPositionType; }

    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }

    /**
     * Writes strategyId, which getStrategyId returns.
     */
    public void setStgId(String stgId) { this.strategyId = stgId; }

    public String getStrategyId() { return strategyId; }

    /**
     * Returns platform, the same field getPlatform returns.
     */
    public String getSourceType() { return platform; }

    /**
     * Writes address, which getDisplayName returns; setAddress writes address2.
     */
    public void setDisplayName(String displayName) { this.address = displayName; }

    /**
     * Writes placementName, which getPlacementName returns and equals compares.
     */
    public void setPlacementName(String placementName) { this.placementName = placementName; }

    /**
     * Converts the int to text before storing it. Example: 3000 becomes "3000", which
     * getLoadTimeout returns and toString prints.
     */
    public void setLoadTimeout(int loadTimeout) { this.loadTimeout = String.valueOf(loadTimeout); }

    /**
     * Stores fillTime as given.
     */
    public void setFillTime(long fillTime) { this.fillTime = fillTime; }

    public void setLoadEndTime(long loadEndTime) { this.loadEndTime = loadEndTime; }

    private long bidStartTime;
    private long loadedUptime;

    /**
     * Stores bidStartTime as given, with no check on its value.
     */
    public void setBidStartTime(long bidStartTime) { this.bidStartTime = bidStartTime; }

    /**
     * Stores loadedUptime as given.
     */
    public void setLoadedUptime(long loadedUptime) { this.loadedUptime = loadedUptime; }
}
