package com.syvetor.drama.video;

/** A video that the list has already resumed: its id as the key, and its play order. */
public class AlreadyResumeVideoBean {

    private final String key;
    private final long order;

    /**
     * Both values are fixed at construction; there are no setters.
     */
    public AlreadyResumeVideoBean(String key, long order) {
        this.key = key;
        this.order = order;
    }

    public String getKey() {
        return key;
    }

    public long getOrder() {
        return order;
    }
}
