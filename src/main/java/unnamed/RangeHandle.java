package unnamed;

public class RangeHandle {
}
