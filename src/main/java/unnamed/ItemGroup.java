/*
 * Named group of list items; setItems keeps the caller's list itself, so later changes to it show
 * through getItems.
 */
package unnamed;

import java.util.ArrayList;

public class ItemGroup {
    private String name;

    private ArrayList<ListItemData> items;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(ArrayList<ListItemData> items) {
        this.items = items;
    }

    public ArrayList<ListItemData> getItems() {
        return items;
    }
}
