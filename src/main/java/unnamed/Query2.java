/*
 * Picks which ad loader should play on an ad position by gathering candidates from up to four
 * pools (cache, shared, bid and bottom) and comparing them by eCPM, with each pool gated by its
 * own switch or by the position config. selectBestLoader keeps one candidate per pool and folds
 * them with pickHigherPriced. selectBestLoaders orders every candidate in a TreeSet of
 * LoaderEcpmOrder and also reports a runner-up. Both then test the winner against currentLoader
 * using the same price and getPriorityRank rules, and call markUsed only when the winner is
 * returned and peekOnly is false. listLoaderInfos gathers the pools' entries for listing, sorted
 * by LoaderInfoComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 根据价格选择出最佳 Loader
 */
public class Query2 {

    /**
     * Returns the loader to switch to, or null when currentLoader should stay, when the winner is
     * currentLoader itself, or when no enabled pool yields anything. Each pool receives
     * currentLoader and checkCurrent, so what each pool returns can depend on the loader already
     * held.
     */
    public static AdLoader selectBestLoader(String adPosId, AdPoolIds poolIds, AdLoader currentLoader, boolean checkCurrent, boolean peekOnly) {
        long startTime = System.currentTimeMillis();
        // -1.0 stands in for a missing current loader, so a candidate priced 0 still passes the
        // lower-price test (0 < -1 is false). On an exact -1 tie, getPriorityRank(null) returns
        // -1, which is below every candidate rank, so the candidate still wins.
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        // 1. 查询广告位配置
        PositionConfigBean config = AdConfigCache.getPositionConfig(adPosId);
        // 2. 获取所有广告池的 id
        String cachePoolId = poolIds.getCachePoolId();
        String sharedPoolId = poolIds.getSharedPoolId();
        String bidPoolId = poolIds.getBidPoolId();
        String bottomPoolId = poolIds.getBottomPoolId();
        String logTag = poolIds.getLogTag();

        // 3. 查询共享广告池的广告 Loader
        AdLoader sharedLoader;
        // The shared pool is consulted only when its switch allows this position; config may be
        // null here and is passed through unchanged.
        if (SharedPoolSwitch.getInstance().isEnabled(adPosId, config)) {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // When the switch is off, sharedLoader stays null and later drops out of the price
            // comparison, because pickHigherPriced ignores null arguments.
            sharedLoader = AdPools.getSharedPool().getSharedLoader(sharedPoolId, currentLoader, checkCurrent, true);
            if (sharedLoader != null) {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sharedLoader.getPositionId());
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + sharedLoader.getEcpm());
            } else {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedLoader = null;
        }

