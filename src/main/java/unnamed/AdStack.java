/*
 * Keeps one process-wide LIFO stack of AdEntry objects for full-screen ads and activity events,
 * and reports the entry on top to SensorsTracker2. pushAd admits an ad entry only when its status
 * has the REWARD_VIDEO, FULL_VIDEO, INTERACTION or SPLASH source type, and an activity entry only
 * when it carries a builder; popAd and removeAd drop entries. Every change to the stack ends with
 * updateTopAd, and showTopAd reads the current top without changing the stack.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStack {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * LinkedList push and peek both work at the head, so the head is always the most recently
     * pushed entry still present.
     */
    private final LinkedList<AdEntry> adStack = new LinkedList<>();

    /**
     * Looks at the top entry after each change and, only when FeatureFlags.isPushEnabled holds,
     * builds text of the whole stack and of that entry; an ad entry with a status is handled first
     * and returns before the activity branch is checked.
     */
    private void updateTopAd() {
        AdEntry entry = peekTopAd();
        if (entry != null) {
            if (entry.isAdInfo() && entry.adInfo != null) {
                if (FeatureFlags.isPushEnabled()) {
                    StringBuilder stackLog = new StringBuilder();
                    stackLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stackLog.append(adStack.toString());
                    StringBuilder entryLog = new StringBuilder();
                    entryLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    entryLog.append(entry);
                }
                return;
            }
            if (entry.isActivityEvent() && entry.builder != null && FeatureFlags.isPushEnabled()) {
                StringBuilder stackLog = new StringBuilder();
                stackLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stackLog.append(adStack.toString());
                StringBuilder entryLog = new StringBuilder();
                entryLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                entryLog.append(entry);
            }
        }
    }

    public static AdStack getInstance() {
        return SingletonHolder.getInstance();
    }

    private AdStack() {
    }

    private AdEntry peekTopAd() {
        if (adStack.isEmpty()) {
            return null;
        }
        return adStack.peek();
    }

    /**
     * Removes the most recent entry; on an empty stack it returns instead of letting pop throw
     * NoSuchElementException.
     */
    public void popAd() {
        if (adStack.isEmpty()) {
            return;
        }
        adStack.pop();
        updateTopAd();
    }

    public void removeAd(AdEntry entry) {
        if (adStack.isEmpty()) {
            return;
        }

        // A stack holding a single entry is never changed here, so the last entry can only leave
        // through popAd.
        if (adStack.size() == 1)
            return;

        // Removes the first entry equal to the argument; if none matches, the stack stays the same
        // but updateTopAd still runs.
        adStack.remove(entry);
        updateTopAd();
    }

    public void showTopAd() {
        // Nothing is reported unless ComponentManager's provider is enabled; an ad entry reports
        // its status id and name, an activity entry its builder's event name, each with the
        // entry's trackingId.
        if (ComponentManager.Companion.getInstance().getProvider().isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdEntry entry = peekTopAd();
            if (entry != null) {
                if (entry.isAdInfo()) {
                    AdStatus adStatus = entry.adInfo;
                    if (adStatus != null) {
                        SensorsTracker2.trackEvent(adStatus.getAdId(), adStatus.getAdName(), entry.trackingId);
                    }
                } else if (entry.isActivityEvent()) {
                    AdEntry.Builder builder = entry.builder;
                    if (builder != null) {
                        SensorsTracker2.trackSimpleEvent(builder.eventName, entry.trackingId);
                    }
                }
            }
        }
    }

    public void pushAd(AdEntry entry) {
        if (entry.isAdInfo()) {
            AdStatus adStatus = entry.adInfo;
            if (adStatus != null) {
                AInfoAdSourceType adSourceType = adStatus.getAdSourceType();
                // Ad entries of any other source type are dropped without touching the stack.
                if (adSourceType == AInfoAdSourceType.REWARD_VIDEO || adSourceType == AInfoAdSourceType.FULL_VIDEO
                        || adSourceType == AInfoAdSourceType.INTERACTION || adSourceType == AInfoAdSourceType.SPLASH) {
                    adStack.push(entry);
                    updateTopAd();
                }
                // An ad entry with a status returns here whether or not it was pushed; only one
                // with a null status falls through to the activity check below.
                return;
            }
        }

        if (entry.isActivityEvent() && entry.builder != null) {
            adStack.push(entry);
            updateTopAd();
        }
    }

    /**
     * The JVM initializes this holder class on the first call to its getInstance, so the single
     * AdStack is created lazily and only once.
     */
    public static class SingletonHolder {
        private static final AdStack INSTANCE = new AdStack();

        public static AdStack getInstance() {
            return INSTANCE;
        }

        private SingletonHolder() {
        }
    }
}
