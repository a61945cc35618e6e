package unnamed;

/** Decides how a downloaded update is offered for install. */
public abstract class InstallHandler {
}
