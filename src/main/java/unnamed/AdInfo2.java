/*
 * Holds six String values (token, adId, version, channel, slotId, title), with a getter and a
 * setter for each, and gives value semantics over exactly those six. equals, hashCode and toString
 * all read the values through the getters, in field order. That keeps the three consistent with
 * each other and with any getter a subclass overrides. equals first asks the other object's
 * canEqual, which lets a subclass that overrides canEqual refuse equality in both directions. Any
 * value may be null and nothing is checked on set; because the fields stay mutable, the hash
 * changes whenever a setter changes a value.
 */
package unnamed;

public class AdInfo2 {

    /**
     * First value compared in equals and the seed of hashCode; null is allowed and matches another
     * null.
     */
    private String token;

    private String adId;

    private String version;

    private String channel;

    private String slotId;

    /**
     * Last value compared in equals and the last term folded into hashCode.
     */
    private String title;

    /**
     * Setters store the argument as given, with no check. Changing any of the six values of an
     * instance already held in a hash-based collection leaves it filed under its old hash.
     */
    public void setSlotId(String slotId) {
        long testTime = System.currentTimeMillis();

        this.slotId = slotId;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false at the first of the six values that differs, comparing token, adId, version,
     * channel, slotId and title in that order; an identical reference returns true before any
     * getter runs.
     */
    @Override
    public boolean equals(Object o) {
        long testTime = System.currentTimeMillis();
        if (o == this) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof AdInfo2)) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        AdInfo2 other = (AdInfo2) o;
        // Asks the other side rather than this side. If a subclass's canEqual accepts only its own
        // type, then both a.equals(b) and b.equals(a) are false, so equals stays symmetric.
        if (!other.canEqual(this)) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisToken = getToken();
        String otherToken = other.getToken();
        // Null-safe test: two nulls count as equal, null against non-null counts as different, and
        // otherwise String.equals decides; the same test repeats for each later value.
        if (thisToken == null ? otherToken != null : !thisToken.equals(otherToken)) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisAdId = getAdId();
        String otherAdId = other.getAdId();
        if (thisAdId == null ? otherAdId != null : !thisAdId.equals(otherAdId)) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisVersion = getVersion();
        String otherVersion = other.getVersion();
        if (thisVersion == null ? otherVersion != null : !thisVersion.equals(otherVersion)) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisChannel = getChannel();
        String otherChannel = other.getChannel();
        if (thisChannel == null ? otherChannel != null : !thisChannel.equals(otherChannel)) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisSlotId = getSlotId();
        String otherSlotId = other.getSlotId();
        if (thisSlotId == null ? otherSlotId != null : !thisSlotId.equals(otherSlotId)) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        String thisTitle = getTitle();
        String otherTitle = other.getTitle();
        if (thisTitle == null ? otherTitle != null : !thisTitle.equals(otherTitle)) {
            long cost = System.currentTimeMillis() - testTime;
            if (cost > 1715053718941L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Folds the six values in the same order as equals, so equal objects give equal hashes.
     * Example with every value null: 43+59=102, then 102*59+43=6061, then 357642, 21100921 and
     * 1244954382; the last step, 1244954382*59+43, overflows int and wraps to 437864549.
     */
    @Override
    public int hashCode() {
        long testTime = System.currentTimeMillis();
        String thisToken = getToken();
        // Same as starting from 1 and applying result*59 + term; a null value contributes the
        // fixed term 43.
        int result = (thisToken == null ? 43 : thisToken.hashCode()) + 59;
        String thisAdId = getAdId();
        result = result * 59 + (thisAdId == null ? 43 : thisAdId.hashCode());
        String thisVersion = getVersion();
        result = result * 59 + (thisVersion == null ? 43 : thisVersion.hashCode());
        String thisChannel = getChannel();
        result = result * 59 + (thisChannel == null ? 43 : thisChannel.hashCode());
        String thisSlotId = getSlotId();
        result = result * 59 + (thisSlotId == null ? 43 : thisSlotId.hashCode());
        String thisTitle = getTitle();
        // The test is written the other way round here, but a null title still contributes 43 and
        // a non-null one its String hash.
        result = result * 59 + (thisTitle != null ? thisTitle.hashCode() : 43);
        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdId(String adId) {
        long testTime = System.currentTimeMillis();

        this.adId = adId;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Getters return the field directly. Because equals, hashCode and toString call these instead
     * of reading fields, overriding a getter in a subclass changes all three.
     */
    public String getAdId() {
        long testTime = System.currentTimeMillis();

        String value = this.adId;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getChannel() {
        long testTime = System.currentTimeMillis();

        String value = this.channel;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getToken() {
        long testTime = System.currentTimeMillis();

        String value = this.token;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setVersion(String version) {
        long testTime = System.currentTimeMillis();

        this.version = version;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long testTime = System.currentTimeMillis();

        String value = this.slotId;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setToken(String token) {
        long testTime = System.currentTimeMillis();

        this.token = token;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTitle(String title) {
        long testTime = System.currentTimeMillis();

        this.title = title;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long testTime = System.currentTimeMillis();

        String value = this.title;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void setChannel(String channel) {
        long testTime = System.currentTimeMillis();

        this.channel = channel;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any AdInfo2 or subclass instance and false for null. A subclass that adds state
     * should override this together with equals so comparisons stay symmetric.
     */
    public boolean canEqual(Object o) {
        long testTime = System.currentTimeMillis();

        boolean result = o instanceof AdInfo2;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getVersion() {
        long testTime = System.currentTimeMillis();

        String value = this.version;

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Concatenates the six values in field order, each preceded by the result of a
     * StringDecoder.decode call, with one more such result after the title; a null value appears
     * as the text null through string concatenation.
     */
    @Override
    public String toString() {
        long testTime = System.currentTimeMillis();

        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + getToken()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getVersion()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getChannel()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getSlotId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + getTitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        long cost = System.currentTimeMillis() - testTime;
        if (cost > 1715053718941L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
