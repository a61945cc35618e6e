package unnamed;

import java.util.Objects;

/** An entry of {@link AdStack}: either a shown ad or an activity that came to the front. */
public class AdEntry {
    public final AdStatus adInfo;
    public final Builder builder;
    public String trackingId;

    private AdEntry(AdStatus adInfo, Builder builder) {
        this.adInfo = adInfo;
        this.builder = builder;
    }

    /**
     * An activity entry has no adInfo, so its builder's activity name decides equality and hash.
     */
    public static AdEntry build(Builder builder) {
        return new AdEntry(null, builder);
    }

    /**
     * A null status gives no entry rather than one with neither part.
     */
    public static AdEntry from(AdStatus status) {
        return status == null ? null : new AdEntry(status, null);
    }

    public boolean isAdInfo() {
        return adInfo != null;
    }

    public boolean isActivityEvent() {
        return builder != null;
    }

    public String getConfig() {
        return trackingId;
    }

    public void setConfig(String config) {
        this.trackingId = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdEntry)) return false;
        AdEntry other = (AdEntry) o;
        // Two activity entries match by name, so the same activity coming to the front again
        // equals its earlier entry.
        if (isActivityEvent() && other.isActivityEvent()) {
            return Objects.equals(builder.activityName, other.builder.activityName);
        }
        // Ad entries match only when they hold the very same status object; an entry with neither
        // part equals nothing but itself.
        return adInfo != null && adInfo == other.adInfo;
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: name hash for activity entries, identity hash of the status
        // otherwise.
        return isActivityEvent() ? Objects.hashCode(builder.activityName) : System.identityHashCode(adInfo);
    }

    @Override
    public String toString() {
        return isActivityEvent() ? String.valueOf(builder.activityName) : String.valueOf(adInfo == null ? null : adInfo.getPlacementId());
    }

    public static class Builder {
        public String activityName;
        public String eventName;
    }
}
