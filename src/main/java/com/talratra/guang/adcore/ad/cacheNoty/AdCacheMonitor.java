package com.talratra.guang.adcore.ad.cacheNoty;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.AdCacheManager3;

/**
 * Watches the cached high-price ads while the global config turns the recycling of unshown ones on:
 * every minute, on its own worker thread, it refreshes {@link AdCacheManager3} (whose filters pick the
 * cached loaders that are due) and logs what the caches hold.
 */
public class AdCacheMonitor {

    private static final long INTERVAL_SECONDS = 60;

    private AdCacheManager3 cacheManager;
    private ScheduledExecutorService executor;
    private ScheduledFuture<?> task;

    public void init() {
        cacheManager = new AdCacheManager3(AdCacheManager3::dumpCache);
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public void start() {
        if (executor == null || task != null) {
            return;
        }
        final AdCacheManager3 manager = cacheManager;
        task = executor.scheduleWithFixedDelay(manager::refresh, INTERVAL_SECONDS, INTERVAL_SECONDS, TimeUnit.SECONDS);
    }

    public void stop() {
        if (task != null) {
            task.cancel(false);
            task = null;
        }
    }

    public void release() {
        stop();
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        cacheManager = null;
    }
}
