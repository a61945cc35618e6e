package unnamed;

/** The update check's strategy as {@link UpdateConfig} holds it; {@link DefaultPolicy} is the one used when none is set. */
public abstract class BasePolicy {
}
