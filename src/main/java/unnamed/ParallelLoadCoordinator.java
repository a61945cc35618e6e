package unnamed;

/** A fill strategy that loads the position's sources in parallel, like {@link LoadCoordinator}. */
public interface ParallelLoadCoordinator extends AdStateController {
}
