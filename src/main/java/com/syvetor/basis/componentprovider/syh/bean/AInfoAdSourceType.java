package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Kind of ad that an ad record came from; the type number is what the server receives.
 */
public enum AInfoAdSourceType {
    /**
     * The server receives these numbers, so they must not change. ERROR is -1, not an ordinal.
     */
    OTHER(0), SPLASH(1), REWARD_VIDEO(2), FULL_VIDEO(3), INTERACTION(4), FEED(5), BANNER(6), NOTIFICATION(7), ERROR(-1);

    private final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
