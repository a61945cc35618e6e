/*
 * Counts how many ads have been used for one particular slot inside a sliding time window and
 * tells the caller to hold back further requests once a configured maximum is reached. configure
 * sets the window length and the maximum, and a limiter whose values are not both positive does
 * nothing. reportError marks a scene/slot pair as pending, and a later reportEvent for the same
 * pair turns that pending mark into a timestamp. sendRequest first drops timestamps older than the
 * window. It then compares timestamps plus pending marks against the maximum and returns 6 when
 * the limit is reached. All state lives in unsynchronized collections, so calls must be serialized
 * by the caller.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Plays the role of an EventReporter4: the three overridden callbacks are the only way usage
 * enters or leaves the count.
 */
public class AdFrequencyLimiter implements EventReporter4 {
    /**
     * Window length in seconds; evictExpired multiplies it by 1000 to compare against millisecond
     * differences of SystemClock.elapsedRealtime.
     */
    private int windowSeconds;
    private int maxCount;
    /**
     * Scene/slot keys recorded by reportError that reportEvent has not yet matched; each one
     * counts toward the limit as if already used, and being a set, repeated reports for the same
     * pair count once.
     */
    private Set<String> pendingKeys;
    /**
     * elapsedRealtime values appended in call order, so the oldest is always at the head, which
     * lets evictExpired stop at the first entry still inside the window.
     */
    private LinkedList<Long> timestamps;
    /**
     * False until configure receives two positive values; while false, every callback returns at
     * once and leaves both collections untouched.
     */
    private boolean enabled;

    public AdFrequencyLimiter() {
        windowSeconds = 0;
        maxCount = 0;
        pendingKeys = new HashSet<>();
        timestamps = new LinkedList<>();
        enabled = false;
    }

    public void configure(int windowSeconds, int maxCount) {
        long start = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // For example configure(60, 3) enables limiting, while configure(0, 3) or configure(60,
        // -1) disables it; existing pending keys and timestamps are kept either way.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        // Publishes the new window and maximum to AdReporter, choosing between two fixed labels
        // according to the resulting enabled flag.
        AdReporter.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (enabled
                        ? StringDecoder.decode(new byte[]{-48, -123, -73, -48, -93, -100}, new byte[]{})
                        : StringDecoder.decode(new byte[]{-48, -68, -124, -36, -92, -98}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718813L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns 6 when the frequency limit is reached, otherwise 0.
    @Override
    public int sendRequest(String scene, String slot, String tag, boolean blocked, boolean isBackup) {
        // Returns 0 without counting when limiting is off, when the slot is not the one limited
        // slot, or when the request is already blocked; otherwise it evicts, counts and reports.
        long start = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Calling equals on the fixed string rather than on slot means a null slot simply returns
        // 0 instead of throwing.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(slot)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (blocked) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Eviction has to run before counting, or entries that have already left the window would
        // still push the count toward maxCount.
        evictExpired();
        // Example: a 30 s window, maxCount 3, timestamps taken 40 s and 10 s ago and one pending
        // key; the 40 s entry is evicted (40000 >= 30000), giving count 1 + 1 = 2, below 3, so 0
        // is returned.
        int count = timestamps.size() + pendingKeys.size();
        StringBuffer sb = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(scene);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(timestamps.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(pendingKeys.size());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The comparison is >=, so reaching the maximum exactly already limits: with maxCount 3
        // and count 3 the method returns 6.
        if (count >= maxCount) {
            // The limited case appends one extra fixed piece to the log text before sending it,
            // which keeps it distinguishable from the allowed case sent below.
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdReporter.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        AdReporter.getInstance().put(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718813L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void reportEvent(String scene, String slot, String tag, int errorType, String message) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only events carrying one fixed tag take part; any other tag, including null, leaves the
        // counters unchanged.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key must be built exactly as reportError built it, or the pending entry would never
        // be found.
        String key = buildKey(scene, slot);
        // remove returns true only when the pair was pending, so an event with no earlier
        // reportError for the same scene and slot records nothing, and a second event for the same
        // pair records nothing either.
        if (pendingKeys.remove(key)) {
            // elapsedRealtime is monotonic since boot, so changes to the wall clock cannot move
            // entries in or out of the window.
            long now = SystemClock.elapsedRealtime();
            timestamps.offer(now);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718813L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportError(String scene, String slot, String tag) {
        long start = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718813L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A pending key counts toward the limit at once, before any timestamp exists for it; it
        // stays counted until reportEvent removes it, since evictExpired only touches timestamps.
        pendingKeys.add(buildKey(scene, slot));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718813L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Polls timestamps from the head while they are at least one window old and stops at the first
     * younger one; an empty queue makes peekFirst return null and ends the loop immediately.
     */
    private void evictExpired() {
        long start = System.currentTimeMillis();
        Long oldest = timestamps.peekFirst();
        while (oldest != null) {
            long now = SystemClock.elapsedRealtime();
            // windowSeconds * 1000 is int arithmetic, so the window must stay at or below
            // 2,147,483 seconds to fit; an entry exactly one window old counts as expired.
            if (now - oldest >= windowSeconds * 1000) {
                timestamps.poll();
                oldest = timestamps.peekFirst();
            } else {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718813L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private String buildKey(String scene, String slot) {
        long start = System.currentTimeMillis();
        // String concatenation turns a null scene or slot into the text "null", so null inputs
        // still give a usable and repeatable key.
        String key = scene + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718813L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }
}
