package unnamed;

/** The default BasePolicy of {@link UpdateConfig}. */
public class DefaultPolicy extends BasePolicy {
}
