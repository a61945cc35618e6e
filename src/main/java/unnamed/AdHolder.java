package unnamed;

/** The native video ad that the player callbacks are about. */
public interface AdHolder {
}
