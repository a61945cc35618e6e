package unnamed;

/** The default CheckStrategy of {@link UpdateConfig}. */
public class DefaultCheckStrategy extends CheckStrategy {
}
