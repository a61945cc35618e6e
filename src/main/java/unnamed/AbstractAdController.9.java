package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告控制器基类
 */
public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    private static final int MAX_ATTEMPTS = 25;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdStateController adTimer;

    /**
     * 记录链上 Loader 的状态
     */
    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    public boolean disabled;

    public boolean autoRefresh;

    /**
     * 分发加载器
     * @param loader 当前结束加载/或者开始加载的 Loader 对象
     */
    public void dispatchLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isReleased()) {
            // 耗时检测
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean isLoaded = Boolean.TRUE.equals(loaderStates.get(loader));

        // 已加载完毕
        if (loader.isFinished) {
            boolean retry = loader.isSuccess() && isLoaded;
            if (!retry) {
                if ((loader.isBidding() || loader.isFailed()) && autoRefresh) {
                    retry = true;
                }
            } else {
                loaderStates.remove(loader);
            }
            if (retry) {
                TimedLog.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                clearLoader(loader);
                putLoader(configKey, loader);
                if (disabled) {
                    AdLoader2 config = sourceConfig;
                    if (config != null) {
                        config.markUsed(configKey);
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715053718823L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (autoRefresh) {
            if (loader.isSuccess() && loader.hasValidAd() && !loaderStates.containsKey(loader)) {
                long now = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadEndTime(now);
                if (loader.isSuccess()) {
                    loader.getStatistics().setFillTime(now);
                }
                TimedLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                EventReporter3.reportEvent(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TimedLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            releaseHead();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 竞价 Loader 出价低于限价时标记为次级
        if (sourceConfig.isPriceLimitEnabled() && loader.isBidding()) {
            Double bidLimit = sourceConfig.getPriceLimit();
            if (loader.getEcpm() < bidLimit) {
                loader.lowPrice = true;
                loader.isFinished = false;
                loader.secondary = true;
            }
        }

        if (hasCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            adTimer.show();
        }

        if (!loaderStates.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBidding() && loader.isSuccess() && !loader.isFinished && !loader.secondary) {
            // 记录 loader 初始化状态
            loaderStates.put(loader, Boolean.FALSE);
            postLoaderDelayed(loader);
            TimedLog.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).runBidFlow();
            loader.statistics.setBidStartTime(SystemClock.uptimeMillis());
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 移除定时器
        loadHandler.removeMessages(1, loader);
        loaderStates.remove(loader);

        // loader 是可用的
        if (isLoaderUsable(loader)) {
            if (loader.isFinished) {
                clearStats(loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader, false);
                putLoader(configKey, loader);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                insertLoader(loader);
            }
            AdLoader nextLoader = findBestLoader();
            if (nextLoader != null) {
                nextLoader.registerObserver(this);
                TimedLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm(), enabled);
                if (!disabled) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(nextLoader, false);
                    addLoader(nextLoader);
                }
            }
            if (hasFlagThirtyTwo()) {
                // 停止定时器
                mainHandler.removeCallbacksAndMessages(null);
                if (nextLoader != null) {
                    filled = true;
                    TimedLog.infoWithFile(logTag, logPrefix + nextLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getAdInfo().getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoadStatus(), enabled);
                }
                postLoadTask();
            } else {
                TimedLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasFlagThirtyTwo() && findBestLoader() != null) {
            // 停止定时器
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            postLoadTask();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isChainReady()) {
            // 停止定时器
            mainHandler.removeCallbacksAndMessages(null);
            TimedLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            adTimer.load();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718823L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载广告
     */
    public void startLoading2() {
        long currentTimeMillis = System.currentTimeMillis();

        requestMore();

        fillFromSources(null);

        // 取第一条数据
        AdLoader loader = pollLoader();
        if (loader != null) {
            pending = true;
            TimedLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            HandlerUtils.post(() -> notifyAdLoaded(loader));
        } else {
            TimedLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + placeId, enabled);
            TimedLog.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            HandlerUtils.post(() -> reportAdFailed());
        }
        // 记录这个 slot 已经使用
        disabled = true;
        AdLoader2 config = sourceConfig;
        if (config != null) {
            config.markUsed(configKey);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718822L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否有Loader
     * @return  是否有Loader
     */
    public boolean hasLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isReady = findBestLoader2() != null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718823L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * 判断 Loader 是否可用
     */
    public boolean isLoaderUsable(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader2 = loader;
        if (loader2.isBidding() && loader2.isSuccess() && loader2.hasValidAd() && !loader2.secondary) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715053718823L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        boolean z2 = loader2.lowPrice && loader2.isFinished;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715053718823L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z2;
    }

}
