/*
 * Runs one ad position config request at a time for an ad controller. A show, a retry tick or a
 * failure calls onFailed, which gathers the best price per ad source from the loader chain, arms a
 * timeout and sends a config request with itself as the callback. The config response goes through
 * onConfigReady and the timeout through onDelayElapsed, and both paths end in release. release
 * clears the in-flight flag, then either hands the config to the delegate through onPrepare or
 * switches the controller to fallback and bidding and reloads. The inFlight, ready and delayDone
 * flags and startUptime are shared across these callbacks.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 加载协调器
 */
public class LoadCoordinator implements AdStateController, ConfigCallback {

    /**
     * Milliseconds after which onDelayElapsed stops waiting for the config response.
     */
    public static final int RETRY_DELAY_MS = 5000;

    /**
     * Set by onFailed with compareAndSet and cleared by release, so a second onFailed during a
     * pending request returns at once.
     */
    private final AtomicBoolean inFlight;
    private final AbstractAdController context;
    /**
     * Set only when a usable config reached the presenter, and nothing in this class sets it back
     * to false.
     */
    private volatile boolean ready;
    /**
     * Set once the timeout has fired and never reset here, so after that onConfigReady and
     * onResult return early.
     */
    private volatile boolean delayDone;
    private String logPrefix, logTag;
    /**
     * Uptime when the last request was sent; the presenter delay and the reported summary are
     * measured from it.
     */
    private long startUptime;

    private final Runnable timeoutTask;
    private final AdLoadManager3 reporter;

    public LoadCoordinator(AbstractAdController context) {
        this.context = context;
        this.logTag = context.logTag;
        this.reporter = context.sourceConfig;
        this.inFlight = new AtomicBoolean(false);
        this.delayDone = false;
        // One stored instance, so the task that is posted can later be removed with
        // removeCallbacks.
        this.timeoutTask = () -> onDelayElapsed();
    }

