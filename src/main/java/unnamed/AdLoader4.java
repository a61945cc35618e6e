/*
 * Coordinates ad loads so that one load per placement id runs at a time, on a single worker thread
 * that handles requests in order. A started ad becomes the leader for its placement in slots and
 * holds a waiting list. A later non-started ad for that placement joins the list instead of
 * loading, and the leader's listener destroys every waiting ad and clears the slot once it loads
 * or fails. A non-started ad with no leader is tracked in loadingKeys until its load ends, and it
 * blocks started ads meanwhile. The callback receives true when the ad is queued or blocked, and
 * false otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdLoader4 {

    /**
     * Maps a placement id to a map from the leading started ad's key to the keys of ads waiting
     * behind it; requestAdOnWorker adds a leader key only while that map is empty.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> slots = new ConcurrentHashMap<>();
    /**
     * Holds placement ids whose non-started ad is loading with no leader; CopyOnWriteArrayList
     * allows duplicates, and remove drops one occurrence.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    /**
     * A single thread means requestAdOnWorker calls never overlap and run in submission order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns the first non-null waiting list for the ad's placement, or null when the id is null,
     * the placement has no slot, or its slot map is empty.
     */
    private List<AdKey> findWaiting(AdWrapper ad) {
        String placementId = ad.getPlacementId();
        if (placementId == null) return null;
        if (!slots.containsKey(placementId)) return null;
        ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> map = slots.get(placementId);
        if (map == null || map.isEmpty()) return null;
        for (AdKey key : map.keySet()) {
            CopyOnWriteArrayList<AdKey> list = map.get(key);
            if (list != null) return list;
        }
        return null;
    }

    // Reports true when another request for the same placement is already pending.
    private void requestAdOnWorker(AdWrapper ad, ResultCallback4<Boolean> callback) {
        String placementId = ad.getPlacementId();
        if (TextUtils.isEmpty(placementId)) {
            callback.onResult(false);
            return;
        }
        AdKey key = new AdKey();
        AdKey.setAd(key, ad);
        if (ad.isStarted()) {
            // When a non-started load is already running for this placement, the started ad gets
            // true, and no slot or listener is created for it.
            if (loadingKeys.contains(placementId)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String log = ad.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                callback.onResult(true);
                return;
            }
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> map;
            // Creates and registers a slot map the first time this placement is seen.
            if (!slots.containsKey(placementId)) {
                map = new ConcurrentHashMap<>();
                slots.put(placementId, map);
            } else {
                map = slots.get(placementId);
                if (map == null) {
                    map = new ConcurrentHashMap<>();
                }
            }
            // An existing leader makes this started ad a duplicate, so it is neither registered
            // nor given a listener.
            if (!map.isEmpty()) {
                callback.onResult(true);
                return;
            }
            // The new leader starts with an empty waiting list that later non-started requests
            // append to.
            CopyOnWriteArrayList<AdKey> waitingList = new CopyOnWriteArrayList<>();
            map.put(key, waitingList);
            AdKey.getAd(key).addListener(new AdCallback(ad) {
                @Override
                public void onAdFailed(String failMessage) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = ad.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Both outcomes run the same cleanup: every queued ad is destroyed and the
                    // placement's slot is removed, so the next started request becomes a new
                    // leader.
                    List<AdKey> waiting = findWaitingFor(AdLoader4.this, ad);
                    if (waiting == null) return;
                    for (AdKey k : waiting) {
                        AdWrapper w = AdKey.getAd(k);
                        w.destroy();
                    }
                    getSlots(AdLoader4.this).remove(ad.getPlacementId());
                }

                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String log = ad.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List<AdKey> waiting = findWaitingFor(AdLoader4.this, ad);
                    if (waiting == null) return;
                    for (AdKey k : waiting) {
                        AdWrapper w = AdKey.getAd(k);
                        w.destroy();
                    }
                    getSlots(AdLoader4.this).remove(ad.getPlacementId());
                }
            });
            callback.onResult(false);
            return;
        }
        // ad.isStarted() == false
        if (slots.containsKey(placementId)) {
            // A non-started ad joins the current leader's waiting list; the loop returns after the
            // first key, and a missing list is created first.
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> map = slots.get(placementId);
            if (map != null && !map.isEmpty()) {
                for (AdKey k : map.keySet()) {
                    CopyOnWriteArrayList<AdKey> list = map.get(k);
                    if (list == null) {
                        list = new CopyOnWriteArrayList<>();
                        map.put(k, list);
                    }
                    list.add(key);
                    callback.onResult(true);
                    return;
                }
            }
        }
        // With no leader, the ad loads itself, and its placement stays in loadingKeys until its
        // listener reports a load or a failure.
        AdKey.getAd(key).addListener(new AdCallback(ad) {
            @Override
            public void onAdFailed(String failMessage) {
                loadingKeys.remove(placementId);
            }

            @Override
            public void onAdLoaded() {
                loadingKeys.remove(placementId);
            }
        });
        loadingKeys.add(placementId);
        callback.onResult(false);
    }

    public void requestAd(AdWrapper ad, ResultCallback4<Boolean> callback) {
        executor.execute(() -> requestAdOnWorker(ad, callback));
    }

    /**
     * These static accessors give the anonymous listeners the live shared collections, not copies.
     */
    public static List findWaitingFor(AdLoader4 loader, AdWrapper ad) {
        return loader.findWaiting(ad);
    }

    public static CopyOnWriteArrayList getLoadingKeys(AdLoader4 loader) {
        return loader.loadingKeys;
    }

    public static ConcurrentHashMap getSlots(AdLoader4 loader) {
        return loader.slots;
    }

    /**
     * Lazy holder singleton; INSTANCE is built on the first getInstance call.
     */
    public static class Holder {
        private static final AdLoader4 INSTANCE = new AdLoader4();
        private Holder() {}
        public static AdLoader4 getInstance() { return INSTANCE; }
    }

    public static AdLoader4 getInstance() { return Holder.getInstance(); }

    /**
     * Map key that wraps one ad, with equality and hash code taken from that ad, so keys for equal
     * ads collide in slots; setAd must run before the key is used in a map, because equals and
     * hashCode dereference ad.
     */
    public static class AdKey {
        private AdWrapper ad;

        private AdKey() {}

        public static AdWrapper setAd(AdKey key, AdWrapper ad) { key.ad = ad; return ad; }
        public static AdWrapper getAd(AdKey key) { return key.ad; }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AdKey)) return false;
            AdKey other = (AdKey) obj;
            return ad.equals(other.ad);
        }

        @Override
        public int hashCode() { return ad.hashCode(); }
    }

    /**
     * Listener subclass that keeps the ad it was attached to in a public final field.
     */
    public static class AdCallback extends EmptyAdListener {
        public final AdWrapper ad;
        public AdCallback(AdWrapper ad) { this.ad = ad; }
    }
}
