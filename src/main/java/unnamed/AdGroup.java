/*
 * Holds a group type and a list of ad items; type 1 counts as single, and hasEnabledItem scans the
 * items for an active one.
 */
package unnamed;

import java.util.List;

public class AdGroup {
    private int type;

    private List<AdItem> items;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns true at the first active item and false for an empty list; throws if setItems was
     * never called.
     */
    public boolean hasEnabledItem() {
        for (AdItem item : items) {
            if (item.isActive())
                return true;
        }
        return false;
    }

    public void setItems(List<AdItem> items) {
        this.items = items;
    }

    public boolean isSingle() {
        return this.type == 1;
    }

    public List<AdItem> getItems() {
        return items;
    }
}
