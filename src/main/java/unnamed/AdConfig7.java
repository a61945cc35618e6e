package unnamed;

/** The refresh layout that the refresh and load-more callbacks are handed. */
public interface AdConfig7 {
}
