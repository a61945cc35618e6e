/*
 * Drives the load cycle of one ad session that it shares with its controller. onFailed, reached
 * from isLoaded, show and the task from buildTask, records the best bid price for each source. It
 * then sets the loading flag and waits for a cached config or a network-ready signal. The result
 * goes to onLoadComplete, which runs dispatchLoad as a task. dispatchLoad stores the cache flag,
 * applies the prices and posts release to the main thread. release clears the loading flag, so
 * only one cycle runs at a time, and then prepares the delegate or starts a new load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager4 implements AdStateController {
    private final AbstractAdController session;
    /**
     * True from a successful compareAndSet in onFailed until release runs on the main thread;
     * while it is true, further onFailed calls return early.
     */
    private final AtomicBoolean loading;
    private final String tag;
    private final String logPrefix;

    public AdLoadManager4(AbstractAdController session) {
        this.session = session;
        loading = new AtomicBoolean(false);
        tag = session.logTag;
        logPrefix = session.name;
    }

    private void dispatchLoad(Map map) {
        long j = System.currentTimeMillis();
        AdLoaderChain localSession = session;
        // The cache flag for this position is written before the prices are applied, so the config
        // reflects the cache state during price handling.
        updateCacheFlag(LocationCache.isCached(localSession.adPlatform, localSession.bidKey, localSession.getAdType()));
        session.applyPrices(map, session.delegate);

        new AdLoader2.ReportTask(session.sourceConfig).clearListeners();
        // release is posted to the main thread rather than called here, so the loading flag clears
        // and the next load starts there.
        HandlerUtils.postToMainThreadAlways(this::release);
        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The flag is stored only when the session has a source config; with a null config the call
     * does nothing.
     */
    private void updateCacheFlag(boolean i) {
        long j = System.currentTimeMillis();
        if (session.getSourceConfig() != null) {
            session.getSourceConfig().setPositionFlag(session.adUnitId, i);
        }

        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadComplete(Map map, Boolean i) {
        long j = System.currentTimeMillis();
        Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // dispatchLoad runs through HandlerUtils.executeTask instead of inline, so the callback
        // thread does not do the price and cache work. The Boolean result is not used.
        HandlerUtils.executeTask(() -> dispatchLoad(map));
        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void beginLoad() {
        long j = System.currentTimeMillis();
        // autoRefresh is set before onFailed, so it is already on if a new cycle starts.
        session.autoRefresh = true;
        Logger.info(tag,logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onFailed();
        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> collectBidPrices() {
        long j = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader adLoader = session.headLoader;

        // Keeps the highest price per source; loaders without a bid price count as -1
        while (adLoader != null) {
            // Only loaders that have succeeded or finished contribute; the rest of the chain is
            // skipped but still walked through getNextLoader.
            if (adLoader.isLoadSucceeded() || adLoader.isLoadFinished()) {
                String pos = adLoader.getSource().getSourceType();
                boolean bidTrue = adLoader.isBiddingMode();
                double score = -1.0d;
                // A loader in bidding mode, or one whose bid price came back, uses its eCPM. For
                // example, two loaders of source "x" with eCPM 2.0 (bidding) and no price (score
                // -1), plus one of "y" with a returned price of 1.5, give {x=2.0, y=1.5}.
                if (bidTrue || adLoader.bidPriceReturned) {
                    score = adLoader.getEcpm();
                }
                if (!map.containsKey(pos)) {
                    map.put(pos, score);
                } else {
                    Double existingScore = map.get(pos);
                    // A null stored value counts as -1, so a later -1 score never replaces it.
                    // Only a strictly higher score does.
                    double bestScore = existingScore != null ? existingScore.doubleValue() : -1.0d;
                    if (score > bestScore) {
                        map.put(pos, score);
                    }
                }
            }
            adLoader = adLoader.getNextLoader();
        }

        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * With no delegate, it turns on fallback and bidding. An empty session starts a new cycle
     * through onFailed and reports false. Otherwise it reports true.
     */
    @Override
    public boolean isLoaded() {
        long j = System.currentTimeMillis();

        if (session.delegate == null) {
            session.allowFallback = true;
            session.biddingEnabled = true;
        } else {
            Logger.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (session.isEmpty()) {
            Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFailed();
            long l = System.currentTimeMillis() - j;
            if (l > 1715053718865L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void show() {
        long j = System.currentTimeMillis();

        // Only the first call after isFinished is cleared starts a cycle; later calls do nothing.
        if (!session.isFinished) {
            session.isFinished = true;
            Logger.debug(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFailed();
        }

        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The returned task does no work until it runs; running it calls beginLoad, which sets
     * autoRefresh and calls onFailed.
     */
    @Override
    public Runnable buildTask() {
        long j = System.currentTimeMillis();
        Runnable runnable = this::beginLoad;
        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void load() {
        long j = System.currentTimeMillis();
        AdLoader best = session.findBestLoader();
        session.filled = best != null;
        // With no best loader, the head loader is released before the load task is posted; the
        // task is posted in either case.
        if (!session.filled) {
            session.releaseHead(true);
        }

        session.postLoadTask();
        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        long j = System.currentTimeMillis();
        // The flag is cleared first, so a new cycle started from the branches below can pass the
        // compareAndSet in onFailed.
        loading.set(false);
        AdLoaderChain unitController = session.delegate;
        if (unitController != null) {
            unitController.onPrepare();
        } else {
            Logger.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            session.filled = false;
            // useNetwork chooses between posting the load task and scheduling it through
            // scheduleLoad.
            if (session.useNetwork) {
                session.postLoadTask();
            } else {
                session.scheduleLoad();
            }
        }
        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailed() {
        long j = System.currentTimeMillis();
        Map map = collectBidPrices();
        // The price map is built before this check, so a call that returns early still walks the
        // whole loader chain.
        if (!loading.compareAndSet(false, true)) {
            // Already loading, prevent multiple calls
            long l = System.currentTimeMillis() - j;
            if (l > 1715053718865L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ResultListener2<Boolean>  resultCallback =network -> onLoadComplete(map, network);

        ResultHolder<Boolean> resultHolder = new ResultHolder<>(resultCallback);
        // The task wraps the holder whose callback passes the gathered price map and the result to
        // onLoadComplete.
        TimeoutTask<Boolean> timeoutTask = new TimeoutTask<>(resultHolder, 60, false);
        // With a valid config cache, the task gets true at once and no network wait is registered.
        if (AdConfigCache.isCacheValid()) {
            timeoutTask.onResult(true);
        } else {
            // Once the task completes, it removes itself from NetworkCallbackHolder, so a later
            // network signal does not reach it a second time.
            timeoutTask.setCompletion(()->{
                long j2 = System.currentTimeMillis();
                NetworkCallbackHolder.getInstance().removeCallback(timeoutTask);
                long l = System.currentTimeMillis() - j2;
                if (l > 1715053718865L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            NetworkCallbackHolder.getInstance().whenReady(timeoutTask);
        }

        long l = System.currentTimeMillis() - j;
        if (l > 1715053718865L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
