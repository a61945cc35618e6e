package unnamed;

/** A page (activity or fragment) whose start and end are reported. */
public interface ComponentHost {
}
