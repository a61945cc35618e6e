package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionConfig extends AdInfoHolder {
    public static final int STATE_FOUR = 4;
    public static final int STATE_TWO = 2;
    public static final int STATE_ZERO = 0;
    public static final int LEVEL_TWO = 2;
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
    public static final int FLAG_ONE = 1;
    public static final String KEY_LOOKUP_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private double amount;
    private String name;
    private String title;
    private String label;
    private String description;
    private Long sequence;
    private int count;
    private long createdAt;
    private String code;
    private String key;
    private String value;
    private String text;
    private boolean enabled;
    private String tag;
    private String type;
    private String category;
    private Boolean visible;
    private String source;
    private String target;
    private boolean active;
    private Double ratio;
    private String path;
    private String url;
    private String link;
    private String host;
    private String region;
    private boolean closed;
    private long updatedAt;
    private String zone;
    private String version;
    private JSONObject extras;
    private int index;
    private String format;
    private String style;
    private long expiresAt;
    private int level;
    private String mode;
    private String status;
    private String owner;
    private int rank;
    private int weight;
    private String group;
    private int limit;
    private int offset;
    private Boolean ready;
    private String channel;
    private String locale;
    private int size;
    private int total;
    private String language;
    private String scheme;
    private String token;
    private String slug;
    private String alias;
    private String hint;
    private long startTime;
    private String summary;
    private long endTime;
    private String detail;
    private List<String> items;
    private int interval;
    private String note;
    private String subject;
    private int timeout;
    private String header;
    private String body;
    private int retries;
    private String content;
    private boolean hidden;
    private int position;
    private boolean pinned;
    @Deprecated
    private String message;
    private String caption;
    private List<String> tags;
    private String subtitle;
    private boolean selected;
    private String keyword;
    private double score;
    private String identifier;
    private Boolean flagged;
    private long duration;
    private String reference;
    private long delay;
    private long timestamp = -1L;
    private double minValue = -1.0;
    private double maxValue = -1.0;
    private double lowerBound = -1.0;
    private double upperBound = -1.0;
    private int attempts = 0;
    private int selectedIndex = -1;
    private boolean initialFlag = RuntimeFlags.defaultFlag();

    // Compares every field in turn; each exit prints the elapsed time when it exceeds the threshold.
    @Override
    public boolean equals(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        if (obj == this) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (!(obj instanceof AdPositionConfig)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdPositionConfig other = (AdPositionConfig) obj;
        if (!other.matchesType(this)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (!super.equals(obj)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (getPriority4() != other.getPriority4()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (getCacheTime() != other.getCacheTime()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        Long startMillis = getStartMillis();
        Long startMillisOther = other.getStartMillis();
        if (startMillis == null ? startMillisOther != null : !startMillis.equals(startMillisOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        Boolean pinned = getPinned();
        Boolean pinnedOther = other.getPinned();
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
        Double ratingBoxed = getRatingBoxed();
        Double ratingBoxedOther = other.getRatingBoxed();
        if (ratingBoxed == null ? ratingBoxedOther != null : !ratingBoxed.equals(ratingBoxedOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        List<String> items = getItems();
        List<String> itemsOther = other.getItems();
        if (items == null ? itemsOther != null : !items.equals(itemsOther)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715053718932L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718932L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
