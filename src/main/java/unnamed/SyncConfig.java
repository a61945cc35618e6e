package unnamed;

import android.content.Context;

/**
 * The settings of one ad loader chain, filled by {@link AdLoadHelper} and read by the chain and its controllers.
 */
public class SyncConfig {
    private AdLoadManager3 manager;
    private int level;
    private String adUnitId;
    private String placeId;
    private AdEventListener listener;
    private Context context;
    private ViewState2 viewState;
    private String title;
    private int adType;
    private String requestId;
    private int maxCount;
    private Revision strategy;
    private boolean autoLoad;
    private int adPlatform;
    private String bidKey;
    private boolean cacheable;

    public void setHandler(AdLoadManager3 manager) {
        this.manager = manager;
    }

    public AdLoadManager3 getManager() {
        return manager;
    }

    public void setPriority(int priority) {
        this.level = priority;
    }

    public int getLevel() {
        return level;
    }

    /** The ad slot type. */
    public void setHost(String adSlotType) {
        this.adUnitId = adSlotType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setName(String name) {
        this.placeId = name;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    public AdEventListener getListener() {
        return listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setCallback(ViewState2 viewState) {
        this.viewState = viewState;
    }

    public ViewState2 getViewState() {
        return viewState;
    }

    /** The strategy id. */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** The ad position type. */
    public void setLimit(int adPositionType) {
        this.adType = adPositionType;
    }

    public int getAdType() {
        return adType;
    }

    public void setLabel(String tag) {
        this.requestId = tag;
    }

    public String getRequestId() {
        return requestId;
    }

    /** The number of ads to fill. */
    public void setRetryCount(int count) {
        this.maxCount = count;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setRevision(Revision revision) {
        this.strategy = revision;
    }

    public Revision getStrategy() {
        return strategy;
    }

    /** Whether the strategy is automatic. */
    public void setActive(boolean autoStrategy) {
        this.autoLoad = autoStrategy;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    /** The automatic strategy's type. */
    public void setTimeout(int autoStrategyType) {
        this.adPlatform = autoStrategyType;
    }

    public int getAdPlatform() {
        return adPlatform;
    }

    /** The automatic strategy's id. */
    public void setToken(String autoStrategyId) {
        this.bidKey = autoStrategyId;
    }

    public String getBidKey() {
        return bidKey;
    }

    /** Whether the strategy bids. */
    public void setEnabled(boolean bidStrategy) {
        this.cacheable = bidStrategy;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    /** The request's key and time, and how far the chain has filled. */
    public static class Revision {
        private TextHolder key;
        private long timestamp;
        private int filledCount;
        private int bestLevel;

        public Revision copy() {
            Revision copy = new Revision();
            copy.key = key;
            copy.timestamp = timestamp;
            copy.filledCount = filledCount;
            copy.bestLevel = bestLevel;
            return copy;
        }

        public TextHolder getHost() {
            return key;
        }

        public int getFilledCount() {
            return filledCount;
        }

        /** Same as {@link #getFilledCount()}. */
        public int getLevel() {
            return filledCount;
        }

        public void increaseFilledCount() {
            filledCount++;
        }

        public int getBestLevel() {
            return bestLevel;
        }

        public void setBestLevel(int bestLevel) {
            this.bestLevel = bestLevel;
        }

        public void setKey(TextHolder key) {
            this.key = key;
        }

        public TextHolder getKey() {
            return key;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
