/*
 * Holds the settings of one ad slot: identifying text, source type, weight, priority, an optional
 * enabled flag and an active flag. Each getter returns its field as it stands and each setter
 * stores its argument unchanged, with no validation, so any range rules belong to the code that
 * fills or reads the object. The constructor starts every instance with active set to true and
 * status set to Status.pending. Nested Status holds the three status codes.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdSlotConfig {

    /**
     * code, label, description, placement and unitId start as null and remain null until their
     * setters run; callers should check before using them.
     */
    private String code;
    private String label;
    private String description;
    private String placement;
    /**
     * Source type of the slot; null until setSource is called.
     */
    private AdSourceType source;
    /**
     * Weight starts at 0.0; setWeight stores any double, including negative values or NaN, exactly
     * as given.
     */
    private double weight;
    /**
     * Boxed Boolean, so it has three states: null until setEnabled runs, then true or false;
     * unboxing a null result from getEnabled throws NullPointerException.
     */
    private Boolean enabled;
    /**
     * Primitive, unlike enabled, so it always holds a value; the constructor makes it true instead
     * of the Java default of false.
     */
    private boolean active;
    private String unitId;
    /**
     * Priority starts at 0 and can be set to any int, negative included.
     */
    private int priority;
    /**
     * Holds one of the Status codes; the constructor sets it to pending (0).
     */
    private int status;



    /**
     * Sets only the two fields whose defaults differ from Java's zero and null values; every other
     * field keeps its language default.
     */
    public AdSlotConfig() {
        status = Status.pending;
        active = true;
    }

    /**
     * Returns 0 for a new instance until setPriority stores another value.
     */
    public int getPriority() {
        long start = System.currentTimeMillis();
        int priority = this.priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Returns 0.0 for a new instance until setWeight is called.
     */
    public double getWeight() {
        long start = System.currentTimeMillis();
        double weight = this.weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * May return null, which means the flag was never set, as opposed to an explicit false.
     */
    public Boolean getEnabled() {
        long start = System.currentTimeMillis();
        Boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Returns true for a new instance until setActive(false) is called.
     */
    public boolean getActive() {
        long start = System.currentTimeMillis();
        boolean active = this.active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Returns null until setSource has stored a value.
     */
    public AdSourceType getSource() {
        long start = System.currentTimeMillis();
        AdSourceType source = this.source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Returns null until setUnitId has stored a value.
     */
    public String getUnitId() {
        long start = System.currentTimeMillis();
        String unitId = this.unitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Returns null until setCode has stored a value.
     */
    public String getCode() {
        long start = System.currentTimeMillis();
        String code = this.code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Returns null until setLabel has stored a value.
     */
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = this.label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Returns null until setPlacement has stored a value.
     */
    public String getPlacement() {
        long start = System.currentTimeMillis();
        String placement = this.placement;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placement;
    }

    /**
     * Replaces any earlier weight without checking its range.
     */
    public void setWeight(double weight) {
        long start = System.currentTimeMillis();
        this.weight = weight;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setDescription has stored a value.
     */
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Stores the code exactly as given; null is accepted and puts the field back to its initial
     * state.
     */
    public void setCode(String code) {
        long start = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the source type as given; passing null clears it.
     */
    public void setSource(AdSourceType source) {
        long start = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the placement as given; null is accepted.
     */
    public void setPlacement(String placement) {
        long start = System.currentTimeMillis();
        this.placement = placement;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the description as given; null is accepted.
     */
    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the unit id as given; null is accepted.
     */
    public void setUnitId(String unitId) {
        long start = System.currentTimeMillis();
        this.unitId = unitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null as well as true or false, so getEnabled can be put back to its unset state.
     */
    public void setEnabled(Boolean enabled) {
        long start = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overrides the true value set by the constructor.
     */
    public void setActive(boolean active) {
        long start = System.currentTimeMillis();
        this.active = active;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the label as given; null is accepted.
     */
    public void setLabel(String label) {
        long start = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores any int; ordering among slots is left to whoever reads getPriority.
     */
    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718659L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Status codes as int constants: success 1, failure -1, and pending 0, the value every new
     * config starts with.
     */
    public interface Status {
        int success = 1;
        int failure = -1;
        int pending = 0;
    }
}
