/*
 * Declares a contract for producing and shaping a list of AdSlotState items: loading through a
 * callback, list-to-list transforms, configuration from a PositionConfigBean, and recording an
 * event against an item id.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdListProcessor {

    void loadItems(ResultCallback2<List<AdSlotState>> callback);

    List<AdSlotState> dedupeItems(List<AdSlotState> input);

    List<AdSlotState> sortItemsBy(List<AdSlotState> input, Comparator<AdSlotState> comparator);

    List<AdSlotState> getItems();

    List<AdSlotState> filterItems(List<AdSlotState> input);

    void applyConfig(PositionConfigBean configBean);

    void recordEvent(String event, String itemId);
}
