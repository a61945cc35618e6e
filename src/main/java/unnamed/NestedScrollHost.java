package unnamed;

public class NestedScrollHost {
}
