package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    /** 广告位配置. **/
    public AdWaterfall adConfig;
    /** 是否开启了竞价模式. **/
    public boolean biddingEnabled;
    /** 广告位是否自动轮播. **/
    public boolean autoRefresh;
    /** 当前广告是否不可用. **/
    public boolean disabled;
    /** 下一级广告. **/
    public AdLoaderChain delegate;
    /** 广告是否正在填充. **/
    private boolean isLoadingActive;
    /** 是否已经多请求兜底广告. **/
    private boolean fallbackEnabled;
    /** 当前正在处理的 loader. **/
    private AdLoader currentLoader;
    /** 广告填充的状态策略. **/
    private AdStateController strategy;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 依次启动所有的广告 loader.
     */
    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();

        /* 请求广告之前先清空之前的信息. */
        loaderList.clear();
        boolean isLoaded = strategy.isLoaded();
        if (!isLoaded) {
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718822L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        AdLoader current = this.headLoader;
        String logString = name + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + (useNetwork ?
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) :
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        TimedLog.info(logTag, logString);
        while (current != null) {
            String filled = current.isLoadSuccess() ?

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    : current.isLoading() ?
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    : current.isLoadFailed() ?
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    :
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
            String msg = name + StringDecoder.decode(new byte[]{},
                    new byte[]{}) +

                    current.getSourceId() +

                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    +

                    current.getPositionId()
                    +

                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    +

                    current.getAdSource()
                    .getSourceType()
                    +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    +

                    filled +

                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
            TimedLog.infoWithFile(logTag, msg, enabled);
            current.startLoad();
            this.getSourceConfig().pollLoader(adUnitId);
            current = current.getNext();
        }
        mainHandler.postDelayed(strategy.buildTask(), loadTime);
        new LoaderWorker.ReportTask(sourceConfig).destroy();
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718822L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置下一级广告.
     *
     * @param nextStage 下一级广告
     */
    public void setNextStage(AdLoaderChain nextStage) {
        long startTime = System.currentTimeMillis();
        this.delegate = nextStage;
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 请求更多的广告数据.
     */
    @Override
    public void requestMore() {
        long startTime = System.currentTimeMillis();
        if (useNetwork) {
            updateState();
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718823L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (adConfig != null) {
            if (!biddingEnabled) {
                TimedLog.debug(logTag, name + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long gg = System.currentTimeMillis() - startTime;
                if (gg > 1715053718823L) {
                    System.out.println(gg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (!adConfig.finished
                    && !adConfig.isFinished()) {
                TimedLog.debug(logTag, name + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long gg = System.currentTimeMillis() - startTime;
                if (gg > 1715053718823L) {
                    System.out.println(gg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        } else if (!biddingEnabled && !autoRefresh) {
            TimedLog.debug(logTag, name + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718823L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (isLoadingActive) {
            if (disabled && getCachedLoader() != null) {
                TimedLog.debug(logTag, name + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                this.getSourceConfig().loadAd(adUnitId);
                long gg = System.currentTimeMillis() - startTime;
                if (gg > 1715053718823L) {
                    System.out.println(gg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
            if (!fallbackEnabled) {
                TimedLog.debug(logTag, name + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long gg = System.currentTimeMillis() - startTime;
                if (gg > 1715053718823L) {
                    System.out.println(gg + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return;
            }
        }
        if (!autoRefresh && !isFinished()) {
            TimedLog.debug(logTag, name + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718823L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        TimedLog.debug(logTag, name + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.getSourceConfig().loadAd(adUnitId);
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 准备并分发一个广告 loader.
     *
     * @param adFiller 需要后续处理的广告
     */
    public void processLoader(AdLoader adFiller) {
        long startTime = System.currentTimeMillis();
        if (autoRefresh) {
            adFiller.setBidPrice(0.0D);
        }
        adFiller.prepare();
        activateLoader(adFiller);
        if (useNetwork) {
            dispatchLoader(adFiller);
        } else {
            onLoaderReady(adFiller);
        }
        if (autoRefresh) {
            adFiller.setStatus(2);
        }
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取下一级广告源.
     *
     * @return 之前设置的下一级广告源
     */
    public AdLoaderChain getNextStage() {
        long startTime = System.currentTimeMillis();
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return this.delegate;
    }

    /**
     * 挑选最好出价的Source.
     *
     * @return 遍历所有的子广告源后出价最高的广告
     */
    public AdLoader findBestLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader doneStage = null;
        AdLoader subFiller = this.headLoader;
        if (subFiller == null) {
            long gg = System.currentTimeMillis() - startTime;
            if (gg > 1715053718823L) {
                System.out.println(gg + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        int tryCount = 25;
        while (subFiller != null && tryCount > 0) {
            tryCount--;
            if (isLoaderUsable(subFiller) && subFiller.loaded && subFiller.valid) {
                boolean doneStageNotReady = (doneStage == null && subFiller.bidPrice != null) || subFiller.bidPrice != null && subFiller.bidPrice > doneStage.bidPrice;
                if (doneStageNotReady) {
                    doneStage = subFiller;
                }
            }
            subFiller = subFiller.getNext();
        }
        if (tryCount == 0 && TimedLog.getEnabled()) {
            String msg = name + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            TimedLog.debugWithThrowable(logTag, msg, new Throwable());
        }
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718823L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return doneStage;
    }

    /**
     * 投递一个任务.
     */
    public void postLoadTask() {
        long startTime = System.currentTimeMillis();
        HandlerUtils.postToMainThread(this::tryShowAd, false);
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718822L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 设置广告填充的状态策略.
     *
     * @param strategy 广告的状态控制策略器
     */
    public void setStrategy(AdStateController strategy) {
        long startTime = System.currentTimeMillis();
        this.strategy = strategy;
        usesCoordinator = (strategy instanceof ParallelLoadCoordinator) ||
                (strategy instanceof LoadCoordinator);
        long gg = System.currentTimeMillis() - startTime;
        if (gg > 1715053718822L) {
            System.out.println(gg + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
