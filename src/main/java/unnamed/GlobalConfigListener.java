/*
 * Starts or tears down an AdCacheMonitor in response to config events posted on the default
 * EventBus. registerEvents must run before any event can arrive, and unregisterEvents stops
 * delivery. Between those calls, each event reads the request-frequency config and keeps at most
 * one monitor alive.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalConfigListener {

    /**
     * Created lazily and set back to null whenever the recycle status is anything other than 1.
     */
    private AdCacheMonitor cacheMonitor;

    public void unregisterEvents() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long threshold = 1715053718986L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void registerEvents() {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long threshold = 1715053718986L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This handler always runs on the main thread, and it is the only code here that touches
     * cacheMonitor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(OwnerChecker event) {
        long startTime = System.currentTimeMillis();
        AdConfig8 config = event.getOwner();
        // A null config or a null frequency config leaves the current monitor as it is.
        if (config != null) {
            AdConfig8.AdReqFreqConfig freqConfig = config.adReqFreqConfig;
            if (freqConfig != null) {
                if (freqConfig.highPriceUnshowRecycleStatus == 1) {
                    // Status 1 enables the monitor. Because of this null check, a repeated
                    // status-1 event does not create a second monitor.
                    if (cacheMonitor == null) {
                        cacheMonitor = new AdCacheMonitor();
                        cacheMonitor.init();
                        cacheMonitor.start();
                    }
                } else {
                    // Any other status stops and releases an existing monitor, then drops the
                    // reference so that a later status of 1 starts a fresh one.
                    if (cacheMonitor != null) {
                        cacheMonitor.stop();
                        cacheMonitor.release();
                    }
                    cacheMonitor = null;
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long threshold = 1715053718986L;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
