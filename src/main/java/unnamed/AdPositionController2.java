/*
 * Tracks one ad position's request lifecycle in a single mutable state record and sends that
 * record to EventReporter3 at set points. requestAd proceeds only when the host config's isMuted
 * flag is set, then ensureInitialized and beginLoad drive loadAd. loadAd stamps timings, copies
 * holder and chain data, may assign a region id and reports the request. handleResponse and
 * handleEmptyResult record the outcome and pass it to onLoadResult, which either flags the alias
 * holder or clears both flags and reports the detailed event. The initialized and loading flags
 * decide whether the next requestAd starts a load, and reset clears per-request fields while
 * keeping the id and the flags.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位控制流程
 */
public class AdPositionController2 {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;

    /**
     * Fixed for the controller's life; bindConfig writes it back into the state's path each time
     * it rebinds.
     */
    private final String positionKey; // 广告位key

    /**
     * Shared record that every method reads and writes; getAdState hands out this same instance.
     * Its region field serves as the request id and gates handleResponse, handleEmptyResult and
     * loadAd. Its pageSize holds a status: 0 after reset, 1 loading, 2 when the config has no ad
     * entries, and 3 or 4 when loadAd finds the report bridge ready.
     */
    private final ErrorDetails adState;// 广告状态数据

    /**
     * Set by finishInit and by the compareAndSet in loadAd, and cleared only on onLoadResult's
     * sync path. Once it is cleared, the next ensureInitialized generates a new region id.
     */
    private final AtomicBoolean initialized;// 是否已初始化
    /**
     * Set only after loadAd passes its region and host checks, and cleared together with
     * initialized in onLoadResult. While both flags are true, ensureInitialized starts no further
     * load.
     */
    private final AtomicBoolean loading;// 是否加载中

    /**
     * Uptime of the first requestAd since construction or the last reset. Null means no request
     * has been recorded yet, and startTimeFor then falls back to the current uptime.
     */
    private Long requestStartTime;// 请求开始时间


    /**
     * 构造方法
     *
     * @param positionKey 广告位key
     */
    public AdPositionController2(String positionKey) {
        this.positionKey = positionKey;

        // Only the path is set here and no region is assigned, so handleResponse and
        // handleEmptyResult ignore results until some path runs finishInit.
        adState = new ErrorDetails();
        adState.setPath(positionKey);

        initialized = new AtomicBoolean(false);
        loading = new AtomicBoolean(false);
    }

