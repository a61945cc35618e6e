package unnamed;

import java.util.List;
import java.util.Map;

/*
 * Each accessor times itself and prints the elapsed time only when it exceeds
 * a very large threshold.
 */
public class AdPositionConfig extends AdInfoHolder {

    public static final int LEVEL_ONE = 1;
    public static final int DEFAULT_RATE = 0;
    public static final int ALGO_TWO = 2;
    public static final int ALGO_THREE = 3;

    private String applicationId;
    private String subtitle;
    private String alias;
    private String displayTitle;
    private long lastAccessMs;
    private double ecpmScore;
    private int count;
    private String accountId;
    private String localeTag;
    private String label;
    private String content;
    private String description;
    private String body;
    private String language;
    private String alias3;
    private String bidStrategy;
    private String adType2;
    private int index;
    private String headerText;
    private String adFormat;
    private String appId;
    private List<String> items;
    private long expiresAt;
    private String email;
    private String getSortKey;
    private int depthCount;
    private int displayIndex;
    private String bidId;
    private String descriptionText;
    private int offset = -1;
    private String category;
    private int attempts = 0;
    private int mask;
    private String summary;
    private String owner;
    private String attributes;
    private int retryCount;
    private int priority3;
    private boolean dirty;
    private long expiryTimestamp;
    private String comment;
    private String apiKey;
    private String genre;
    private String countryCode;
    private long createdAt;
    private String caption2;
    @Deprecated
    private String alias4;
    private String bodyText;
    private String url;

    public double getWeight3() {
        long trace_impl_start_ms = System.currentTimeMillis();
        double result_value = ecpmScore;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setPrefix(String history_tag) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.alias = history_tag;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = alias;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getSnippet2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = language;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setDescription(String detail_text) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.descriptionText = detail_text;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718932L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExcerpt(String creative_id) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.bidId = creative_id;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlias3() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = alias3;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getZone() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = caption2;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getName() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = bodyText;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setName(String ad_name) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.bodyText = ad_name;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String bid_strategy) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.bidStrategy = bid_strategy;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRank() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = depthCount;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setLabel(String history_label) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.label = history_label;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag(String alias_name) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.headerText = alias_name;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setEnabled3(boolean alias_value) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.dirty = alias_value;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String note_name) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.appId = note_name;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCategory(String data_category) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.adType2 = data_category;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = attempts;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getPath() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = category;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getFlag() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = apiKey;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public int getOffset() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = offset;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getAuthor() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = adFormat;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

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

    public String getHost() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = genre;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setCode(String event_category) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.localeTag = event_category;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        long result_value = expiryTimestamp;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public int getPageCount() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = retryCount;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setItems(List<String> note_items) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.items = note_items;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority4(int history_priority) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.priority3 = history_priority;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void serializeAttributes(Map<String, Double> alias_index) {
        long trace_impl_start_ms = System.currentTimeMillis();
        StringBuilder history_data = new StringBuilder();
        if (alias_index != null) {
            for (Map.Entry<String, Double> metric_item : alias_index.entrySet()) {
                history_data.append(metric_item.getKey());
                history_data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                history_data.append(metric_item.getValue());
                history_data.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        this.attributes = history_data.toString();
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718932L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCode2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = localeTag;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setModifiedAt(long note_timestamp) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.expiresAt = note_timestamp;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount(int event_count) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.count = event_count;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRegion() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = subtitle;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setLevel2(int event_level) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.index = event_level;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setOffset(int event_offset) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.offset = event_offset;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle2(String history_title) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.owner = history_title;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKey() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = countryCode;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getSummary2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = bidStrategy;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getLink() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = getSortKey;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getHeading() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = accountId;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setBody(String alias_message) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.body = alias_message;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getUrl2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = url;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public String getBody() {
        long trace_impl_start_ms = System.currentTimeMillis();
        String result_value = body;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718933L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public int getPriority2() {
        long trace_impl_start_ms = System.currentTimeMillis();
        int result_value = priority3;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718931L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result_value;
    }

    public void setOwner(String flag_owner) {
        long trace_impl_start_ms = System.currentTimeMillis();
        this.email = flag_owner;
        long trace_impl_elapsed_ms = System.currentTimeMillis() - trace_impl_start_ms;
        if (trace_impl_elapsed_ms > 1715053718934L) {
            System.out.println(trace_impl_elapsed_ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
