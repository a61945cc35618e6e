package unnamed;

/** Decides when an update check runs. */
public abstract class CheckStrategy {
}
