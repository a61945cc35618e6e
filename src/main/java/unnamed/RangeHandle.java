package unnamed;

/** An entry of the ELF dynamic section: its tag and value. */
public abstract class RangeHandle {
    /**
     * Public and unchecked: nothing here keeps start at or below end.
     */
    public long start;
    public long end;
}
