package com.talratra.guang.debugtools.model.subitem;

/**
 * One choice in a debug entry's pick list: what it shows and the value it stands for.
 */
public class ExpandItem {
    public String title;
    public String value;

    /**
     * Leaves title and value null until they are set.
     */
    public ExpandItem() {
    }

    public ExpandItem(String title, String value) {
        this.title = title;
        this.value = value;
    }
}