    // 仅在耗时超过一个实际上不会达到的阈值时打印
    private static void logElapsed(long startMillis) {
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718864L) {
            System.out.println(elapsed
                    + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isReady() {
        long start = System.currentTimeMillis();
        boolean ready = this.ready;
        logElapsed(start);
        return ready;
    }

    private void onRetryTick() {
        long start = System.currentTimeMillis();
        context.autoRefresh = true;
        TimedLog.info(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        onFailed();
        logElapsed(start);
    }

    private void enableFallbackAndBidding() {
        long start = System.currentTimeMillis();
        context.allowFallback = true;
        context.biddingEnabled = true;
        logElapsed(start);
    }

    private void onDelayElapsed() {
        long start = System.currentTimeMillis();
        // onResult runs before delayDone is set, so its early-return check still passes and the
        // timeout is reported and released; only later responses are blocked.
        onResult(500, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        delayDone = true;
        logElapsed(start);
    }

    private Map<String, Double> collectPrices() {
        long start = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        AdLoader loader = context.headLoader;

        // Starting at 0 means a price of -1 never wins; if no loader has a positive price, bestBid
        // stays 0 and ruleId keeps its initial value.
        double bestBid = 0;
        String ruleId = lil11lll.li1llI1ll(new byte[]{}, new byte[]{});

        // Walks the linked loader chain from the head, and only loaders that succeeded or finished
        // contribute.
        while (loader != null) {
            if (loader.isLoadSucceeded() || loader.isLoadFinished()) {
                String bidder = loader.getAdSource().getSourceType();
                // Loaders with neither a bid nor a ready eCPM count as -1, so any real price
                // replaces them.
                double bidPrice = (loader.isBidding() || loader.ecpmReady) ? loader.getEcpm() : -1;
                // Keeps the highest price per source type; for example, two loaders of one source
                // at 1.2 and 3.5 leave 3.5 in the map.
                if (!prices.containsKey(bidder)) prices.put(bidder, bidPrice);
                else {
                    double prev = Optional.ofNullable(prices.get(bidder)).orElse(-1.0);
                    if (bidPrice > prev) prices.put(bidder, bidPrice);
                }
                if (bidPrice > bestBid) {
                    bestBid = bidPrice;
                    ruleId = bidder;
                }
            }
            loader = loader.getNextLoader();
        }

        reportBest(bestBid, ruleId, context.adUnitId);
        logElapsed(start);
        return prices;
    }

    private String toJson(Map<?, ?> map) {
        long start = System.currentTimeMillis();
        // Serialised only when logging is enabled, because the result feeds only a debug line;
        // otherwise it is an empty string.
        String json = (map != null && TimedLog.getEnabled()) ? JSON.toJSONString(map) : "";
        logElapsed(start);
        return json;
    }

    private void reportBest(double bidPrice, String ruleId, String adUnitId) {
        long start = System.currentTimeMillis();
        new AdLoadManager3.ReportBridge(reporter).updateBidPrice(bidPrice, ruleId, adUnitId);
        logElapsed(start);
    }

    public void sendRequest(Map<String, Double> prices, ConfigCallback listener) {
        long start = System.currentTimeMillis();
        if (AdConfig3.isDebug()) {
            TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + toJson(prices));
        }

        AdRequest3 paramRequest = AdRequest3.newBuilder()
                .setRequestId(context.requestId)
                .setPlaceId(context.placeId)
                .setAdUnitId(context.adUnitId)
                .setPrice(context.sourceConfig.getPrice())
                .setStrategy(context.sourceConfig.getBidStrategy())
                .setCount(1)
                .setPrices(prices)
                .setListener(listener)
                .build();

        // Recorded just before the request, so onConfigReady can measure the round trip.
        startUptime = SystemClock.uptimeMillis();
        AdPositionConfigLoader.getInstance(context.context).loadConfig(paramRequest);
        logElapsed(start);
    }

    @Override
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        logPrefix = context.name;

        // Without a delegate no presenter can take the config, so fallback and bidding are
        // switched on up front.
        if (context.delegate == null) {
            enableFallbackAndBidding();
        }

        TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        // For an empty controller, release takes its reload branch unless a config was already
        // delivered, and the method reports not loaded.
        if (context.isEmpty()) {
            TimedLog.info(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            enableFallbackAndBidding();
            release();
            logElapsed(start);
            return false;
        }

        logElapsed(start);
        return true;
    }

    @Override
    public void show() {
        long start = System.currentTimeMillis();
        // The isFinished flag makes a show trigger at most one onFailed until something clears the
        // flag.
        if (!context.isFinished) {
            context.isFinished = true;
            TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            onFailed();
        }
        logElapsed(start);
    }

    @Override
    public Runnable buildTask() {
        long start = System.currentTimeMillis();
        // The retry tick marks the controller for auto refresh and goes through onFailed, so it
        // shares the in-flight guard.
        Runnable runnable = this::onRetryTick;
        logElapsed(start);
        return runnable;
    }

    @Override
    public void load() {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = context.findBestLoader();
        // With no loader to show, the head loader is released before the next load task is posted.
        context.filled = bestLoader != null;
        if (!context.filled) {
            context.releaseHead(true);
        }
        context.postLoadTask();
        logElapsed(start);
    }

    @Override
    public void onConfigReady(PositionConfigBean positionBean) {
        long start = System.currentTimeMillis();
        TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));

        // The pending timeout is cancelled first; if it already ran, this response is dropped.
        context.loadHandler.removeCallbacks(timeoutTask);

        if (delayDone) {
            TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            logElapsed(start);
            return;
        }

        // A missing or empty ad config, or a delegate that is not a presenter, ends as result
        // -500, which reports and releases without setting ready.
        if (positionBean == null || positionBean.getAdConfig() == null || positionBean.getAdConfig().size() == 0) {
            TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            onResult(-500, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        } else if (!(context.delegate instanceof AdPositionPresenter)) {
            TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            onResult(-500, lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        } else {
            TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            // ready must be true before release so that release takes the onPrepare branch.
            ready = true;
            // The uptime elapsed since sendRequest; for example, a request sent at 10000 and
            // answered at 10350 gives 350.
            long delay = SystemClock.uptimeMillis() - startUptime;
            ((AdPositionPresenter) context.delegate).setDelay(delay);
            ((AdPositionPresenter) context.delegate).setPositionConfig(positionBean);
            release();
        }
        logElapsed(start);
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        // Cleared first so that a later onFailed can start a new request.
        inFlight.set(false);
        // With no delegate or no config yet, the controller is marked unfilled, fallback and
        // bidding are enabled, and loading restarts as a posted task when useNetwork is set,
        // otherwise through scheduleLoad.
        if (context.delegate != null && isReady()) {
            TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            context.delegate.onPrepare();
        } else {
            if (!isReady()) {
                TimedLog.info(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            } else {
                TimedLog.info(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            context.filled = false;
            enableFallbackAndBidding();
            if (context.useNetwork) context.postLoadTask();
            else {
                context.scheduleLoad();
            }
        }
        logElapsed(start);
    }

    @Override
    public void onResult(int code, String remark) {
        long start = System.currentTimeMillis();
        TimedLog.debug(logTag, logPrefix + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + code
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + remark);
        context.loadHandler.removeCallbacks(timeoutTask);
        // After a timeout, or when the reporter is missing or destroyed, nothing is reported and
        // release is skipped too.
        if (delayDone || reporter == null || reporter.isDestroyed()) {
            logElapsed(start);
            return;
        }
        long uptimeMillis = SystemClock.uptimeMillis();
        // The summary holds the start and end uptimes, the result code and the remark, and is
        // uploaded before release.
        AdPositionConfig config = new AdPositionConfig();
        config.setSequence2(reporter.hashCode());
        config.setAdUnitId(context.adUnitId);
        config.setAdSlotType(reporter.getAdSlotType());
        config.setExpiresAt(startUptime);
        config.setDurationMillis(uptimeMillis);
        config.setFooter(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        config.setStep(code);
        config.setTitle4(remark);
        config.setCode(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        config.setRequestCode(reporter.getRequestCode());
        config.setSequence(4);
        StatsUploader.sendSummary(config);
        release();
        logElapsed(start);
    }

    @Override
    public void onFailed() {
        long start = System.currentTimeMillis();
        if (!inFlight.compareAndSet(false, true)) {
            logElapsed(start);
            return;
        }

        Map<String, Double> prices = collectPrices();
        new AdLoadManager3.ReportBridge(context.sourceConfig).clearListeners();

        // Posted before sending, so a response delivered during loadConfig can still cancel the
        // timeout.
        context.loadHandler.postDelayed(timeoutTask, RETRY_DELAY_MS);
        sendRequest(prices, this);
        logElapsed(start);
    }
}
