package unnamed;

/** The default InstallHandler of {@link UpdateConfig}. */
public class DefaultInstallHandler extends InstallHandler {
}
