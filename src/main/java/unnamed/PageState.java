/*
 * Mutable holder pairing one ItemGroup with a list of ListItemData pages; both start null and the
 * getters return the stored references.
 */
package unnamed;

import java.util.ArrayList;

public class PageState {

    private ItemGroup item;
    private ArrayList<ListItemData> pages;

    public ArrayList<ListItemData> getPages() {
        return pages;
    }

    public void setPages(ArrayList<ListItemData> pages) {
        this.pages = pages;
    }

    public void setItem(ItemGroup item) {
        this.item = item;
    }

    public ItemGroup getItem() {
        return item;
    }
}
