package com.talratra.guang.content.base.model;

/**
 * Type of a content page, as named by the content config's type field.
 */
public enum ContentConfigType {
    INFO("info"),
    VIDEO("video"),
    NOVEL("novel"),
    SHOP("shop"),
    HOT_SEARCH("hot_search");

    /**
     * Config spelling, equal to the lower-cased constant name, for example HOT_SEARCH gives
     * hot_search.
     */
    private final String type;

    ContentConfigType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
