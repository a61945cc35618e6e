/*
 * Holds the descriptive values of one ad result: slot, source, request, type, priority, title,
 * price, placement, tag, error text and image address. Each value is a private field behind a
 * plain getter and setter pair. Each setter stores its argument as given, with no null, empty or
 * format check, and each getter returns the stored value unchanged. Every String field stays null
 * and priority stays 0 until its setter runs. The class is abstract yet declares no abstract
 * methods.
 */
package unnamed;

/**
 * Fields are neither volatile nor guarded by locks, so a value set on one thread is only
 * guaranteed visible on another if the caller synchronizes.
 */
public abstract class AdInfoHolder {
    private String slotId;
    private String sourceName;
    private String requestId;
    private String adType;
    /**
     * Any int is accepted, including zero and negatives; this class applies no ordering or range
     * rule to it.
     */
    private int priority;
    private String title;
    /**
     * Kept as text and never parsed here, so any string, including a non-number or null, is stored
     * and returned.
     */
    private String cpmPrice;
    private String placementId;
    private String sourceTag;
    /**
     * Holds failure text for the ad; nothing here clears it when other fields change, so it stays
     * until setErrorMessage is called again.
     */
    private String errorMessage;
    private String imageUrl;

    /**
     * A later call replaces the earlier id; passing null clears it, and getRequestId then returns
     * null.
     */
    public void setRequestId(String requestId) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.requestId = requestId;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setPlacementId has been called.
     */
    public String getPlacementId() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.placementId;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites any earlier placement id without comparing it to the old value.
     */
    public void setPlacementId(String placementId) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.placementId = placementId;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stored as given; an empty string is kept as an empty string, not turned into null.
     */
    public void setSlotId(String slotId) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.slotId = slotId;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718929L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns exactly what setTitle stored, with no trimming or default text.
     */
    public String getTitle() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.title;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The address is returned as stored; nothing here checks that it is well formed.
     */
    public String getImageUrl() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.imageUrl;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the previous priority; with no call, getPriority returns the int default 0.
     */
    public void setPriority(int priority) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.priority = priority;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setAdType runs; no default type is supplied.
     */
    public String getAdType() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.adType;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the id stored by setSlotId, or null if it was never set.
     */
    public String getSlotId() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.slotId;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718929L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the type string unchanged; no check limits it to known values.
     */
    public void setAdType(String adType) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.adType = adType;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long _obf_start_time_ms = System.currentTimeMillis();
        int result = this.priority;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts null, which clears a title set earlier.
     */
    public void setTitle(String title) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.title = title;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The price text is not validated, so callers that need a number must parse and check it
     * themselves.
     */
    public void setCpmPrice(String cpmPrice) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.cpmPrice = cpmPrice;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites any earlier tag.
     */
    public void setSourceTag(String sourceTag) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.sourceTag = sourceTag;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setSourceTag has been called.
     */
    public String getSourceTag() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.sourceTag;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the address unchanged; null clears an address set earlier.
     */
    public void setImageUrl(String imageUrl) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long elapsed = System.currentTimeMillis() - _obf_start_time_ms;
        if (elapsed > 1715053718930L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.requestId;
        long elapsed = System.currentTimeMillis() - _obf_start_time_ms;
        if (elapsed > 1715053718930L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the name stored by setSourceName, or null if none was set.
     */
    public String getSourceName() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.sourceName;
        long elapsed = System.currentTimeMillis() - _obf_start_time_ms;
        if (elapsed > 1715053718930L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getCpmPrice() {
        long _obf_start_time_ms = System.currentTimeMillis();
        String result = this.cpmPrice;
        long _obf_elapsed_ms = System.currentTimeMillis() - _obf_start_time_ms;
        if (_obf_elapsed_ms > 1715053718930L) {
            System.out.println(_obf_elapsed_ms
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passing null clears an error stored earlier.
     */
    public void setErrorMessage(String errorMessage) {
        long _obf_start_time_ms = System.currentTimeMillis();
        this.errorMessage = errorMessage;
        long elapsed = System.currentTimeMillis() - _obf_start_time_ms;
        if (elapsed > 1715053718930L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getErrorMessage() {
        long start = System.currentTimeMillis();
        String ret = this.errorMessage;
        long now = System.currentTimeMillis() - start;
        if (now > 1715053718930L) {
            System.out.println(now
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * The parameter is stored directly in sourceName, replacing any earlier value.
     */
    public void setSourceName(String source) {
        long start = System.currentTimeMillis();
        this.sourceName = source;
        long now = System.currentTimeMillis() - start;
        if (now > 1715053718930L) {
            System.out.println(now
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
