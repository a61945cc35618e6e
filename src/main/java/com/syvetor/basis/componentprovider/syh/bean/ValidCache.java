package com.syvetor.basis.componentprovider.syh.bean;

import androidx.annotation.NonNull;

/**
 * A loaded ad that is still valid in the ad cache: its id, its ad unit, its eCPM and the reward amount it pays.
 * Ordered by eCPM, highest first (then by id).
 */
public class ValidCache implements Comparable<ValidCache> {

    private final String id;
    private final String unitId;
    private final double ecpm;
    private final double amount;
    private final int count;

    public ValidCache(String id, String unitId, double ecpm, double amount, int count) {
        this.id = id;
        this.unitId = unitId;
        this.ecpm = ecpm;
        this.amount = amount;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public String getUnitId() {
        return unitId;
    }

    public double getEcpm() {
        return ecpm;
    }

    /** Reward amount of this ad. */
    public double getAmount() {
        return amount;
    }

    /**
     * Same value as getAmount.
     */
    public double getReward() {
        return amount;
    }

    public double getValue() {
        return amount;
    }

    /** Number of ads of this unit in the cache. */
    public int getCount() {
        return count;
    }

    @Override
    public int compareTo(@NonNull ValidCache other) {
        // Arguments swapped so that the higher eCPM sorts first. Double.compare also gives NaN a
        // fixed place.
        int byEcpm = Double.compare(other.ecpm, ecpm);
        // Ties on eCPM fall back to the id, so two ads with the same eCPM do not count as equal in
        // a sorted set. String.valueOf keeps a null id from throwing and sorts it as the text
        // "null".
        return byEcpm != 0 ? byEcpm : String.valueOf(id).compareTo(String.valueOf(other.id));
    }
}
