package unnamed;

/** The default Notifier of {@link UpdateConfig}. */
public class DefaultNotifier extends Notifier {
}
