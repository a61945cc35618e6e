/*
 * Tracks ads whose target app was not yet installed when the ad entry was registered, and reports
 * an event once that app appears on the device. Records are kept in a concurrent map keyed by
 * package name. The map is loaded from MMKV in the constructor and written back as JSON after each
 * check pass. register and startCheck are both gated on the host config being enabled, and both
 * lead to scheduleCheck. scheduleCheck starts a single HandlerThread that runs checkInstalled.
 * Each pass drops expired records, reports and removes installed ones, and queues another pass a
 * minute later while any records remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Instances come only from getInstance through InstanceHolder. The holder's static field is built
 * when that class is first used, so the constructor's storage read runs once, on the first
 * getInstance call.
 */
public class PackageTracker {
    private static final String TAG = StringDecoder.decode(new byte[]{}
            , new byte[]{});
    private static final String DEFAULT_KEY = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}
            , new byte[]{});

    /**
     * register writes to this map on the caller's thread, while checkInstalled reads and prunes it
     * on the worker thread. ConcurrentHashMap iterators do not throw when the map changes during a
     * pass.
     */
    private final Map<String,ClickRecord> entries;
    private final MMKV storage;
    /**
     * Stays null until the first scheduleCheck call, which creates and starts the thread; later
     * calls reuse it.
     */
    private CheckThread worker;

    /**
     * Passes save to TaskRunner instead of calling it directly. checkInstalled calls this once at
     * the end of every pass.
     */
    private void saveAsync() {
        long start = System.currentTimeMillis();
        TaskRunner.getInstance().execute2(this::save);
        long token = System.currentTimeMillis() - start;
        if (token > 1715053718811L) {
            System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the whole map and overwrites the value under CACHE_KEY. An empty map is written
     * as well, so the stored copy shrinks to match memory once every record is gone.
     */
    private void save() {
        long start = System.currentTimeMillis();
        storage.encode(CACHE_KEY, GsonUtils.toJson(entries));
        long token = System.currentTimeMillis() - start;
        if (token > 1715053718811L) {
            System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PackageTracker getInstance() {
        long start = System.currentTimeMillis();

        PackageTracker instance = InstanceHolder.getInstance();

        long token = System.currentTimeMillis() - start;
        if (token > 1715053718811L) {
            System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public static class InstanceHolder {
        private static final PackageTracker instance = new PackageTracker();

        private InstanceHolder() {
        }

        public static PackageTracker getInstance() {
            long start = System.currentTimeMillis();

            PackageTracker instance = InstanceHolder.instance;

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718810L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return instance;
        }
    }

    /**
     * The null check on worker means the thread is created and started only once, since starting a
     * thread twice throws. A check is posted with zero delay only when records exist, and posting
     * first cancels any queued check.
     */
    private void scheduleCheck() {
        long start = System.currentTimeMillis();

        if (worker == null) {
            Runnable task = this::checkInstalled;
            worker = new CheckThread(task);
            CheckThread.prepare(worker);
        }

        if (!entries.isEmpty()) {
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));

            CheckThread.schedule(worker, 0L);
        }

        long token = System.currentTimeMillis() - start;
        if (token > 1715053718811L) {
            System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs one fixed Runnable on its own looper. prepare must run before schedule, because
     * postTask uses the handler, which stays null until ensureHandler sets it.
     */
    public static class CheckThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public CheckThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        public static void schedule(CheckThread thread, long delay) {
            long start = System.currentTimeMillis();

            thread.postTask(delay);

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718810L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void ensureHandler() {
            long start = System.currentTimeMillis();

            // getLooper blocks until the freshly started thread has prepared its looper, so the
            // Handler is bound to this thread.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718810L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void postTask(long delay) {
            long start = System.currentTimeMillis();

            // Clearing every pending callback keeps at most one check queued. For example, a
            // register call during the one-minute wait replaces the delayed pass with an immediate
            // one.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718810L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public static void prepare(CheckThread thread) {
            long start = System.currentTimeMillis();

            thread.ensureHandler();

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718810L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs on the CheckThread. Keys to drop are gathered in toRemove and removed after the loop,
     * rather than through the iterator.
     */
    private void checkInstalled() {
        long start = System.currentTimeMillis();

        if (entries.isEmpty()) {
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718811L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
                , new byte[]{}));

        if (SdkCore.isDebugMode())
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
            , new byte[]{}) + entries);

        Iterator<String> iterator = entries.keySet().iterator();
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();

            // Expiry is tested before install status, so an expired record is dropped without a
            // report even if its app is now installed.
            if (entries.get(packageName).isExpired()) {
                TimedLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}
                        , new byte[]{}));
                toRemove.add(packageName);
            } else {
                if (AppUtils.isAppInstalled(packageName)) {
                    TimedLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));

                    // adId holds the JSON of the ad source stored by addEntry. It is parsed back
                    // into an AdPositionConfig, marked visible and reported. A record whose adId
                    // is null is still removed below, just without a report.
                    String adId = entries.get(packageName).getAdId();
                    if (adId != null) {
                        // 上报事件
                        AdPositionConfig config = GsonUtils.fromJson(adId, AdPositionConfig.class);

                        config.setVisible(true);
                        EventReporter3.reportEventDetailed(config);
                    }
                    // An installed package is removed whether or not an event was sent, so each
                    // record reports at most once.
                    toRemove.add(packageName);
                } else {
                    TimedLog.info(TAG, packageName + StringDecoder.decode(new byte[]{}
                            , new byte[]{}));
                }
            }
        }

        for (String packageName : toRemove) {
            entries.remove(packageName);
        }

        // Runs after every pass, even one that removed nothing.
        saveAsync();

        // Packages still pending are checked again in one minute
        if (!entries.isEmpty()) {
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));

            // 1000 * 60L is 60000 ms, one minute. Rescheduling stops only once the map is empty.
            CheckThread.schedule(worker, 1000 * 60L);
        } else {
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
        }

        long token = System.currentTimeMillis() - start;
        if (token > 1715053718811L) {
            System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * TextUtils.isEmpty treats both a null and an empty stored string as "nothing saved". A null
     * parse result is ignored as well, so the map then starts empty.
     */
    private PackageTracker() {
        entries = new ConcurrentHashMap<>();
        storage = MmkvFactory.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String listString = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(listString)) {
            Map<String,ClickRecord> list = GsonUtils.fromJson(listString, new TypeToken<Map<String,ClickRecord>>() {
            }.getType());
            if (list != null) {
                entries.putAll(list);
            }
        }
    }

    /**
     * A package that is already installed is only logged and never tracked. Otherwise put replaces
     * any existing record for the same package, so registering a package twice resets its click
     * time. The map is not saved here; it reaches storage only after the next check pass.
     */
    private void addEntry(AdCacheEntry adCacheEntry) {
        long start = System.currentTimeMillis();

        ClickRecord record = new ClickRecord();
        String pkgName = adCacheEntry.getKey();
        if (AppUtils.isAppInstalled(pkgName)) {
            TimedLog.info(TAG, pkgName + StringDecoder.decode(new byte[]{}
                    , new byte[]{}));

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718811L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        record.setAdAppPackageName(pkgName);
        record.setClickTime(adCacheEntry.getCreatedAt());
        record.setAdId(GsonUtils.toJson(adCacheEntry.source));

        entries.put(pkgName, record);
        scheduleCheck();

        long token = System.currentTimeMillis() - start;
        if (token > 1715053718811L) {
            System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes checking records restored from storage, for example after a restart. When tracking
     * is disabled or no records exist, it returns without creating the worker thread.
     */
    public void startCheck() {
        long start = System.currentTimeMillis();

        if (!SdkCore.getHostConfig().isEnabled()) {
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718811L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        if (entries.isEmpty()) {
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));

            long token = System.currentTimeMillis() - start;
            if (token > 1715053718811L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        scheduleCheck();

        long token = System.currentTimeMillis() - start;
        if (token > 1715053718811L) {
            System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The enabled check comes before the null check, so a disabled config logs even when the entry
     * is null. A null entry is ignored silently.
     */
    public void register(AdCacheEntry adCacheEntry) {
        long start = System.currentTimeMillis();

        if (!SdkCore.getHostConfig().isEnabled()) {
            TimedLog.info(TAG, StringDecoder.decode(new byte[]{}
                    , new byte[]{}));
            long token = System.currentTimeMillis() - start;
            if (token > 1715053718811L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (adCacheEntry == null) {
            long token = System.currentTimeMillis() - start;
            if (token > 1715053718811L) {
                System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addEntry(adCacheEntry);

        long token = System.currentTimeMillis() - start;
        if (token > 1715053718811L) {
            System.out.println(token + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
