package unnamed;

/** A page (activity or fragment) whose start and end are reported. */
public interface ComponentHost {
    /** The ad parameters of the page, whose placement id is its report key; none by default. */
    default AdParam getAdParam() {
        return null;
    }
}