    /**
     * 完成初始化
     */
    private void finishInit() {
        // Each call replaces the region with a newly generated id and marks the controller
        // initialized. The value returned by getAdId therefore changes whenever recordAdShow,
        // ensureInitialized or loadAd's first-init branch runs.
        long startMillis = System.currentTimeMillis();
        // 生成唯一id
        adState.setRegion(IdGenerator.generateUniqueId());
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getRegion());
        initialized.set(true);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * AdLoader处理回调结果
     *
     * @param manager
     */
    private void onLoadResult(AdLoadManager3 manager) {
        long startMillis = System.currentTimeMillis();

        // needSync stays true unless a 500 status finds the holder for the alias stored as summary
        // by bindConfig not running. That holder is then flagged, this controller keeps its flags,
        // and the report is skipped. Example: status 500, summary "a", holder for "a" idle gives a
        // flagged holder and no report; status 200 gives a report.
        boolean needSync = true;
        if (500 == adState.getStatusCode()) {
            String host = adState.getSummary();
            if (!TextUtils.isEmpty(host)) {
                AdLoaderHolder state = manager.getOrCreateLoaderHolder(host);
                if (!state.isRunning()) {
                    state.setFlagged(true);
                    needSync = false;
                }
            }
        }
        // The window index is computed on both paths, so it is recorded even when the report is
        // left to the flagged holder.
        adState.setWindow(computeChainIndex(manager.cacheKey()));
        if (needSync) {
            // Clearing both flags before reporting lets the next requestAd start a fresh load and,
            // through finishInit, get a new region id.
            loading.set(false);
            initialized.set(false);
            applyChainAndReport(manager.cacheKey());
        } else {
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 完成加载
     *
     * @param cacheKey
     */
    private void applyChainAndReport(AdLoaderChain cacheKey) {
        long startMillis = System.currentTimeMillis();
        // The limit is set before reportDetailedEvent so the event carries the result code of the
        // current chain.
        adState.setLimit(computeResultCode(cacheKey));
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportDetailedEvent(adState);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 开始加载
     */
    private void beginLoad(AdLoadManager3 manager) {
        long startMillis = System.currentTimeMillis();
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // loadAd can return early without setting loading; the flag then stays false and the next
        // requestAd tries the load again.
        loadAd(manager);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 确保资源初始化
     *
     * @param manager
     */
    private void ensureInitialized(AdLoadManager3 manager) {
        long startMillis = System.currentTimeMillis();
        boolean isInit = initialized.get();
        boolean isLoading = loading.get();

        // Not initialized leads to finishInit and then a load. Initialized but not loading leads
        // to a load only. With both flags set nothing happens, so repeated requests during a load
        // do not start a second one.
        if (!isInit || !isLoading) {
            if (!isInit) {
                TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishInit();
            } else {
                TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            beginLoad(manager);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告key
     *
     * @param highEcpmConfig
     * @return
     */
    private String resolveSourceKey(ViewState2 highEcpmConfig) {
        long startMillis = System.currentTimeMillis();
        String result = null;
        // Gives the high-eCPM config's name, or null when there is none; recordAdShow ignores a
        // null or empty key.
        if (highEcpmConfig != null) {
            result = highEcpmConfig.getName();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * 计算回调深度
     *
     * @param sourceKey
     * @return
     */
    private int computeChainIndex(AdLoaderChain sourceKey) {
        // Returns -1 for a null chain and -2 when unwrapping gives no node or no level is found.
        // It returns 0 when a node is empty and either the source is finished or the node is a
        // BiddingLoader. Otherwise it walks toward the root and returns a pending level.
        long startMillis = System.currentTimeMillis();
        TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int fallback = -1;
        if (sourceKey == null) {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoaderChain chain = unwrapChainNode(sourceKey);
        // result starts at -2, so a filled node ends the walk with -2 rather than its own level,
        // unlike computeResultCode.
        int result = -2;
        if (chain == null) {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        while (true) {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.getLevel());
            boolean filled = chain.isFilled();
            boolean autoContinue = chain.isReportEnabled();
            if (filled) {
                TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.getLevel());
                break;
            } else {
                // Report-enabled nodes pass straight to their parent. fallback becomes -2 when
                // there is no parent, so stepping past the root ends with -2.
                if (autoContinue) {
                    if (chain.getParent() == null) {
                        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fallback = -2;
                    }
                    chain = chain.getParent();
                } else {
                    boolean notCycle = !chain.hasCycle();
                    // isFinished is read from the original sourceKey, not the current node, while
                    // the BiddingLoader test applies to the current node.
                    boolean isNoError = chain.isEmpty() && (sourceKey.isFinished() || chain instanceof BiddingLoader);
                    if (isNoError) {
                        result = 0;
                        TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    } else if (notCycle) {
                        if (!chain.isFinished()) {
                            result = chain.getLevel();
                            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                            break;
                        }
                        AdLoader current = chain.getFirstPending();
                        if (current != null) {
                            result = current.getLevel();
                        }
                        TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    } else if (chain.getParent() == null) {
                        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    } else {
                        chain = chain.getParent();
                    }
                }
                // Reached after stepping past the root, where fallback was just set to -2.
                if (chain == null) {
                    result = fallback;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * 通知回调结果
     *
     * @param sourceKey
     */
    private void notifyAdResult(int state, String sourceKey) {
        long startMillis = System.currentTimeMillis();
        // Does nothing unless the host config exists and SdkCore is started; in that case it marks
        // the host ready. Only state 1 from loadAd with an empty region calls recordAdShow. That
        // call supplies the start time and region id that loadAd then needs, and notifyError's
        // state 0 never makes it.
        AdSettings settings = SdkCore.getHostConfig();
        if (settings != null && SdkCore.isStarted()) {
            settings.setHostReady(true);
            if (state == 1 && TextUtils.isEmpty(adState.getRegion())) {
                recordAdShow(sourceKey);
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取匹配的规则
     *
     * @param sourceKey
     * @return
     */
    private AdLoaderChain unwrapChainNode(AdLoaderChain sourceKey) {
        long startMillis = System.currentTimeMillis();
        // Only a level-0 AbstractAdController is replaced by its next stage. Any other node is
        // returned unchanged, and the replacement may be null, which both callers turn into -2.
        if (sourceKey.getLevel() == 0 && sourceKey instanceof AbstractAdController) {
            sourceKey = ((AbstractAdController) sourceKey).getNextStage();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceKey;
    }


    /**
     * 设置超时时间
     *
     * @param val
     */
    public void updateTimeout(long val) {
        long startMillis = System.currentTimeMillis();
        // Stored as the deadline; reset puts it back to 0.
        adState.setDeadline(val);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告请求回调
     *
     * @param manager
     * @param loader
     * @param result
     */
    public void handleResponse(AdLoadManager3 manager, AdLoader loader, Result result) {
        long startMillis = System.currentTimeMillis();
        // Result code 701 is ignored entirely. A null result is still recorded, only without a
        // status and message.
        if (result == null || result.getCode() != 701) {
            // The outcome is recorded only once a region id exists and the host config's isMuted
            // flag is set; otherwise it is just logged.
            if (adState.getRegion() != null && SdkCore.getHostConfig().isMuted()) {
                if (loader != null) {
                    adState.setScore(loader.getPositionConfig().getScore());
                    adState.setThreshold(loader.getPositionConfig().getRatio());
                }
                // Marks the outcome inactive, whereas handleEmptyResult marks it active with
                // status 200.
                adState.setActive(false);
                if (result != null) {
                    // The status stored here is the one onLoadResult compares with 500.
                    adState.applyStatusCode(result.getCode());
                    adState.setEndpoint(result.getMessage());
                }
                TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                onLoadResult(manager);
            } else {
                TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告id
     *
     * @return
     */
    public String getAdId() {
        long startMillis = System.currentTimeMillis();
        // Null before the first finishInit, and it changes with each later finishInit call.
        String adId = adState.getRegion();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * 广告结果为null
     *
     * @param manager
     * @param loader
     */
    public void handleEmptyResult(AdLoadManager3 manager, AdLoader loader) {
        long startMillis = System.currentTimeMillis();
        // Uses the same gate as handleResponse. It records an active outcome with category 0, HTTP
        // 200 status and an empty endpoint, which does not match onLoadResult's 500 check, so the
        // flags are cleared and the event reported.
        if (adState.getRegion() != null && SdkCore.getHostConfig().isMuted()) {
            if (loader != null) {
                adState.setScore(loader.getPositionConfig().getScore());
                adState.setThreshold(loader.getPositionConfig().getRatio());
            }
            adState.setActive(true);
            adState.setCategory(0);
            adState.setStatusCode(HttpURLConnection.HTTP_OK);
            adState.setEndpoint("");
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadResult(manager);
        } else {
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告数据重置
     */
    public void reset() {
        long startMillis = System.currentTimeMillis();
        // Clears only per-request values, puts pageSize at 0 and delay at 2. The region id, both
        // flags, the config fields and the tag are kept. Completion time and success are set
        // afresh by the next loadAd.
        adState.setDeadline(0);
        // Clearing this lets the next requestAd record a new first-request time.
        requestStartTime = null;
        adState.setDelay(2);
        adState.setSuccess(null);
        adState.setCompletionTime(null);
        adState.setWindow(-1);
        adState.setScore(0.0);
        adState.setThreshold(0.0);
        adState.setWeight(-1.0);
        adState.setLabel("");
        adState.setOwner("");
        adState.setPageSize(0);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 重新绑定config
     *
     * @param config
     * @param keyAlias
     */
    public void bindConfig(PositionConfigBean config, String keyAlias) {
        long startMillis = System.currentTimeMillis();
        // Copies position and strategy fields from a non-null config. keyAlias goes into summary,
        // which onLoadResult later uses as the holder key on a 500 status.
        adState.setPath(positionKey);
        adState.setDescription(config.getAdPosName());
        adState.setBatchSize(config.getAdPositionType());
        adState.setKey(config.getAdPositionTypeName());
        adState.setMessage(config.getVAdPosId());
        adState.setCacheKey(config.getVadPosName());
        adState.setHost(config.getStgId());
        adState.setTitle(config.getStgName());
        adState.setOrigin(config.getCrowdId());
        adState.setSummary(keyAlias);

        // Priority comes from the last ad config entry: with entries [a, b, c] it is c's
        // priorityS, and a null or empty list gives 0.
        PositionConfigBean.PositionConfigItem lastConfig = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            lastConfig = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priority = 0;
        if (lastConfig != null) {
            priority = lastConfig.getPriorityS();
        }
        adState.setPriority(priority);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 计算处理深度，终止执行规则
     *
     * @param sourceKey
     * @return
     */
    public int computeResultCode(AdLoaderChain sourceKey) {
        // Returns -1 for a null chain or a CachedAdLoader and -2 when unwrapping yields null.
        // Otherwise it walks toward the root and returns the level of the first silent or filled
        // node. A pending root returns -1, and running past the root keeps the initial -1.
        // Example: child at level 2 neither silent nor filled, parent at level 1 filled, gives 1.
        long startMillis = System.currentTimeMillis();
        TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = -1;
        if (sourceKey == null) {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdLoaderChain loader = unwrapChainNode(sourceKey);
        if (loader == null) {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (loader instanceof CachedAdLoader) {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        do {
            TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLevel());
            // Silence is checked before the pending-root test, so a silent root returns its level
            // even when pending.
            if (loader.isSilent()) {
                result = loader.getLevel();
                TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            boolean root = loader.getParent() == null;
            boolean isAutoContinue = loader.isPending();
            if (root && isAutoContinue) {
                TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1715053718939L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                if (loader.isFilled()) {
                    result = loader.getLevel();
                    TimedLog.verbose(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                } else {
                    loader = loader.getParent();
                }
            }
        } while (loader != null);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 错误回调，通知上报
     *
     * @param sourceKey
     */
    public void notifyError(String sourceKey) {
        long startMillis = System.currentTimeMillis();
        // State 0 lets notifyAdResult mark the host ready, but it never records a show or touches
        // the region.
        notifyAdResult(0, sourceKey);
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置位置名称
     *
     * @param place
     */
    public void applyPlace(LocationCache.Place place) {
        long startMillis = System.currentTimeMillis();
        // A null place or empty name leaves the tag unchanged; otherwise the tag takes the name.
        // applyAutoStrategy and applyStrategyType overwrite the same tag with the strategy id, so
        // the last call wins.
        String name = null;
        if (place != null) {
            name = place.name;
        }
        if (TextUtils.isEmpty(name)) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String originName = adState.getTag();
        // Skipping an equal value gives the same result as assigning the name directly.
        if (TextUtils.isEmpty(originName) || !name.equals(originName)) {
            adState.setTag(name);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始计算计算耗时
     *
     * @param methodName
     * @return
     */
    public long startTimeFor(String methodName) {
        long startMillis = System.currentTimeMillis();
        // Reads without storing. Before the first requestAd each call returns the current uptime;
        // afterwards it returns the stored first-request time.
        long start = requestStartTime != null ? requestStartTime : SystemClock.uptimeMillis();
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + methodName + StringDecoder.decode(new byte[]{}, new byte[]{}) + start);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return start;
    }

    /**
     * 设置自动和固定顺序策略
     */
    public void applyAutoStrategy(PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        // Delay 1 here, 0 in applyStrategyType and 2 after reset. pageSize becomes 1 when the
        // config has ad entries, else 2. loadAd later uses pageSize 1 to clear weight, owner and
        // label when the holder has no owner.
        adState.setDelay(1);
        adState.setTag(config.getAutoStrategyId());
        adState.setAttempts(config.getAutoStrategyType());
        boolean availableStrategy = true;
        if (config.getAdConfig() == null || config.getAdConfig().size() <= 0) {
            availableStrategy = false;
        }
        if (availableStrategy) {
            setStatusLoading();
        } else {
            setStatusError();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告状态数据
     */
    public ErrorDetails getAdState() {
        // Returns the live record, so changes made through it reach later reports.
        long startMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adState;
    }

    /**
     * 加载广告
     *
     * @param manager
     */
    public void loadAd(AdLoadManager3 manager) {
        long startMillis = System.currentTimeMillis();
        // Order matters: notifyAdResult runs first because recordAdShow may set the start time and
        // region that the next check requires. Without a region, or without an ad unit id on the
        // cache key, the method returns before setting loading, so ensureInitialized will try
        // again.
        AdLoader loader = manager.getCurrentLoader();
        ViewState2 highEcpmConfig = manager.getHighEcpmConfig();
        String host = "";
        if (manager.cacheKey() != null) {
            host = manager.cacheKey().getAdUnitId();
        }
        notifyAdResult(1, resolveSourceKey(highEcpmConfig));
        if (adState.getRegion() == null) { // 没有进来过
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(host)) {
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loading.set(true);
        // End time is set on every load, but completion time only on the first load after
        // construction or reset. needTime measures from the start time set by recordAdShow.
        long end_time = SystemClock.uptimeMillis();
        adState.setEndTime(end_time);
        if (adState.getCompletionTime() == null) {
            adState.setCompletionTime(end_time);
        }

        long needTime = adState.getEndTime() - adState.getStartTime();
        long needTime2 = adState.elapsedIfCompleted();
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + needTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + needTime2);
        AdPositionConfig config = null;

        // If the holder's config names an owner, its score, ratios, owner and label are copied.
        // Otherwise pageSize 1 resets weight to -1 and empties owner and label, while any other
        // status only zeroes the weight.
        AdLoaderHolder looperGroup = manager.getOrCreateLoaderHolder(host);
        config = looperGroup.getOwner();
        if (config != null && !TextUtils.isEmpty(config.getOwner())) {
            adState.setScore(config.getScore());
            adState.setThreshold(config.getRatio());
            adState.setWeight(config.getRatio2());
            adState.setOwner(config.getOwner());
            adState.setLabel(config.getKeyLabel());
        } else {
            if (adState.getPageSize() == 1) {
                adState.setWeight(-1.0);
                adState.setOwner("");
                adState.setLabel("");
            } else {
                adState.setWeight(0);
            }
        }

        // enabled defaults to false. With the bridge ready, a current loader gives enabled true
        // and pageSize 4, and no loader gives pageSize 3. Quota -2 marks that the chain walk was
        // skipped; otherwise quota holds computeChainIndex's result.
        adState.setEnabled(false);
        boolean isReady = new AdLoadManager3.ReportBridge(manager).isReady();
        if (isReady) {
            if (loader != null) {
                adState.setEnabled(true);
                adState.setPageSize(4);
            } else {
                adState.setPageSize(3);
            }
            adState.setQuota(-2);
        } else {
            long t0 = System.currentTimeMillis();
            int callback_depth = computeChainIndex(manager.cacheKey());
            adState.setQuota(callback_depth);
            long cost = System.currentTimeMillis() - t0;
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getQuota() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 广告加载结果
        if (adState.getSuccess() == null) {
            // Written only while null, so success keeps the enabled value from the first load
            // since reset.
            adState.setSuccess(adState.getEnabled());
        }
        // Succeeds only when loadAd runs with the flag cleared, because ensureInitialized and
        // recordAdShow both set it first. The request report below then carries the newly
        // generated region id.
        if (initialized.compareAndSet(false, true)) {
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            finishInit();
        }
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Sent after every field above is set, so the request event reflects this load's final
        // values.
        EventReporter3.reportRequest(adState);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置策略类型
     *
     * @param config
     */
    public void applyStrategyType(PositionConfigBean config) {
        long startMillis = System.currentTimeMillis();
        adState.setDelay(0);
        adState.setTag(config.getAutoStrategyId());
        adState.setAttempts(config.getAutoStrategyType());
        boolean availableStrategy = true;
        if (config.getAdConfig() == null || config.getAdConfig().size() <= 0) {
            availableStrategy = false;
        }
        if (availableStrategy) {
            setStatusLoading();
        } else {
            setStatusError();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告
     *
     * @param manager
     * @param hostKey
     * @param keyHome
     */
    public void requestAd(AdLoadManager3 manager, String hostKey, String keyHome) {
        long startMillis = System.currentTimeMillis();
        // Nothing happens unless the host config's isMuted flag is set. ensureInitialized runs
        // before the start stamp, so a load it starts does not see requestStartTime from this
        // call.
        if (!SdkCore.getHostConfig().isMuted()) {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ensureInitialized(manager);
        // Only the first request since construction or reset stores its uptime; later requests log
        // the stored value next to the current time.
        if (requestStartTime == null) {
            long current = SystemClock.uptimeMillis();
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + hostKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyHome + StringDecoder.decode(new byte[]{}, new byte[]{}) + current);
            requestStartTime = current;
        } else {
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + hostKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyHome + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestStartTime);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置加载中状态
     */
    public void setStatusLoading() {
        long startMillis = System.currentTimeMillis();
        // pageSize 1 is the status loadAd checks when the holder has no owner.
        adState.setPageSize(1);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理加载链并上报
     *
     * @param cacheKey
     */
    public void startLoadingChain(AdLoaderChain cacheKey) {
        long startMillis = System.currentTimeMillis();
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Public entry to the same report path as onLoadResult, but it leaves both flags
        // untouched.
        applyChainAndReport(cacheKey);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置错误状态
     */
    public void setStatusError() {
        long startMillis = System.currentTimeMillis();
        adState.setPageSize(2);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告显示
     *
     * @param hostKey
     */
    public void recordAdShow(String hostKey) {
        long startMillis = System.currentTimeMillis();
        // The key is stored as body even when the flag check below returns early; a null or empty
        // key keeps the previous body.
        if (!TextUtils.isEmpty(hostKey)) {
            adState.setBody(hostKey);
        }
        if (!SdkCore.getHostConfig().isMuted()) {
            TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715053718939L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loadAd subtracts this start time from its end time. finishInit then assigns a new region
        // id before the error-info event is reported.
        adState.setStartTime(SystemClock.uptimeMillis());
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finishInit();
        EventReporter3.reportErrorInfo(adState);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715053718939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
