package unnamed;

/** The host that a content fragment presenter attaches to. */
public interface FragmentHost {
}
