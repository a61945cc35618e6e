/*
 * Passes the outcome of one ad load to a fixed set of AdRequester tasks, all held by one shared
 * scheduler. The constructor fills the task list once. When the scheduler, acting as an
 * AdLoaderCallback2, gets onLoaded, it gives the loader to each task through TaskRunner. When it
 * gets onFailed, it asks each task to load without a loader. On both paths, an error string from a
 * task goes to AppConfigManager together with that task's retry count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderScheduler implements AdLoaderCallback2 {

    /**
     * Holder idiom: the JVM creates INSTANCE the first time this nested class is used, so creation
     * is lazy, happens once per class loader and needs no locking.
     */
    public static class InstanceHolder {
        private static final AdLoaderScheduler INSTANCE = new AdLoaderScheduler();

        private InstanceHolder() {}

        public static AdLoaderScheduler getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoaderScheduler result = INSTANCE;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053718974L) {
                System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return result;
        }
    }


    /**
     * Tasks notified on every callback, submitted in the order they were added; after the
     * constructor the list is only iterated, never changed.
     */
    private final List<AdRequester> tasks = new ArrayList<>();

    /**
     * Private, so the only instance comes from the holder. AdRevenueStore is shared through its
     * own getInstance, while the other five tasks are new objects owned by this scheduler.
     */
    private AdLoaderScheduler() {
        tasks.add(AdRevenueStore.getInstance());
        tasks.add(new EcpmTracker());
        tasks.add(new PriceAdLoader());
        tasks.add(new BidPriceReporter());
        tasks.add(new AdCounter());
        tasks.add(new MmkvAdCounter());
    }

    /**
     * Delegates to the holder, so the first call builds the scheduler and its six tasks.
     */
    public static AdLoaderScheduler getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoaderScheduler result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053718974L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public void onLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // A null loader ends the callback without notifying any task, not even through the
        // no-loader path that onFailed uses.
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715053718974L) {
                System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return;
        }

        // Each task gets its own TaskRunner submission, and every submitted lambda captures the
        // same adLoader.
        for (AdRequester task : tasks) {
            TaskRunner.execute(() -> startLoadTask(task, adLoader));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053718974L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    @Override
    public void onFailed() {
        long startTime = System.currentTimeMillis();
        // On failure every task still runs, but through loadAd with no loader instead of
        // loadWithLoader.
        for (AdRequester task : tasks) {
            TaskRunner.execute(() -> startTask(task));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053718974L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }


    /**
     * Starts one task on its own. If the task reports an error, the retry count is read when the
     * error arrives, not when the task was started.
     */
    private void startTask(AdRequester task) {
        long startTime = System.currentTimeMillis();
        task.loadAd(new AdRequester.ErrorCallback() {
            @Override
            public void onError(String s) {
                long startTime = System.currentTimeMillis();
                AppConfigManager.getInstance().handleErrorCode(task.getRetryCount(), s);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715053718973L) {
                    System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053718974L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Same as startTask, but the task loads through the given loader, and errors are forwarded to
     * AppConfigManager in the same way.
     */
    private void startLoadTask(AdRequester task, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        task.loadWithLoader(adLoader, new AdRequester.ErrorCallback() {
            @Override
            public void onError(String s) {
                long startTime = System.currentTimeMillis();
                AppConfigManager.getInstance().handleErrorCode(task.getRetryCount(), s);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1715053718973L) {
                    System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                    ));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715053718974L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }
}
