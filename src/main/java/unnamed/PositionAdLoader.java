/*
 * Loads an ad position, but first checks whether a strategy config is available and otherwise
 * waits for one. shouldSkipLoad calls shouldLoad first. When shouldLoad registers a wait,
 * shouldSkipLoad stores a zero-priced placeholder in loadResult and skips the load, and
 * prepareLoad later passes loadResult to the source config. Once a config outcome is handled,
 * onLoadFinished records whether an ad is cached, sets the price of each configured platform to
 * zero and marks the loader filled. After that, shouldLoad returns false.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位加载器的抽象基类。
 */
public abstract class PositionAdLoader extends AdPositionController {
    /**
     * Holds the placeholder set by shouldSkipLoad and read by prepareLoad. It stays null until
     * shouldSkipLoad takes its waiting branch.
     */
    public LocationCache.Place loadResult;
    /**
     * This field initializer runs after super(...), so placeId already holds the value set by the
     * superclass constructor. getLogTag returns this value.
     */
    public final String logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId;
    public final PositionConfigBean positionConfig;

    public PositionAdLoader(SyncConfig item, PositionConfigBean config) {
        super(item, config);
        // positionKey is set after super(...) and registered with TagRegistry before the
        // TimedAdLoader is created.
        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        this.positionConfig = config;
        TagRegistry.register(positionKey);
        // getLoadOptions is an overridable method called from the constructor, so a subclass
        // override runs before the subclass's own fields are initialized.
        this.configSource = new TimedAdLoader(this, config, item, getLoadOptions());
    }

    /**
     * Handles a config outcome that arrives later: it forwards the result and then calls
     * onPrepare, which the immediate path in shouldLoad does not call.
     */
    private void notifyResult(ResultListener2<Boolean> onResultListener, Boolean away) {
        long __startTime = System.currentTimeMillis();
        onResultListener.onResult(away);
        onPrepare();
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718831L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when getSourceConfig() returns null.
     */
    private void dispatchStatus(boolean loadSuccess) {
        long __startTime = System.currentTimeMillis();
        if (getSourceConfig() != null) {
            getSourceConfig().setPositionFlag(adUnitId, loadSuccess);
        }
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718831L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadFinished(Boolean match) {
        long __startTime = System.currentTimeMillis();
        // The success flag comes from LocationCache for this platform, bid key and ad type, not
        // from the match value passed in.
        boolean loadSuccess = LocationCache.isCached(adPlatform, bidKey, getAdType());
        dispatchStatus(loadSuccess);
        Map<String, Double> priceMap = buildPriceMap();
        applyPrices(priceMap, this);
        // Setting filled stops shouldLoad from registering another wait for this loader.
        filled = true;
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718831L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps each configured platform to a price of 0.0. A null config or null list gives an empty
     * map, and a repeated platform keeps one key. For example, platforms A, B, A give {A=0.0,
     * B=0.0}.
     */
    private Map<String, Double> buildPriceMap() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        if (positionConfig != null && positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem item : positionConfig.getAdConfig()) {
                result.put(item.getAdPlatform(), 0d);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void prepareLoad() {
        long __startTime = System.currentTimeMillis();
        if (getSourceConfig() != null) {
            // loadResult is null here unless shouldSkipLoad has taken its waiting branch earlier.
            getSourceConfig().putPriceInfo(adUnitId, loadResult);
        }
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718831L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean shouldSkipLoad() {
        long __startTime = System.currentTimeMillis();
        // True from shouldLoad means a wait was registered, so this load is skipped and a
        // zero-price placeholder is stored. Otherwise the superclass decides whether to skip.
        if (shouldLoad()) {
            loadResult = LocationCache.Place.create(bidKey, 0.0, 0.0, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1715053718831L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean bFill = super.shouldSkipLoad();
            long __elapsed = System.currentTimeMillis() - __startTime;
            if (__elapsed > 1715053718831L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bFill;
        }
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        super.onPrepare();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 日志 TAG
     *
     * @return String
     */
    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag2;
    }

    /**
     * 是否需要重新请求广告
     *
     * @return boolean
     */
    public boolean shouldLoad() {
        long __startTime = System.currentTimeMillis();
        // Waits only when no ad is ready, level is 1 and no config outcome has been handled yet.
        // In every other case the method returns false right away.
        if (!isAdReady() && level == 1 && !filled) {
            TimedLog.info(logTag, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ResultListener2<Boolean> onResultListener = (bOK -> {
                onLoadFinished(bOK);
            });
            Catalog configCache = AdConfigCache.loadConfig();
            // With a cached Catalog, or a holder that already reports loaded, the outcome is
            // handled synchronously and false is returned. The result passed on is true only when
            // a Catalog exists.
            if (configCache != null || NetworkCallbackHolder.getInstance().isLoaded()) {
                onResultListener.onResult(configCache != null);
                long __elapsed = System.currentTimeMillis() - __startTime;
                if (__elapsed > 1715053718831L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // 没有缓存配置时，注册回调等待结果后再处理
                ResultListener2<Boolean> updateCallback = (awayx -> {
                    notifyResult(onResultListener, awayx);
                });
                // OnceCallback wraps the handler, and DelayedResultCallback wraps that with the
                // arguments 60 and false. Its completion step removes it from
                // NetworkCallbackHolder, so the holder does not keep it after it finishes.
                OnceCallback<Boolean> onceCallback = new OnceCallback<>(updateCallback);
                DelayedResultCallback<Boolean> networkCallback = new DelayedResultCallback<>(onceCallback, 60, false);
                networkCallback.setCompletion(() -> {
                    long __startTimex = System.currentTimeMillis();
                    NetworkCallbackHolder.getInstance().removeCallback(networkCallback);
                    long __elapsedx = System.currentTimeMillis() - __startTimex;
                    if (__elapsedx > 1715053718831L) {
                        System.out.println(__elapsedx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // The wait is registered with the holder, and true is returned so that
                // shouldSkipLoad skips this load.
                NetworkCallbackHolder.getInstance().whenReady(networkCallback);
                long __elapsed = System.currentTimeMillis() - __startTime;
                if (__elapsed > 1715053718831L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - __startTime;
        if (elapsed > 1715053718831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isLoaderActive() {
        long startTime = System.currentTimeMillis();
        // A null or empty statsMap counts as active.
        if (statsMap == null || statsMap.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718831L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean hasAdCache = false;
        // The loader is active only when every cached place is null, and one non-null place makes
        // it inactive. For example, {a=null, b=place} gives false, while {a=null} gives true and
        // logs a warning.
        for (LocationCache.Place place : statsMap.values()) {
            if (place != null) {
                hasAdCache = true;
                break;
            }
        }
        boolean shouldAllowLoad = !hasAdCache;
        if (shouldAllowLoad) {
            TimedLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718831L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shouldAllowLoad;
    }

    @Override
    public void destroy() {
        long __startTime = System.currentTimeMillis();
        super.destroy();
        long __elapsed = System.currentTimeMillis() - __startTime;
        if (__elapsed > 1715053718831L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The sort option for the position's loader list: AdLoadHelper makes this loader only for the primary load. */
    public boolean getLoadOptions() {
        return true;
    }
}