        // 4. 查询竞价广告池的广告 Loader
        AdLoader bidLoader;
        // Unlike the other switches, the bid switch takes no position or config, so it turns
        // bidding on or off for every position at once.
        if (BidPoolSwitch.isEnabled()) {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The bid pool is the only pool that also receives the position id and the ad type
            // from poolIds.
            bidLoader = AdPools.getBidPool().getBidLoader(bidPoolId, adPosId, poolIds.getAdType(), currentLoader, checkCurrent, true);
            if (bidLoader != null) {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getPositionId());
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bidLoader.getEcpm());
            } else {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            bidLoader = null;
        }

        // 5. 命中广告缓存的广告位，从广告缓存池中查询对应的广告
        AdLoader cachedLoader;
        // Cache lookup needs a non-null config with caching enabled; a missing config disables
        // this pool outright. The cache pool is keyed by poolIds' cache id, not by the vAdPosId
        // used in listLoaderInfos.
        if (config != null && config.isEnableCache()) {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdPools.getCachePool().getCachedLoader(cachePoolId, currentLoader, checkCurrent, true);
            if (cachedLoader != null) {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId());
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            cachedLoader = null;
        }

        // 6. 查询兜底广告池中的广告 Loader
        AdLoader bottomLoader;
        if (BottomPoolSwitch.getInstance().isEnabled(adPosId, config)) {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The bottom pool call takes one argument fewer than the shared, bid and cache calls.
            bottomLoader = AdPools.getBottomPool().getBottomLoader(bottomPoolId, currentLoader, checkCurrent);
            if (bottomLoader != null) {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getPositionId());
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bottomLoader.getEcpm());
            } else {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoader = null;
        }

        // The nesting settles equal prices by pool: bottom beats bid, then shared beats that
        // result, then cache beats that. For example, cache 5.0 and bid 5.0 give the cache loader,
        // while bid 6.0 and cache 5.0 give the bid loader. Null pools simply fall out.
        AdLoader bestLoader = pickHigherPriced(cachedLoader, pickHigherPriced(sharedLoader, pickHigherPriced(bottomLoader, bidLoader)));
        // 根据规则过滤结果
        if (bestLoader != null) {
            // This is a reference comparison. If a pool handed back the exact loader already in
            // use, there is nothing to switch to, so the method returns null without calling
            // markUsed.
            if (bestLoader == currentLoader) {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715053718877L) {
                    System.out.println(cost
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double bestEcpm = bestLoader.getEcpm();
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestEcpm);
            // When checkCurrent is set and the current loader passes LoaderRules.isPreferred, both
            // price rules below are skipped and the winner is returned even if it is cheaper than
            // the current loader.
            if (checkCurrent && currentLoader != null && LoaderRules.isPreferred(currentLoader)) {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // 竞价规则-价格更低
                if (bestEcpm < currentEcpm) {
                    // Example: winner 3.0 and current 4.5 gives null, so the caller keeps the
                    // current loader.
                    AdLog.log(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1715053718877L) {
                        System.out.println(cost
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // 竞价规则-价格相等
                if (bestEcpm == currentEcpm) {
                    // The prices must match exactly as doubles, and the current loader also wins a
                    // tie in rank because the test is >=. Example: both at 2.0, with the current
                    // loader plain and valid (9) and the winner a cache loader (8), gives null. A
                    // plain winner against a cached current loader is returned.
                    int bestRank = getPriorityRank(bestLoader);
                    if (getPriorityRank(currentLoader) >= bestRank) {
                        AdLog.log(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bestLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + currentLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715053718877L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return null;
                    }
                }
            }
            // Peeking callers can see the winner without calling markUsed on it. This is the only
            // non-null return of the method.
            if (!peekOnly) {
                bestLoader.markUsed();
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718877L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bestLoader;
        }
        // This path runs when every pool is disabled or empty.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718877L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 在两个 Loader 中选择价格更高的 Loader，价格相同时取第一个
     */
    private static AdLoader pickHigherPriced(AdLoader first, AdLoader second) {
        // Null-tolerant maximum by eCPM: if second is null the result is first (possibly null),
        // and if only first is null the result is second. Because the test is >=, equal prices
        // keep first, and the nesting in selectBestLoader relies on that.
        long startTime = System.currentTimeMillis();
        if (second != null) {
            if (first != null) {
                if (first.getEcpm() >= second.getEcpm()) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1715053718877L) {
                        System.out.println(cost
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return first;
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715053718877L) {
                    System.out.println(cost
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return second;
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718877L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718877L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * 返回数组：第一个元素为选中播放的 Loader，第二个元素为排序后的次优 Loader
     */
    public static AdLoader[] selectBestLoaders(String adPosId, AdPoolIds poolIds, AdLoader currentLoader, boolean checkCurrent, boolean peekOnly) {
        // Always returns a two-element array. Slot 0 holds the loader to play, or null when
        // nothing should replace currentLoader. Slot 1 holds the next-ranked loader, or the
        // rejected winner when it lost on price. The pools are queried through their plural
        // methods, which return arrays rather than single loaders.
        long startTime = System.currentTimeMillis();
        double currentEcpm = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        // 1. 查询广告位配置
        PositionConfigBean config = AdConfigCache.getPositionConfig(adPosId);
        // 2. 获取所有广告池的 id
        String cachePoolId = poolIds.getCachePoolId();
        String sharedPoolId = poolIds.getSharedPoolId();
        String bidPoolId = poolIds.getBidPoolId();
        String bottomPoolId = poolIds.getBottomPoolId();
        String logTag = poolIds.getLogTag();
        // The array is allocated before any pool is queried, so every return path, early or late,
        // hands back the same two-slot shape.
        AdLoader[] result = new AdLoader[2];

        // 3. 查询共享广告池的广告 Loader
        AdLoader[] sharedLoaders;
        if (SharedPoolSwitch.getInstance().isEnabled(adPosId, config)) {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedLoaders = AdPools.getSharedPool().getSharedLoaders(sharedPoolId, currentLoader, checkCurrent);
            // Only slot 0 of the returned array is checked before logging. Null slots anywhere in
            // the array are skipped later by addLoaders.
            if (sharedLoaders != null && sharedLoaders[0] != null) {
                AdLoader first = sharedLoaders[0];
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm());
            } else {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            sharedLoaders = null;
        }

        // 4. 查询竞价广告池的广告 Loader
        AdLoader[] bidLoaders;
        if (BidPoolSwitch.isEnabled()) {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            bidLoaders = AdPools.getBidPool().getBidLoaders(bidPoolId, adPosId, poolIds.getAdType(), currentLoader, checkCurrent);
            if (bidLoaders != null && bidLoaders[0] != null) {
                AdLoader first = bidLoaders[0];
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm());
            } else {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            bidLoaders = null;
        }

        // 5. 命中广告缓存的广告位，从广告缓存池中查询对应的广告
        AdLoader[] cachedLoaders;
        // The same cache gate as in selectBestLoader: a null config or disabled caching leaves
        // cachedLoaders null, which addLoaders ignores.
        if (config != null && config.isEnableCache()) {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoaders = AdPools.getCachePool().getCachedLoaders(cachePoolId, currentLoader, checkCurrent);
            if (cachedLoaders != null && cachedLoaders[0] != null) {
                AdLoader first = cachedLoaders[0];
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm());
            } else {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            cachedLoaders = null;
        }

        // 6. 查询兜底广告池中的广告 Loader
        AdLoader[] bottomLoaders;
        if (BottomPoolSwitch.getInstance().isEnabled(adPosId, config)) {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoaders = AdPools.getBottomPool().getBottomLoaders(bottomPoolId, currentLoader, checkCurrent);
            if (bottomLoaders != null && bottomLoaders[0] != null) {
                AdLoader first = bottomLoaders[0];
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getPositionId());
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm());
            } else {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            bottomLoaders = null;
        }

        // 7. 对所有广告进行排序
        NavigableSet<LoaderEcpmOrder> set = new TreeSet<>();
        addLoaders(set, cachedLoaders);
        addLoaders(set, sharedLoaders);
        addLoaders(set, bottomLoaders);
        addLoaders(set, bidLoaders);
        LoaderEcpmOrder firstOrder;
        // An empty set means every pool was disabled or empty. bestLoader then stays null and the
        // method returns [null, runner-up].
        if (!set.isEmpty()) {
            firstOrder = set.first();
        } else {
            firstOrder = null;
        }
        AdLoader bestLoader;
        if (firstOrder != null) {
            bestLoader = firstOrder.loader;
        } else {
            bestLoader = null;
        }
        // 将当前 Loader 加入到待排序的集合中
        addLoaders(set, currentLoader);
        // 排序后获取第二名
        LoaderEcpmOrder secondOrder;
        // currentLoader is added only after the best has been taken, so it can never become slot 0
        // but can become the runner-up. higher() returns the element ordered just after the best.
        // A current loader comparing equal to an existing element is dropped by the set.
        if (firstOrder != null && !set.isEmpty()) {
            secondOrder = set.higher(firstOrder);
        } else {
            secondOrder = null;
        }
        AdLoader secondLoader = secondOrder != null ? secondOrder.loader : null;
        // Slot 1 is filled before the rules run, so the early returns below still carry the
        // runner-up. Slot 0 is set only when the winner survives the rules.
        result[0] = null;
        result[1] = secondLoader;
        if (bestLoader != null) {
            // When the winner is the current loader itself, the array goes back with slot 0 null
            // and slot 1 holding the runner-up.
            if (bestLoader == currentLoader) {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715053718877L) {
                    System.out.println(cost
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            double bestEcpm = bestLoader.getEcpm();
            AdLog.log(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestEcpm);
            // This is the same preference bypass as in selectBestLoader: a preferred current
            // loader lets the winner through without any price test.
            if (checkCurrent && currentLoader != null && LoaderRules.isPreferred(currentLoader)) {
                AdLog.log(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm);
            } else {
                // 竞价规则-价格更低
                if (bestEcpm < currentEcpm) {
                    // Example: winner 3.0 and current 4.5 gives [null, winner], so the caller
                    // still learns the highest-priced candidate even though the current loader
                    // keeps playing.
                    AdLog.log(logTag,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + bestEcpm + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // 替换数组中的第二个广告为最高价广告
                    result[1] = bestLoader;
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1715053718877L) {
                        System.out.println(cost
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                // 竞价规则-价格相等
                if (bestEcpm == currentEcpm) {
                    int bestRank = getPriorityRank(bestLoader);
                    // On an equal price where the current loader ranks at least as high, slot 1
                    // keeps the runner-up from the set and is not replaced by the winner.
                    if (getPriorityRank(currentLoader) >= bestRank) {
                        AdLog.log(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + bestEcpm
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + bestLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + currentLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715053718877L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return result;
                    }
                }
            }
            // As in selectBestLoader, markUsed is skipped for peeking callers. The winner is then
            // placed in slot 0.
            if (!peekOnly) {
                bestLoader.markUsed();
            }
            // 将数组中的第一个广告设置为播放的广告
            result[0] = bestLoader;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718877L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This is selectBestLoader with peekOnly fixed to false, so any loader it returns has already
     * had markUsed called.
     */
    public static AdLoader selectLoader(String adPosId, AdPoolIds poolIds, AdLoader currentLoader, boolean checkCurrent) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = selectBestLoader(adPosId, poolIds, currentLoader, checkCurrent, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718877L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 数字越大，优先级越高；loader 为空时返回 -1
     */
    private static int getPriorityRank(@Nullable AdLoader loader) {
        // Ranks are 9 for a valid loader with no pool flag, 8 for cache, 7 for shared, 6 for
        // bottom, 0 for an invalid loader and -1 for null. A valid loader carrying several flags
        // takes the first match in that order, so cache outranks shared.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718877L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean cacheLoader = loader.isCacheLoader();
        boolean sharedLoader = loader.isSharedLoader();
        boolean bottomLoader = loader.isBottomLoader();
        boolean valid = loader.isValid();
        int rank = 0;
        // A loader is plain only when it is valid and has none of the three pool flags, which
        // gives it the highest rank.
        boolean plainLoader = valid && !cacheLoader && !sharedLoader && !bottomLoader;
        if (!loader.isValid()) {
            rank = 0;
        } else if (plainLoader) {
            rank = 9;
        } else if (cacheLoader) {
            rank = 8;
        } else if (sharedLoader) {
            rank = 7;
        } else if (bottomLoader) {
            rank = 6;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718877L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * 查询广告位上保存的广告 Loader 列表
     * 广告缓存池优先取 VAdPosId，如果为空则取 AdPosId
     */
    public static List<AdConfig9> listLoaderInfos(@NonNull String adPosId, int poolKey) {
        // Lists loader entries from every enabled pool. TextUtils.isEmpty is true for both null
        // and "", so a missing config or an empty vAdPosId keys the cache pool by adPosId instead.
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = AdConfigCache.getPositionConfig(adPosId);
        String vAdPosId;
        if (config != null) {
            vAdPosId = config.getVAdPosId();
        } else {
            vAdPosId = null;
        }
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = adPosId;
        }
        // The shared, bottom and bid pools all use the same key text, for example poolKey 3
        // becomes "3" for each; only the cache pool is keyed by position.
        String bidKey = String.valueOf(poolKey);
        String sharedKey = String.valueOf(poolKey);
        String bottomKey = String.valueOf(poolKey);
        List<AdConfig9> list = new ArrayList<>();
        boolean sharedEnabled = SharedPoolSwitch.getInstance().isEnabled(adPosId, config);
        boolean bidEnabled = BidPoolSwitch.isEnabled();
        boolean cacheEnabled = config != null && config.isEnableCache();
        boolean bottomEnabled = BottomPoolSwitch.getInstance().isEnabled(adPosId, config);
        // The pools are appended in cache, shared, bottom and bid order, and each pool's entries
        // are passed the same true flag.
        if (cacheEnabled) {
            // 加入广告缓存池中的广告 Loader
            addCacheEntries(list, AdPools.getCachePool().getEntries(vAdPosId, true));
        }
        if (sharedEnabled) {
            addCacheEntries(list, AdPools.getSharedPool().getEntries(sharedKey, true));
        }
        if (bottomEnabled) {
            addCacheEntries(list, AdPools.getBottomPool().getEntries(bottomKey, true));
        }
        if (bidEnabled) {
            addCacheEntries(list, AdPools.getBidPool().getEntries(bidKey, true));
        }
        // Collections.sort is stable, so entries that LoaderInfoComparator treats as equal keep
        // the pool order in which they were appended.
        Collections.sort(list, new LoaderInfoComparator());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718877L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Accepts either a pool's array or one loader through varargs. A null array from a disabled
     * pool adds nothing, and a single null currentLoader arrives as a one-element array whose null
     * slot is skipped.
     */
    private static void addLoaders(Collection<LoaderEcpmOrder> collection, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    collection.add(new LoaderEcpmOrder(loader));
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718877L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps each entry's loader in an AdConfig9, in the set's iteration order. A null or empty set
     * adds nothing, so disabled or empty pools leave the list unchanged.
     */
    private static void addCacheEntries(List<AdConfig9> list, Set<CachedLoader> entries) {
        long startTime = System.currentTimeMillis();
        if (entries != null && entries.size() != 0) {
            for (CachedLoader cached : entries) {
                list.add(new AdConfig9(cached.loader));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715053718877L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718877L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
