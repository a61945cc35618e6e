package unnamed;

/** One program header entry read by a {@link BlockReader}: its type, file offset, address and size. */
public abstract class BaseRecord {
    public long id;
    public long start;
    public long end;
    public long size;
}
