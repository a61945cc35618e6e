/*
 * Specialises AdPositionLoader for a waterfall. getItems turns a configured ad source into an
 * AdSlotState only when its platform has a strategy and its ECPM price falls in one of that
 * strategy's segments. bindLoader later hands that strategy and segment to the created AdLoader.
 * Strategies come from the AdWaterfall's statsMap through findPlace, which uses a fallback key for
 * unregistered platforms. logList also records the slot count in StatsCollector; the other
 * overrides wrap the superclass call with a timer that prints the elapsed time when it exceeds a
 * fixed threshold.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * @see AdPositionLoader
 */
public class TimedAdLoader extends AdPositionLoader {
    /**
     * Kept alongside the superclass copy so findPlace can read its statsMap; the same object is
     * passed to super.
     */
    public AdWaterfall loader;

    public TimedAdLoader(AdWaterfall loader, PositionConfigBean config, SyncConfig cfgCollector, boolean isManual) {
        super(loader, config, cfgCollector, isManual);
        this.loader = loader;
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public void logList(List<AdSlotState> slotStateList) {
        long beginTime = System.currentTimeMillis();
        super.logList(slotStateList);
        // Counts the slots under KEY_ITEM_COUNT after the superclass has logged them.
        StatsCollector.getInstance().recordCount(StatsCollector.KEY_ITEM_COUNT, slotStateList.size());
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public List filterItems(List slotStateList) {
        long beginTime = System.currentTimeMillis();
        // Returns the superclass result unchanged, as do dedupeItems and sortItemsBy; only timing
        // is added.
        List retList = super.filterItems(slotStateList);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retList;
    }

    /**
     * 查找平台对应的策略，未登记的平台使用默认键
     */
    public LocationCache.Place findPlace(String adPlatform) {
        long beginTime = System.currentTimeMillis();
        // Platforms absent from statsMap are looked up under the fallback key instead; if that key
        // is also absent the method returns null.
        if (!loader.statsMap.containsKey(adPlatform)) {
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        LocationCache.Place place = loader.statsMap.get(adPlatform);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return place;
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public List<AdSlotState> getItems() {
        long beginTime = System.currentTimeMillis();
        List<AdSlotState> items = new ArrayList<>();
        // A null or empty config list yields an empty, non-null list.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem config : adConfig) {
                double ecpmPrice = config.getEcpmPrice();
                // Each config item is judged on its own; an item without a match is logged and
                // skipped instead of failing the whole list.
                LocationCache.Place place = findPlace(config.getAdPlatform());
                Catalog.Measure measure = null;
                if (place != null) {
                    // The price is matched to a segment only when a strategy exists; otherwise
                    // measure stays null.
                    measure = LocationCache.findSegmentAt(ecpmPrice, place);
                }
                // A positive zoom acts as a minimum price even after a segment matched: zoom 10
                // with price 8 drops the item, and price 12 keeps it. A zoom of 0 or less turns
                // this floor off.
                if (measure != null && place.zoom > 0 && ecpmPrice < place.zoom) {
                    // 上报价格低于策略阈值，直接忽略处理
                    TimedLog.warn(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + place.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + place.zoom + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Moves on to the next config item without adding a slot.
                    continue;
                }

                // The slot carries the strategy, the config item and the matched segment;
                // bindLoader later reads adStrategy and adSourceConfig from it.
                if (measure != null) {
                    AdSlotState slot = new AdSlotState();
                    slot.adStrategy = place;
                    slot.positionItem = config;
                    slot.adSourceConfig = measure;
                    items.add(slot);
                    // The getEnabled guard avoids building the long message when logging is off.
                    if (TimedLog.getEnabled()) {
                        TimedLog.info(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + place.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + measure.getWidth() + StringDecoder.decode(new byte[]{}, new byte[]{}) + measure.getDepth() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // The two reasons for having no segment are logged separately: no strategy at
                    // all, or a price outside every segment of the strategy.
                    if (place == null) {
                        // 完全缺失策略信息
                        if (TimedLog.getEnabled()) {
                            TimedLog.warn(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        // 有策略，但价格未匹配到对应区间
                        if (TimedLog.getEnabled()) {
                            TimedLog.warn(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + place.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public void applyConfig(PositionConfigBean da) {
        long beginTime = System.currentTimeMillis();
        super.applyConfig(da);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public void bindLoader(AdSlotState slot, AdLoader singleLoader) {
        long beginTime = System.currentTimeMillis();
        // The superclass binding runs first, then the strategy and segment chosen in getItems are
        // attached; both fields are set only by getItems.
        super.bindLoader(slot, singleLoader);
        // 绑定对应的策略信息
        singleLoader.bindStrategy(slot.adStrategy, slot.adSourceConfig);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public void recordEvent(String eventName, String reason) {
        long beginTime = System.currentTimeMillis();
        super.recordEvent(eventName, reason);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public void loadItems(@MainThread final ResultCallback2 callback) {
        long beginTime = System.currentTimeMillis();
        // Only timing is added; loading and delivery to the callback stay with the superclass.
        super.loadItems(callback);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public List dedupeItems(List slotStateList) {
        long beginTime = System.currentTimeMillis();
        List retList = super.dedupeItems(slotStateList);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retList;
    }

    /**
     * @see AdPositionLoader
     */
    @Override
    public List sortItemsBy(List finalList, Comparator comparator) {
        long beginTime = System.currentTimeMillis();
        List retList = super.sortItemsBy(finalList, comparator);
        long endTime = System.currentTimeMillis();
        if (endTime - beginTime > 1715053718863L) {
            System.out.println((endTime - beginTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retList;
    }
}
