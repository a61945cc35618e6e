package unnamed;

/** A module of the ad SDK that {@link ModuleManager} creates by its class and hands the application. */
public interface AdComponent extends ApplicationHolder2 {
}
