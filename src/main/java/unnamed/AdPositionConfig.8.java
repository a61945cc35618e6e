package unnamed;

import java.util.List;

public class AdPositionConfig extends AdInfoHolder {

    public final static int FLAG_ONE = 1;
    public final static int MIN_ITEMS = 4;
    public final static int LEVEL_FOUR = 4;

    private int sequence = -1;
    private double angleValue = -1.0;
    private int batchSize;
    private String getSortKey;
    private String alias2;
    private String adType2;
    private String adUnitName;
    private String fileText;
    private String apiKey;
    private String callbackUrl;
    private String descriptionText;
    private String deviceId;
    private String bannerSize;
    private String headerText;
    private String aliasText;
    private String adLabel;
    private boolean visible;
    private boolean closed;
    private boolean active2;
    private boolean active3;
    private List<String> tags;
    private boolean dirty;
    private Boolean checked;

    private String headline;
    private int priority2;
    private long cacheTime;
    private int rank;
    private Boolean flag;
    private double offset2;
    private double bidFloor;
    private double ecpmScore;
    private long expiresAt;
    private int levelValue;

    private int depth;
    private Long countBoxed;
    private long byteCount;
    private int depthCount;
    private int batchSize3;
    private long consumedMillis;
    private long durationMillis;
    private long createdAt;
    private String title4;

    @Deprecated
    private String alias4;
    private int depth2;
    private String label2;
    private String ratingBoxed;
    private int mask;
    private String country;
    private String caption;
    private String note;
    private String attributes;
    private String detail;

    public void setTitle3(String title) {
        long startMs = System.currentTimeMillis();
        title4 = title;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setScore2(double score) {
        long startMs = System.currentTimeMillis();
        ecpmScore = score;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getLanguage() {
        long startMs = System.currentTimeMillis();
        String value = deviceId;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718932L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setIndex(int index) {
        long startMs = System.currentTimeMillis();
        batchSize = index;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setCategory2(String adCategory) {
        long startMs = System.currentTimeMillis();
        alias2 = adCategory;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setLevel3(int level) {
        long startMs = System.currentTimeMillis();
        depthCount = level;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setFlag(Boolean landingPage) {
        long startMs = System.currentTimeMillis();
        flag = landingPage;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Deprecated
    public void setAlias(String type1) {
        long startMs = System.currentTimeMillis();
        alias4 = type1;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setActive(boolean active) {
        long startMs = System.currentTimeMillis();
        active2 = active;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getUrl3() {
        long startMs = System.currentTimeMillis();
        String value = ratingBoxed;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public int getIndex2() {
        long startMs = System.currentTimeMillis();
        int value = batchSize;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public int getPriority3() {
        long startMs = System.currentTimeMillis();
        int value = priority2;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public long getModifiedTime() {
        long startMs = System.currentTimeMillis();
        long value = expiresAt;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public long getStartTime() {
        long startMs = System.currentTimeMillis();
        long value = consumedMillis;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setStartTime(long value) {
        long startMs = System.currentTimeMillis();
        this.consumedMillis = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setExpiryTime(long value) {
        long startMs = System.currentTimeMillis();
        countBoxed = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getBody2() {
        long startMs = System.currentTimeMillis();
        String value = attributes;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setCaption2(String movie) {
        long startMs = System.currentTimeMillis();
        caption = movie;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718932L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setAuthor2(String name) {
        long startMs = System.currentTimeMillis();
        adLabel = name;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getRank2() {
        long startMs = System.currentTimeMillis();
        int value = mask;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setLabel2(String classified) {
        long startMs = System.currentTimeMillis();
        label2 = classified;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setWeight(double commonScore) {
        long startMs = System.currentTimeMillis();
        offset2 = commonScore;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getRatio2() {
        long startMs = System.currentTimeMillis();
        double value = bidFloor;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setDeadline2(long expiration) {
        long startMs = System.currentTimeMillis();
        byteCount = expiration;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDescription2(String description) {
        long startMs = System.currentTimeMillis();
        bannerSize = description;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isActive2() {
        long startMs = System.currentTimeMillis();
        boolean value = active2;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setOffset(long value) {
        long startMs = System.currentTimeMillis();
        this.cacheTime = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getSummary3() {
        long startMs = System.currentTimeMillis();
        String value = headerText;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public String getName2() {
        long startMs = System.currentTimeMillis();
        String value = country;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setThreshold2(double value) {
        long startMs = System.currentTimeMillis();
        angleValue = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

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

    public int getTotal() {
        long startMs = System.currentTimeMillis();
        int value = depth;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setLocked(boolean value) {
        long startMs = System.currentTimeMillis();
        this.active3 = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getSize() {
        long startMs = System.currentTimeMillis();
        int value = batchSize3;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setHost2(String context) {
        long startMs = System.currentTimeMillis();
        getSortKey = context;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setOwner2(String msg) {
        long startMs = System.currentTimeMillis();
        apiKey = msg;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getKeyword() {
        long startMs = System.currentTimeMillis();
        String value = aliasText;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718932L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setVisible(boolean value) {
        long startMs = System.currentTimeMillis();
        this.visible = value;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setDetail(String detail) {
        long startMs = System.currentTimeMillis();
        this.detail = detail;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getTitle2() {
        long startMs = System.currentTimeMillis();
        String value = title4;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public String getTagline() {
        long startMs = System.currentTimeMillis();
        String value = adType2;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    public void setNote(String name) {
        long startMs = System.currentTimeMillis();
        note = name;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718932L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSequence2(int index) {
        long startMs = System.currentTimeMillis();
        sequence = index;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718934L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSize(int occurs) {
        long startMs = System.currentTimeMillis();
        batchSize3 = occurs;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718931L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public int getCount2() {
        long startMs = System.currentTimeMillis();
        int value = rank;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1715053718933L) {
            System.out.println(costMs + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }
}
