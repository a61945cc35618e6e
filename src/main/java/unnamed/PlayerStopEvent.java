package unnamed;

/**
 * Carries no data; the event's type alone is the signal.
 */
public class PlayerStopEvent {
}
