package unnamed;

/** Base of the SDK's singleton configs. */
public abstract class AbstractConfig {
}
