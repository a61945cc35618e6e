/*
 * Builds the chain of ad loaders for one ad position from its PositionConfigBean and returns the
 * object that starts loading. buildChain first walks the bid configs and puts every usable bid
 * loader into one shared bidding controller, which is AdShowHandler when usePrimary is set and
 * AdWaterfallLoader otherwise. It then walks the ordinary ad configs, grouping neighbouring items
 * of equal priority under one AdLoaderChain and linking the groups through setParent. tryLoadItem
 * screens a single ordinary item, and createLoader with createAdLoader turns a config item into a
 * configured AdLoader through the provider registry. The bidding controller, when one exists, is
 * returned with the priority chain as its next stage; otherwise the head of the chain is returned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载辅助工具类
 * <p>
 * 负责构建广告加载链：
 * 1. 按配置组建广告加载链（buildChain）
 * 2. 检查并创建单个广告项的加载器（tryLoadItem）
 * 3. 创建广告加载器（createAdLoader）
 */
public class AdLoadHelper {

    /**
     * Chooses the state controller that drives an observer. The auto strategy wins over bidding
     * when both flags are true, giving EagerLoadTask; bidding alone gives LoadCoordinator;
     * anything else gives AdLoadTask. Callers pass useBidConfigs rather than the raw bid flag, so
     * a bid position whose bid list is empty or came from cache gets AdLoadTask.
     */
    private static AdStateController createController(AbstractAdController observer, boolean isAutoStrategy, boolean isBidStrategy) {
        long startTime = System.currentTimeMillis();
        AdStateController controller;
        if (isAutoStrategy)
            controller = new EagerLoadTask(observer);
        else if (isBidStrategy)
            controller = new LoadCoordinator(observer);
        else
            controller = new AdLoadTask(observer);

        // 耗时统计，超过阈值时输出
        long elapsed = System.currentTimeMillis() - startTime;
        // The duration is printed only when it is above this fixed constant; the same timing block
        // closes every method in this class and changes nothing about the result.
        if (elapsed > 1715053718852L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return controller;
    }

    /**
     * Reads every input from the AdRequestParams, and from the manager it holds, so context,
     * config and manager must be non-null. The result can be null: that happens when no bid loader
     * survives and no ordinary item yields a priority group.
     */
    public static AdLoaderChain buildChain(AdRequestParams il) {
        long startTime = System.currentTimeMillis();
        String tag = il.tag;
        boolean usePrimary = il.usePrimary;
        Context context = il.context;
        PositionConfigBean config = il.config;
        AdLoadManager3 manager = il.manager;
        String adSlotType = manager.getAdSlotType();
        String name = il.name;
        AdEventListener listener = manager.getEventListener();
        ViewState2 highEcpmConfig = manager.getHighEcpmConfig();
        TextHolder textHolder = il.textHolder;
        long timestamp = il.timestamp;

        int autoStrategyType = config.getAutoStrategyType();
        boolean isAutoStrategy = config.isAutoStrategy();
        boolean isBidStrategy = config.isBidStrategy();

        // Bidding uses its own controller path only when the bid strategy is on, the bid list is
        // non-empty and the config did not come from cache. For example, a bid position with a
        // cached config gives false here: a warning is logged below, and the position is then
        // treated as non-bidding when controllers are picked.
        boolean useBidConfigs = isBidStrategy && (config.getBidConfigs() != null && config.getBidConfigs().size() > 0 && !config.isConfigFromCache());
        // Warnings are written only when logging is enabled; the two branches tell a cached config
        // apart from an empty or missing bid list.
        if (TimedLog.getEnabled() && isBidStrategy && !useBidConfigs) {
            if (config.isConfigFromCache()) {
                TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TimedLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String autoStrategyId = config.getAutoStrategyId();

        // Collects every ordinary loader kept in normal mode (bindLoader in the second loop), so
        // that propagate can later hand them to the bidding controller.
        LoaderBinder loaderBinder = new LoaderBinder(adSlotType);

        AdLoaderChain chain = null;
        AdShowHandler controller = null;
        AdWaterfallLoader waterfallLoader = null;


        // Starting at -1 makes the first kept ad config open a new group, unless its priority is
        // itself -1.
        int lastPriority = -1;
        // Set when the debug-only filter drops any item; after both loops it triggers a single
        // toast.
        boolean hasFilteredAdPositionItem = false;


        // Remembers the group controller of the previous iteration, so that a newly opened group
        // can be attached to it with setParent.
        AdLoaderChain lastAdLoader = null;
        int adPositionType = config.getAdPositionType();
        // The position-type entry supplies two values: expireTime becomes each loader's cache
        // expiry, and overTime becomes the load time of every controller built here.
        AdConfig8.PositionAdTypeConfig adPositionTypeConfig = AdConfigManager2.getInstance().getItemById(adPositionType);
        int expireTime = adPositionTypeConfig.expireTime;
        int loadTime = adPositionTypeConfig.overTime;

        // A null bid list is replaced by an empty one, so the bid loop simply does not run.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = config.getBidConfigs() != null ? config.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = config.getAdConfig();
        // In fresh-bidding mode the ordinary list is replaced by one blank item. adStgType is then
        // 1, so the second loop makes exactly one priority-1 group holding no loaders, and that
        // group only carries the strategy controller.
        if (useBidConfigs) {
            adConfigs = new ArrayList<>();
            adConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        // The filter exists only in debug mode; in other builds it stays null and no item is
        // dropped by it.
        PositionFilter positionFilter = null;
        if (SdkCore.isDebugMode())
            positionFilter = new PlatformBlockChecker();

        // One Revision, holding the text holder and the request timestamp, is shared by every
        // SyncConfig built in this call.
        SyncConfig.Revision revision = new SyncConfig.Revision();
        revision.setKey(textHolder);
        revision.setTimestamp(timestamp);

        // Each bid item is filtered, turned into a loader, screened, and, if it is a bid loader,
        // inserted into the single bidding controller.
        for (PositionConfigBean.PositionConfigItem bidConfig : bidConfigs) {
            AdLoader loader = null;

            // Items matched by the debug filter are skipped before any loader is created, so no
            // statistics are reported for them.
            if (positionFilter != null && positionFilter.matches(bidConfig)) {
                hasFilteredAdPositionItem = true;
                continue;
            }

            // A null result means the platform has no provider or yields only an unsupported
            // loader; the item is logged and dropped.
            loader = createLoader(tag, context, bidConfig, listener, highEcpmConfig, textHolder, timestamp, adSlotType, manager, expireTime);

            if (loader == null) {
                String adPlatform = bidConfig.getAdPlatform();
                TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                TimedLog.error(null, adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Every loader receives the whole position config, not just its own item.
                loader.setPositionConfig(config);

                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), bidConfig.getAdId());

                // Each screening result reports its code (1, 2 or 3) against the loader's
                // statistics, and a loader caught by a check is never inserted.
                AdItemChecker adItemChecker = new AdItemChecker();

                if (adItemChecker.isEmptyPlatform(bidConfig)) {
                    EventReporter3.reportWithCode(loader.getStatistics(), 1);

                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (adItemChecker.isExcluded(bidConfig)) {
                    EventReporter3.reportWithCode(loader.getStatistics(), 2);

                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else if (adItemChecker.isFilteredOut(bidConfig)) {
                    EventReporter3.reportWithCode(loader.getStatistics(), 3);

                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Loaders in the bid list that are not bid loaders pass the checks but are not
                    // inserted anywhere.
                    if (loader.isBidLoader()) {
                        // A SyncConfig with priority 0 is built for every bid loader, but only the
                        // one built when the controller does not yet exist is used; later ones are
                        // discarded.
                        SyncConfig syncConfig = new SyncConfig();
                        syncConfig.setHandler(manager);
                        syncConfig.setPriority(0);
                        syncConfig.setHost(adSlotType);
                        syncConfig.setName(name);
                        syncConfig.setListener(listener);
                        syncConfig.setContext(context);
                        syncConfig.setCallback(highEcpmConfig);
                        syncConfig.setTitle(config.getStgId());
                        syncConfig.setLimit(adPositionType);
                        syncConfig.setLabel(tag);
                        syncConfig.setRetryCount(config.getFillAdTargetNum());
                        syncConfig.setRevision(revision);
                        syncConfig.setActive(isAutoStrategy);
                        syncConfig.setTimeout(autoStrategyType);
                        syncConfig.setToken(autoStrategyId);
                        syncConfig.setEnabled(isBidStrategy);

                        // In primary mode a loader must support primary load. One that does not is
                        // marked not loadable and reported with code 508, and it never enters the
                        // controller.
                        if (usePrimary) {
                            if (loader.supportsPrimaryLoad()) {
                                // The controller is created lazily for the first eligible loader
                                // and shared by all later ones. Its strategy comes from
                                // createController with useBidConfigs.
                                if (controller == null) {
                                    controller = new AdShowHandler(syncConfig);
                                    controller.setLoadTime(loadTime);
                                    AdStateController strategy = createController(controller, isAutoStrategy, useBidConfigs);
                                    controller.setStrategy(strategy);
                                }
                                controller.insertLoader(loader);
                                // The loader's timeout is copied from the controller's load time
                                // and narrowed from long to int.
                                loader.getStatistics().setLoadTimeout((int) controller.getLoadTime());
                            } else {
                                loader.setLoadable(false);
                                EventReporter3.reportEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getAdPlatform());
                            }
                        } else {
                            // Non-primary counterpart: one AdWaterfallLoader, created on first
                            // use, collects all the bid loaders.
                            if (waterfallLoader == null) {
                                waterfallLoader = new AdWaterfallLoader(syncConfig);
                                waterfallLoader.setLoadTime(loadTime);
                                AdStateController strategy = createController(waterfallLoader, isAutoStrategy, useBidConfigs);
                                waterfallLoader.setStrategy(strategy);
                            }
                            waterfallLoader.insertLoader(loader);
                            loader.getStatistics().setLoadTimeout((int) waterfallLoader.getLoadTime());
                        }
                    }
                }
            }
        }

        // Holds the group controller for the current priority; it is reassigned only when the
        // priority changes.
        AdLoaderChain curController = null;
        for (PositionConfigBean.PositionConfigItem adConfig : adConfigs) {
            AdLoader loader = null;
            int priority;

            // Mode 1 (auto strategy or fresh bidding) neither loads nor screens items here and
            // forces priority 1, so a single group is made. For example, an auto strategy with
            // three configs gives one FallbackAdLoader or AdDisplayTask that holds no loaders.
            int adStgType = isAutoStrategy || useBidConfigs ? 1 : 0;

            if (adStgType == 0) {
                // A rejected item continues without touching lastPriority, so it cannot open or
                // split a group. Only the debug filter sets handled; a price or check rejection
                // leaves the flag as it was.
                LoadResult result = tryLoadItem(il, adConfig, adPositionTypeConfig, positionFilter);
                hasFilteredAdPositionItem |= result.handled;
                loader = result.loader;

                if (loader == null) {
                    continue;
                }

                loaderBinder.bindLoader(loader);
            }

            // Groups split only where the priority differs from that of the previous kept item, so
            // the config order decides the grouping. For example, priorities 1, 1, 2, 1 give three
            // groups: [1, 1], [2] and [1].
            priority = adConfig.getPriorityS();
            if (adStgType != 0)
                priority = 1;

            // 只有优先级不同创建的广告加载链
            if (lastPriority != priority) {
                // A new group gets its own SyncConfig that carries its priority; the other fields
                // mirror the bid controller's.
                SyncConfig syncConfig = new SyncConfig();
                syncConfig.setHandler(manager);
                syncConfig.setPriority(priority);
                syncConfig.setHost(adSlotType);
                syncConfig.setName(name);
                syncConfig.setListener(listener);
                syncConfig.setContext(context);
                syncConfig.setCallback(highEcpmConfig);
                syncConfig.setTitle(config.getStgId());
                syncConfig.setLabel(tag);
                syncConfig.setRevision(revision);
                syncConfig.setLimit(adPositionType);
                syncConfig.setRetryCount(config.getFillAdTargetNum());
                syncConfig.setRevision(revision);
                syncConfig.setActive(isAutoStrategy);
                syncConfig.setTimeout(autoStrategyType);
                syncConfig.setToken(autoStrategyId);
                syncConfig.setEnabled(isBidStrategy);

                // The controller class follows from strategy and mode: auto gives FallbackAdLoader
                // or AdDisplayTask, fresh bidding gives PositionAdLoader3 or FallbackAdController,
                // and the plain case gives AdLoadStrategy or CascadeAdManager. The first of each
                // pair is used when usePrimary is set.
                if (isAutoStrategy) {
                    if (usePrimary)
                        curController = new FallbackAdLoader(syncConfig, config);
                    else
                        curController = new AdDisplayTask(syncConfig, config);
                } else if (useBidConfigs) {
                    if (usePrimary)
                        curController = new PositionAdLoader3(syncConfig, config);
                    else
                        curController = new FallbackAdController(syncConfig, config);
                } else {
                    if (usePrimary)
                        curController = new AdLoadStrategy(syncConfig);
                    else
                        curController = new CascadeAdManager(syncConfig);
                }

                // Each group is observed by the bidding controller that matches the current mode,
                // when one was built in the first loop.
                AbstractAdController ctl = usePrimary ? controller : waterfallLoader;
                if (ctl != null) {
                    curController.addObserver(ctl);
                }
                curController.setLoadTime(loadTime);
                lastPriority = priority;
                // The first group becomes the head of the chain. Each later group is set as the
                // parent of the group before it, so parents follow config order.
                if (chain == null) {
                    chain = curController;
                } else {
                    lastAdLoader.setParent(curController);
                }
            }

            // In normal mode the kept loader joins the current group; in mode 1 groups stay empty.
            if (adStgType == 0 && loader != null)
                curController.insertLoader(loader);
            // Updated on every kept iteration, and it stays the same object while the priority is
            // unchanged.
            lastAdLoader = curController;
        }
        // The toast is shown at most once per build, however many items the debug filter dropped.
        if (hasFilteredAdPositionItem) ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Bound loaders are propagated only when the auto strategy is off; ctl may be null here if
        // no bid loader was inserted.
        AbstractAdController ctl = usePrimary ? controller : waterfallLoader;
        if (!isAutoStrategy)
            loaderBinder.propagate(ctl, adSlotType);


        // A bidding controller wraps the priority chain as its next stage and is returned in place
        // of the chain. It is returned even when the chain is null.
        if (ctl != null) {
            if (chain != null)
                ctl.setNextStage(chain);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ctl;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718852L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return chain;
    }

    /**
     * Returns a configured loader or null, never an unsupported one. If the platform has no
     * registered provider, an UnsupportedAdLoader is built only so that code 501 can be reported
     * against its statistics. If the factory itself falls back to UnsupportedAdLoader, code 502 is
     * reported and null is returned.
     */
    private static AdLoader createLoader(String tag, Context context, PositionConfigBean.PositionConfigItem bidConfig, AdEventListener listener, ViewState2 highEcpmConfig, TextHolder textHolder, long timestamp, String adSlotType, AdLoadManager3 manager, int cacheExpireTime) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = null;
        String adPlatform = bidConfig.getAdPlatform();
        BaseAdLoader adLoader = ProviderRegistry.requireInstance().getProvider(adPlatform);
        if (adLoader == null) {

            TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            AdUnitTracker tracker = new AdUnitTracker(adPlatform);
            UnsupportedAdLoader un = new UnsupportedAdLoader(context, tracker, bidConfig, listener, highEcpmConfig, adSlotType);
            EventReporter3.reportEvent(un.getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

        loader = createAdLoader(context, adLoader, bidConfig, listener, highEcpmConfig, adSlotType);
        // The loader is configured before the unsupported check, so the statistics carry the
        // source tag when code 502 is reported.
        loader.setTextHolder(textHolder);
        loader.setRequestTimestamp(timestamp);
        loader.bindManager(manager, tag);
        loader.setTag(tag);
        loader.setCacheExpireTime(cacheExpireTime);
        loader.getStatistics().setSourceTag(tag);
        if (loader instanceof UnsupportedAdLoader) {
            EventReporter3.reportEvent(loader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718852L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return loader;
    }

    /**
     * Screens one ordinary config item. LoadResult.loader is set only when every step passes,
     * handled is set only when the debug filter matches, and reason is filled on the other
     * rejection paths. Checks run in this order: debug filter, price versus third ecpm, loader
     * creation, primary-load support, item checks, and show-count cap.
     */
    public static LoadResult tryLoadItem(
            AdRequestParams il,
            PositionConfigBean.PositionConfigItem adConfig,
            AdConfig8.PositionAdTypeConfig adPositionTypeConfig,
            @Nullable PositionFilter positionFilter) {
        long startTime = System.currentTimeMillis();
        LoadResult out = new LoadResult();

        String tag = il.tag;
        boolean usePrimary = il.usePrimary;

        Context context = il.context;
        PositionConfigBean config = il.config;
        AdLoadManager3 manager = il.manager;
        String adSlotType = manager.getAdSlotType();
        AdEventListener listener = manager.getEventListener();
        ViewState2 highEcpmConfig = manager.getHighEcpmConfig();
        TextHolder textHolder = il.textHolder;
        long timestamp = il.timestamp;

        int cacheExpireTime = adPositionTypeConfig.expireTime;
        // The load timeout from the position type is applied to the loader's statistics only on
        // the success path.
        int lodaTime = adPositionTypeConfig.overTime;

        // A filter match returns early with handled set, which buildChain collects for the toast.
        if (positionFilter != null && positionFilter.matches(adConfig)) {
            out.handled = true;
            out.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return out;
        }

        // Skips the item when the manager's flag is set, both prices are known and the manager's
        // price is at least the item's third ecpm. For example, a price of 12.0 against 10.0
        // rejects the item; against 15.0 it continues. If either value is null, the check is
        // passed.
        Double thirdEcpm = adConfig.getThirdEcpm();
        if (manager.isFlag4Set() && manager.getPrice() != null && thirdEcpm != null && manager.getPrice() >= thirdEcpm) {
            out.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + manager.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return out;
        }

        // A null loader here has already been reported by createLoader; only the reason is
        // recorded.
        AdLoader loader = createLoader(tag, context, adConfig, listener, highEcpmConfig, textHolder, timestamp, adSlotType, manager, cacheExpireTime);

        if (loader == null) {
            TimedLog.error(null, out.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return out;
        }
        loader.setPositionConfig(config);
        // Same primary-load rule as the bid path: the loader is marked not loadable, reported with
        // 508, and rejected.
        if (usePrimary) {
            if (!loader.supportsPrimaryLoad()) {
                loader.setLoadable(false);
                EventReporter3.reportEvent(loader.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                TimedLog.error(null, out.reason = StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getAdPlatform());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718852L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return out;
            }
        }

        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getAdId());

        // Each failed check reports its code against the loader's statistics and returns with a
        // reason and no loader.
        AdItemChecker adItemChecker = new AdItemChecker();

        if (adItemChecker.isEmptyPlatform(adConfig)) {
            EventReporter3.reportWithCode(loader.getStatistics(), 1);

            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            out.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return out;
        } else if (adItemChecker.isExcluded(adConfig)) {
            EventReporter3.reportWithCode(loader.getStatistics(), 2);

            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            out.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return out;
        } else if (adItemChecker.isFilteredOut(adConfig)) {
            EventReporter3.reportWithCode(loader.getStatistics(), 3);


            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            out.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return out;
        } else {
            // The show-count flag is cleared first and set again only when the ecpm cap below
            // actually applies.
            loader.setShowCountLimited(false);
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Without a record key no show-count cap is considered, and the loader is accepted.
            String isManufacturerFbdKey = adConfig.getRecordShowCountKey();
            if (isManufacturerFbdKey == null) {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isManufacturerFbdKey);
                int ecpmLimit = config.getEcpmLimit();
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);

                // An ecpm limit equal to Integer.MAX_VALUE makes the code skip the cap entirely.
                if (ecpmLimit == Integer.MAX_VALUE) {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


                    Double ecpm = thirdEcpm;

                    TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                    // The cap applies only when the item's third ecpm is at least the limit; then
                    // the stored total for the key is compared with the item's maximum. For
                    // example, with limit 50, ecpm 80 and maximum 3, a count of 3 rejects with
                    // code 4, while a count of 2 accepts with the flag set. An ecpm of 30, or a
                    // null ecpm, accepts with no cap.
                    if (ecpm != null && ecpm >= ecpmLimit) {
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        int maxShowCount = adConfig.getMaxShowCount();
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);

                        int showCount = AdCountCache.getInstance().getTotalCount(isManufacturerFbdKey);
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);

                        // The flag is set before the comparison, so it is true even on a loader
                        // that is then rejected, though that loader is not returned.
                        loader.setShowCountLimited(true);

                        if (showCount >= maxShowCount) {
                            EventReporter3.reportWithCode(loader.getStatistics(), 4);
                            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                            out.reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715053718852L)
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return out;
                        }
                    } else if (ecpm != null) {
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Success: the timeout from overTime is applied, and the loader is returned to
            // buildChain for grouping and binding.
            loader.getStatistics().setLoadTimeout(lodaTime);
            out.loader = loader;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return out;
        }
    }

    /**
     * 构建广告加载器
     *
     * @param context         上下文
     * @param adLoader        广告加载器服务
     * @param bidConfig       请求配置
     * @param adLoadListener  事件监听
     * @param highEcpmConfig  状态分发
     * @param expirationThreadMillis 广告位标识
     * @return 广告加载器
     */
    public static AdLoader createAdLoader(
        final Context context,
        final BaseAdLoader adLoader,
        final PositionConfigBean.PositionConfigItem bidConfig,
        final AdListener4 adLoadListener,
        final ViewState2 highEcpmConfig,
        String expirationThreadMillis) {
        // Tries AdLoaderManager and, when it yields null, falls back to a new UnsupportedAdLoader,
        // so the result is never null. createLoader detects the fallback with instanceof, and it
        // passes the ad slot type string as the last argument.
        long startTime = System.currentTimeMillis();
        // 1. 简单工厂方法（优先）
        AdLoader loader = AdLoaderManager.createAdLoader(
            context,
            adLoader,
            bidConfig,
            adLoadListener,
            highEcpmConfig,
            expirationThreadMillis
        );

        // 如果简单工厂支持，直接返回结果
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }

        // 2. 其次交给 AdLoaderManager 创建
        loader = AdLoaderManager.createAdLoader(
            context,
            adLoader,
            bidConfig,
            adLoadListener,
            highEcpmConfig,
            expirationThreadMillis
        );

        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718852L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return loader;
        }

        // 3. 返回 UnsupportedAdLoader 作为兜底
        UnsupportedAdLoader ret = new UnsupportedAdLoader(
            context,
            adLoader,
            bidConfig,
            adLoadListener,
            highEcpmConfig,
            expirationThreadMillis
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718852L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Plain holder for one build request. buildChain passes the same instance on to tryLoadItem,
     * which reads the same fields again.
     */
    public static final class AdRequestParams {
        public String tag;
        public boolean usePrimary;
        public Context context;
        public PositionConfigBean config;
        public AdLoadManager3 manager;
        public String name;
        public TextHolder textHolder;
        public long timestamp;
    }

    /**
     * Outcome of tryLoadItem: loader is non-null only on acceptance, handled marks a debug-filter
     * match, and reason holds a rejection message.
     */
    public static final class LoadResult {
        public AdLoader loader;
        public boolean handled;
        public String reason;
    }

    /**
     * A fresh instance is made for each screened item in buildChain and tryLoadItem; the private
     * constructor is reachable only from the enclosing class.
     */
    public static final class AdItemChecker {
        private AdItemChecker() {
        }

        public boolean isEmptyPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718851L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718851L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        public boolean isExcluded(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String str = item.getAdPlatform();
            item.getAdPositionType();
            if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718851L)
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718851L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        public boolean isFilteredOut(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718851L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }
}
