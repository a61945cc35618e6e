package unnamed;

/** The empty result of a callback that returns nothing. */
public final class EmptyResult {
}
