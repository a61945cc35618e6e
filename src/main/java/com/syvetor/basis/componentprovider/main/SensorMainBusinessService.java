package com.syvetor.basis.componentprovider.main;

import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.ComponentHost;

/**
 * Base of the main business service that keeps the page timing for the statistics: the time a page host
 * started ({@link #reportPageStart}) and how long it was shown ({@link #getLastPageDuration()}), and the time
 * the app last came to the foreground.
 */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    /**
     * Weak keys so that a host which never reports its end does not stay in memory; its entry goes
     * with the host.
     */
    private final Map<ComponentHost, Long> pageStarts = new WeakHashMap<>();
    private long lastPageDuration;
    private long foregroundTime;

    @Override
    public void onForeground() {
        foregroundTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void reportPageStart(ComponentHost host) {
        if (host != null) {
            // A second start for the same host replaces the earlier time.
            pageStarts.put(host, SystemClock.elapsedRealtime());
        }
    }

    @Override
    public void reportPageEnd(ComponentHost host) {
        // Removed, not read: a second end for one start finds nothing and keeps the last duration
        // as it was.
        Long start = host == null ? null : pageStarts.remove(host);
        if (start != null) {
            lastPageDuration = SystemClock.elapsedRealtime() - start;
        }
    }

    public long getLastPageDuration() {
        return lastPageDuration;
    }

    public long getForegroundTime() {
        return foregroundTime;
    }
}
