package unnamed;

/** A section header entry of an ELF file: the value read from it. */
public abstract class LongField {
    /**
     * Starts at 0 until a value is read into it.
     */
    public long value;
}
