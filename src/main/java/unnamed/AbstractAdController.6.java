package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {
    private static final int MAX_ATTEMPTS = 25;

    public boolean biddingEnabled;
    public boolean disabled;
    public boolean autoRefresh;
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    private double bidPrice = -1.0;

    /**
     * Logs the details of the loaded ad and notifies the listener that an ad was loaded.
     */
    private void reportAdLoaded() {
        long startTime=System.currentTimeMillis();
        AdLoader loader = pollLoader();
        if (sourceConfig != null && loader!= null) {
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPlacementId());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceConfig.getBiddingEnabled());
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdapterName());
        }

        String adapterName = (loader != null) ? loader.getAdapterName() : "";
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterName + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Notifies the ad listener that loading has failed.
     */
    private void reportAdFailed() {
        long startTime=System.currentTimeMillis();
        if (sourceConfig != null) {
            sourceConfig.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Appends the log buffer of a waterfall to the internal log buffer.
     *
     * @param m the waterfall whose log should be collected, may be null
     */
    private void appendLogEntry(AdWaterfall m) {
        long startTime=System.currentTimeMillis();
        StringBuffer loaderLog = (m!= null) ? m.getLogBuffer() : null;
        if (loaderLog != null) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loaderLog).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the price and, when loading may go on, queues the best loader and loads
     * the next ad if that loader's eCPM reaches the price.
     *
     * @param price the price to compare loaders against
     */
    private void updatePrice(double price) {
        long startTime=System.currentTimeMillis();
        this.bidPrice = price;
        if (disabled) {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (autoRefresh) {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!this.checkLoadersReady()) {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AdLoader bestLoader = this.findBestLoader();
        if (bestLoader != null) {
            if (bestLoader.getEcpm() >= price && price >= 0) {
                TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.addLoader(bestLoader);
                this.loadNextAd();
            } else {
                TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718824L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the loader following the head loader when filled.
     *
     * @return that loader, or null if not filled or there is no head loader
     */
    public AdLoader getCachedLoader() {
        long startTime=System.currentTimeMillis();
        if (filled && headLoader != null) {
            AdLoader cachedLoader = headLoader.getNextLoader();
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718823L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedLoader;
        } else {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1715053718823L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * Logs the loader, hands it on to be dispatched or marked ready, and requests
     * more loaders unless auto-refresh is on without bidding.
     */
    @Override
    public void startLoaderAsync(AdLoader loader) {
        long startTime=System.currentTimeMillis();
        TimedLog.infoWithFile(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdapterName() + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        log.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getAdapterName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (useNetwork) {
            dispatchLoader(loader);
        } else {
            this.onLoaderReady(loader);
        }

        if (!autoRefresh || biddingEnabled) {
            this.requestMore();
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1715053718823L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
