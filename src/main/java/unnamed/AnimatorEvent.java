package unnamed;

/** The event bus event that a drama screen's animation ended. */
public class AnimatorEvent {
}
