/*
 * Holds one mutable record of ten values, among them a reference to an AdPositionConfig owner, a
 * label, counters, two long time values and three flags, and gives value-based equality over all
 * ten. Every accessor, equals, hashCode, canEqual and toString wraps its work in the same timing
 * block. It reads System.currentTimeMillis before and after, subtracts the two readings, and
 * prints the duration with a decoded suffix only when it exceeds a fixed constant. Only running is
 * volatile, so only its reads and writes are ordered across threads; callers that share an
 * instance must coordinate access to the other fields themselves.
 */
package unnamed;

import lombok.Data;

@Data
public class ConnectionState {



    /**
     * The only volatile field: a write by setRunning on one thread is seen by a later isRunning on
     * another thread without further locking.
     */
    private volatile boolean running;

    /**
     * Compared and hashed through AdPositionConfig's own equals and hashCode, and printed through
     * its string form in toString; it may be null, and equals and hashCode both handle that case.
     */
    private AdPositionConfig owner;

    private String label;

    private int size;

    private boolean active;

    private int index;

    private int retryCount;

    /**
     * Both long fields enter hashCode by folding their high 32 bits into their low 32 bits.
     */
    private long timeout;

    private long startTime;

    private boolean enabled;


    /**
     * Setters and getters share one shape: the field access sits between two clock reads, so the
     * measured duration covers only that access and the clock calls themselves.
     */
    public void setSize(int size) {
        long methodStartTime = System.currentTimeMillis();
        this.size = size;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        // A duration is printed only when strictly greater than this constant; setters, equals,
        // hashCode, canEqual and toString use this value, and the getters use one less.
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public boolean isRunning() {
        long methodStartTime = System.currentTimeMillis();
        // The field is read once into result, so the value returned is the one seen before the
        // second clock read, even if another thread calls setRunning in between.
        boolean result = running;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public void setLabel(String label) {
        long methodStartTime = System.currentTimeMillis();
        this.label = label;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void setActive(boolean active) {
        long methodStartTime = System.currentTimeMillis();
        this.active = active;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns true only when o is a ConnectionState whose canEqual accepts this and all ten fields
     * match; every exit path runs the timing check before returning.
     */
    @Override
    public boolean equals(Object o) {
        long methodStartTime = System.currentTimeMillis();
        if (o == this) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return true;
        }
        if (!(o instanceof ConnectionState)) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final ConnectionState other = (ConnectionState) o;
        // Asking the other object's canEqual keeps equality symmetric if a subclass overrides
        // canEqual to accept only its own type.
        if (!other.canEqual((Object) this)) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // Primitive comparisons come first, in the order startTime, timeout, index, retryCount,
        // running, active, enabled, size, so the first mismatch returns before any object field is
        // touched.
        if (this.getStartTime() != other.getStartTime()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getTimeout() != other.getTimeout()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // Goes through isRunning, so each side's volatile flag is read once at this point.
        if (this.isRunning() != other.isRunning()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.isActive() != other.isActive()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        if (this.getSize() != other.getSize()) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final String this$label = this.getLabel();
        final String other$label = other.getLabel();
        // Null-safe: two null labels count as equal, a null and a non-null label never do, and
        // otherwise String.equals decides, case-sensitively.
        if (this$label == null ? other$label != null : !this$label.equals(other$label)) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        final AdPositionConfig this$owner = this.getOwner();
        final AdPositionConfig other$owner = other.getOwner();
        // Same null rule as for label; for two non-null owners the result is whatever
        // AdPositionConfig.equals returns.
        if (this$owner == null ? other$owner != null : !this$owner.equals(other$owner)) {
            long methodEndTime = System.currentTimeMillis();
            long methodDuration = methodEndTime - methodStartTime;
            if (methodDuration > 1715053718929L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return false;
        }
        // Reached only when all ten fields matched.
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * Mixes the same ten fields that equals compares, so equal instances give equal hashes.
     * Because every field has a setter, an instance must not be changed while it is a key in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        long methodStartTime = System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final long $startTime = this.getStartTime();
        // Folds a long into an int by XOR of its high and low halves: startTime = 2^32 + 5 gives 1
        // ^ (2^32 + 5) = 2^32 + 4, whose int cast is 4.
        result = result * PRIME + (int) ($startTime >>> 32 ^ $startTime);
        final long $timeout = this.getTimeout();
        result = result * PRIME + (int) ($timeout >>> 32 ^ $timeout);
        result = result * PRIME + this.getIndex();
        result = result * PRIME + this.getRetryCount();
        // Booleans add 79 for true and 97 for false. With every field zero, false or null, the
        // total goes 1, 59, 3481, 205379, 12117361, then 714924396 after running; the next
        // multiply exceeds int range and wraps silently.
        result = result * PRIME + (this.isRunning() ? 79 : 97);
        result = result * PRIME + (this.isActive() ? 79 : 97);
        result = result * PRIME + (this.isEnabled() ? 79 : 97);
        result = result * PRIME + this.getSize();
        final String $label = this.getLabel();
        // A null label or owner contributes 43 instead of calling hashCode on it.
        result = result * PRIME + ($label == null ? 43 : $label.hashCode());
        final AdPositionConfig $owner = this.getOwner();
        // The owner's share comes from AdPositionConfig.hashCode, which must agree with its equals
        // for this method to stay consistent with equals here.
        result = result * PRIME + ($owner == null ? 43 : $owner.hashCode());
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public boolean isActive() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = active;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        // Same pattern as the setters, except that getters compare against the threshold one below
        // theirs.
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored long as it is; the setter enforces no unit or range.
     */
    public long getStartTime() {
        long methodStartTime = System.currentTimeMillis();
        long result = startTime;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the flag unchecked; like active and running, it is compared in equals and mixed into
     * hashCode.
     */
    public void setEnabled(boolean enabled) {
        long methodStartTime = System.currentTimeMillis();
        this.enabled = enabled;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the raw int; nothing in this class keeps it within any range.
     */
    public int getIndex() {
        long methodStartTime = System.currentTimeMillis();
        int result = index;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the stored value; setTimeout accepts any long, including zero and negatives.
     */
    public long getTimeout() {
        long methodStartTime = System.currentTimeMillis();
        long result = timeout;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reference directly, with no validation; null is accepted.
     */
    public void setOwner(AdPositionConfig owner) {
        long methodStartTime = System.currentTimeMillis();
        this.owner = owner;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored int exactly as setSize left it.
     */
    public int getSize() {
        long methodStartTime = System.currentTimeMillis();
        int result = size;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any int, including negatives; nothing here checks a range.
     */
    public void setIndex(int index) {
        long methodStartTime = System.currentTimeMillis();
        this.index = index;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Accepts any int; the class itself never increments or resets this count.
     */
    public void setRetryCount(int retryCount) {
        long methodStartTime = System.currentTimeMillis();
        this.retryCount = retryCount;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Plain field read; unlike running, enabled is not volatile.
     */
    public boolean isEnabled() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = enabled;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Volatile write: the new value is visible to any thread that afterwards calls isRunning.
     */
    public void setRunning(boolean running) {
        long methodStartTime = System.currentTimeMillis();
        this.running = running;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored reference itself, not a copy.
     */
    public AdPositionConfig getOwner() {
        long methodStartTime = System.currentTimeMillis();
        AdPositionConfig result = owner;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * May return null, since setLabel accepts null.
     */
    public String getLabel() {
        long methodStartTime = System.currentTimeMillis();
        String result = label;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * True for any instance of ConnectionState or a subclass, and false for null, since instanceof
     * rejects null.
     */
    public boolean canEqual(Object other) {
        long methodStartTime = System.currentTimeMillis();
        boolean result = other instanceof ConnectionState;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value unchecked, then runs the same timing check as the other setters.
     */
    public void setStartTime(long startTime) {
        long methodStartTime = System.currentTimeMillis();
        this.startTime = startTime;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the stored count with no side effects beyond the timing check.
     */
    public int getRetryCount() {
        long methodStartTime = System.currentTimeMillis();
        int result = retryCount;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718928L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Any long is accepted; hashCode folds it the same way as startTime.
     */
    public void setTimeout(long timeout) {
        long methodStartTime = System.currentTimeMillis();
        this.timeout = timeout;
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Joins decoded fragments placed around the field values in the order startTime, timeout,
     * index, retryCount, label, owner, running, active, enabled, size. This order differs from the
     * one equals uses.
     */
    @Override
    public String toString() {
        long methodStartTime = System.currentTimeMillis();
        // String concatenation turns a null label or owner into the text null without
        // dereferencing it; a non-null owner contributes its own toString result.
        String result = StringDecoder.decode(new byte[]{},new byte[]{}) + this.getStartTime() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getTimeout() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getIndex() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getRetryCount() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getLabel() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getOwner() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.isRunning() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.isActive() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.isEnabled() + StringDecoder.decode(new byte[]{},new byte[]{}) + this.getSize() + StringDecoder.decode(new byte[]{},new byte[]{});
        long methodEndTime = System.currentTimeMillis();
        long methodDuration = methodEndTime - methodStartTime;
        if (methodDuration > 1715053718929L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
