package unnamed;

/** Touch handling of the floating debug views. */
public final class TouchGestureHandler {
    /** Implemented by the views that take the handler's touch events. */
    public interface TouchListener {
    }
}
