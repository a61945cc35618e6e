/*
 * Mutable per-slot record of strategy, source config, position item, current loader and load
 * index. isLoading is an AtomicBoolean, so a compare-and-set can claim a load just once across
 * threads.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotState {
    public LocationCache.Place adStrategy;
    public Catalog.Measure adSourceConfig;
    public PositionConfigBean.PositionConfigItem positionItem;

    public AdLoader adLoader;
    public int loadIndex;
    public final AtomicBoolean isLoading = new AtomicBoolean(false);
}
