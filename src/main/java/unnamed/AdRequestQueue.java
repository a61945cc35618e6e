/*
 * Keeps a queue of pending ad requests for each ad source ID, so that requests for one source
 * share a single load. enqueue wraps each AdLoadManager3 in a PendingRequest: the first one in an
 * empty queue is marked ready and starts loading, and later ones wait. When that load ends, its
 * callback calls takeQueue, which drops the loader's own entry. The callback then hands the loaded
 * AdLoader to each waiting ad or fails them all, and removes the source from the map. failAll runs
 * the same failure path from outside. Every method other than the constructors times its body and
 * prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestQueue {

    /**
     * Pending request.
     */
    public static class PendingRequest {

        /**
         * The wrapped manager; equals and hashCode depend only on it, so two requests holding
         * equal managers count as the same entry in a queue.
         */
        private AdLoadManager3 ad;
        /**
         * True only for the request that started the load in enqueue; requests added behind it
         * keep the default false.
         */
        private boolean ready;

        /**
         * The static accessors take the request explicitly, and each setter returns the value just
         * assigned, so setAd(r, a) returns a.
         */
        public static AdLoadManager3 setAd(PendingRequest invoker, AdLoadManager3 ad) {
            long invokeStartTime = System.currentTimeMillis();
            try {
                return invoker.ad = ad;
            } finally {
                long invokeEndTime = System.currentTimeMillis();
                long costTime = invokeEndTime - invokeStartTime;
                if(costTime > 1715053718945L) {
                    System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        public static boolean setReady(PendingRequest invoker, boolean ready) {
            long invokeStartTime = System.currentTimeMillis();
            try {
                return invoker.ready = ready;
            } finally {
                long invokeEndTime = System.currentTimeMillis();
                long costTime = invokeEndTime - invokeStartTime;
                if(costTime > 1715053718945L) {
                    System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        public static boolean isReady(PendingRequest invoker) {
            long invokeStartTime = System.currentTimeMillis();
            try {
                return invoker.ready;
            } finally {
                long invokeEndTime = System.currentTimeMillis();
                long costTime = invokeEndTime - invokeStartTime;
                if(costTime > 1715053718945L) {
                    System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        public static AdLoadManager3 getAd(PendingRequest invoker) {
            long invokeStartTime = System.currentTimeMillis();
            try {
                return invoker.ad;
            } finally {
                long invokeEndTime = System.currentTimeMillis();
                long costTime = invokeEndTime - invokeStartTime;
                if(costTime > 1715053718945L) {
                    System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * Private, so requests are created only inside AdRequestQueue, in enqueue and takeQueue.
         */
        private PendingRequest() {
        }
        @Override
        public boolean equals(Object obj) {
            long invokeStartTime = System.currentTimeMillis();
            try {
                if (this == obj) return true;
                if (!(obj instanceof PendingRequest)) return false;

                PendingRequest that = (PendingRequest) obj;
                // Compares managers with equals, not identity; enqueue checks identity on its own.
                // ad must be non-null for this comparison and for hashCode.
                return ad.equals(that.ad);
            } finally {
                long invokeEndTime = System.currentTimeMillis();
                long costTime = invokeEndTime - invokeStartTime;
                if(costTime > 1715053718945L) {
                    System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        @Override
        public int hashCode() {
            long invokeStartTime = System.currentTimeMillis();
            try {
                return ad.hashCode();
            } finally {
                long invokeEndTime = System.currentTimeMillis();
                long costTime = invokeEndTime - invokeStartTime;
                if(costTime > 1715053718945L) {
                    System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    /**
     * Request call back.
     */
    public static class RequestCallback extends EmptyAdListener {
        /** Ad load manager3. */
        public final AdLoadManager3 ad;

        public RequestCallback(AdLoadManager3 ad) {
            this.ad = ad;
        }

    }

    /**
     * Instance holder
     */
    public static class InstanceHolder {

        private InstanceHolder() {
        }

        /**
         * Created when InstanceHolder is first initialized, which the JVM does at most once under
         * class-initialization locking, so every caller gets the same queue.
         */
        private static final AdRequestQueue INSTANCE = new AdRequestQueue();

        public static AdRequestQueue getInstance() {
            long invokeStartTime = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long invokeEndTime = System.currentTimeMillis();
                long costTime = invokeEndTime - invokeStartTime;
                if(costTime > 1715053718945L) {
                    System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    /** 按广告源 ID 分组的等待请求. */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> requests = new ConcurrentHashMap<>();

    /**
     * Delegates to the holder, so the queue is created on the first call and not when
     * AdRequestQueue itself is loaded.
     */
    public static AdRequestQueue getInstance() {
        long invokeStartTime = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718945L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 取出等待队列, 并从中移除该广告自身的请求.
     *
     * @param ad      广告加载管理器
     */
    private List<PendingRequest> takeQueue(AdLoadManager3 ad) {
        long invokeStartTime = System.currentTimeMillis();
        try {
            // Returns null when the source ID is null, when the source has no entry, or when its
            // list is empty. Otherwise it returns the live list held in the map, not a copy.
            String s = ad.getAdSourceId();
            if (s == null) {
                return null;
            }
            if (!requests.containsKey(s)) {
                return null;
            }
            CopyOnWriteArrayList<PendingRequest> temp = requests.get(s);
            if (temp != null && !temp.isEmpty()) {
                // A probe request lets remove, through PendingRequest.equals, drop the first entry
                // whose ad equals this one. If the loading ad was alone, the list returned is
                // empty rather than null; for example, [A] becomes [].
                PendingRequest self = new PendingRequest();
                PendingRequest.setAd(self, ad);
                temp.remove(self);
                return temp;
            } else {
                return null;
            }
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718945L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param o       对象
     */
    public static List getQueue(AdRequestQueue receiver, AdLoadManager3 o) {
        // Static bridge to takeQueue that the anonymous callback in enqueue calls; it hands back a
        // raw List.
        long invokeStartTime = System.currentTimeMillis();
        try {
            return receiver.takeQueue(o);
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718946L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live map itself, so a removal made through it changes the queue's state
     * directly.
     */
    public static Map getRequests(AdRequestQueue receiver) {
        long invokeStartTime = System.currentTimeMillis();
        try {
            return receiver.requests;
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718946L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通知所有等待中的请求失败, 并清除该广告源的队列.
     *
     * @param ad      广告加载管理器
     */
    public void failAll(AdLoadManager3 ad) {
        long invokeStartTime = System.currentTimeMillis();
        try {
            // A null ad or a null source ID makes failAll do nothing at all.
            String s = null;
            if (ad != null) {
                s = ad.getAdSourceId();
            }
            if (s != null) {
                // takeQueue removes the failing ad's own entry first, so only the other waiting
                // ads are notified.
                List<PendingRequest> temp = takeQueue(ad);
                if (temp != null) {
                    for (PendingRequest t : temp) {
                        // Each waiting ad is failed through the object that its destroyed() call
                        // returns, with a fixed message.
                        PendingRequest.getAd(t).destroyed().onAdFailed(StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                }
                // The source entry is removed even when takeQueue returned null, so the next
                // enqueue for this source starts a fresh load.
                requests.remove(s);
            }
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718945L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * @param ad      广告加载管理器
     */
    public boolean isLoadable(AdLoadManager3 ad) {
        long invokeStartTime = System.currentTimeMillis();
        try {
            // Answers true when there is nothing to wait for: a null ad, a null source ID, no
            // current loader, or a destroyed one.
            String s = null;
            if (ad != null) {
                s = ad.getAdSourceId();
            }
            if (s == null) {
                return true;
            }
            AdLoader loader = ad.getCurrentLoader();
            if (loader == null || loader.isDestroyed()) {
                return true;
            }
            // A loader that is still loading, or has already loaded, blocks a new load; any other
            // loader state allows it.
            if (loader.isLoading()) {
                return false;
            }
            if (loader.hasLoaded()) {
                return false;
            }
            return true;
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718945L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 加入请求队列. 队列为空时立即开始加载并返回 false; 排在已有请求之后时返回 true.
     *
     * @param ad      广告加载管理器
     */
    public boolean enqueue(String key, AdLoadManager3 ad) {
        long invokeStartTime = System.currentTimeMillis();
        try {
            // A null or empty key adds nothing and returns false, the same value as the
            // immediate-load path.
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            CopyOnWriteArrayList<PendingRequest> queue;
            // A new key gets an empty list stored in the map before anything is added, so the
            // ready request added below can later be found by takeQueue.
            if (requests.containsKey(key)) {
                queue = requests.get(key);
                if (queue == null) {
                    queue = new CopyOnWriteArrayList<>();
                }
            }
            else {
                queue = new CopyOnWriteArrayList<>();
                requests.put(key, queue);
            }
            // step 1. wrap ad into a pending request.
            PendingRequest pendingRequest = new PendingRequest();
            PendingRequest.setAd(pendingRequest, ad);

            // A non-empty queue means another request for this source is already in place, so this
            // ad does not start a load of its own.
            if (!queue.isEmpty()) {

                if (queue.contains(pendingRequest)) {

                    // The same manager object already in the queue is not added a second time, and
                    // false is returned.
                    if (PendingRequest.getAd(queue.get(queue.indexOf(pendingRequest))) == ad) {
                        return false;
                    }

                    // An equal but distinct manager is also rejected, after a debug log, when the
                    // matching entry is the ready one. A matching entry that is not ready does not
                    // block it, so the new request is appended.
                    if (PendingRequest.isReady(queue.get(queue.indexOf(pendingRequest)))) {
                        TimedLog.debug(StringCipher.decode(new byte[]{}, new byte[]{}),
                                StringCipher.decode(new byte[]{}, new byte[]{}));
                        return false;
                    }
                }

                // step 3. add ad into pending queue.
                queue.add(pendingRequest);
                // Example: with the queue [A ready], enqueue(key, B), where B is not equal to A,
                // gives [A ready, B] and returns true. When A loads, B receives A's loader through
                // deliverLoader.
                return true;
            }


            // step 2. if it's the only ad, load immediately.
            PendingRequest.setReady(pendingRequest, true);
            // The ready request is added before adRequest starts, so even a callback that fires at
            // once finds it for takeQueue to remove.
            queue.add(pendingRequest);
            ad.adRequest(new RequestCallback(ad) {
                @Override
                public void onAdFailed(String errMsg) {
                    long invokeStartTime = System.currentTimeMillis();
                    try {
                        // The list excludes this ad's own entry. A null list means there is
                        // nothing to notify, and the map entry is left as it is.
                        List list = getQueue(AdRequestQueue.this, ad);
                        if (list == null) {
                            return;
                        }
                        // Iterating a CopyOnWriteArrayList works on a snapshot, so requests added
                        // during the loop are not visited.
                        for (Object o : list) {
                            PendingRequest request = (PendingRequest) o;
                            // Each waiting ad is failed with this load's own error message.
                            PendingRequest.getAd(request).destroyed().onAdFailed(errMsg);
                        }
                        // Removing the entry lets the next enqueue for this source start a new
                        // load.
                        getRequests(AdRequestQueue.this).remove(ad.getAdSourceId());
                    } finally {
                        long invokeEndTime = System.currentTimeMillis();
                        long costTime = invokeEndTime - invokeStartTime;
                        if(costTime > 1715053718944L) {
                            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onAdLoaded() {
                    long invokeStartTime = System.currentTimeMillis();
                    try {
                        List list = getQueue(AdRequestQueue.this, ad);
                        if (list == null) {
                            return;
                        }
                        // The loaded AdLoader is shared: prepareForSharing runs once, then
                        // addShareCount runs once for each waiting ad before that ad gets the
                        // loader via deliverLoader. For example, two waiting ads give two
                        // addShareCount calls.
                        AdLoader loader = ad.getCurrentLoader();
                        if (loader != null) {
                            loader.prepareForSharing();
                            for (Object o1 : list) {
                                PendingRequest request = (PendingRequest) o1;

                                loader.addShareCount();
                                PendingRequest.getAd(request).deliverLoader(loader);
                            }
                            getRequests(AdRequestQueue.this).remove(ad.getAdSourceId());
                        } else {
                            // Without a loader this falls back to this callback's onAdFailed,
                            // which calls takeQueue again. The ad's own entry is already gone by
                            // then, so only the waiting ads are failed and the entry is removed.
                            onAdFailed(StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    } finally {
                        long invokeEndTime = System.currentTimeMillis();
                        long costTime = invokeEndTime - invokeStartTime;
                        if(costTime > 1715053718944L) {
                            System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });

            // Runs after adRequest has returned, and only on the path that starts a load.
            ad.clearPendingState();

            // false tells the caller that this ad started its own load instead of waiting behind
            // another.
            return false;
        } finally {
            long invokeEndTime = System.currentTimeMillis();
            long costTime = invokeEndTime - invokeStartTime;
            if(costTime > 1715053718945L) {
                System.out.println(costTime + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
