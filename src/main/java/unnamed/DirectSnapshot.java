package unnamed;

/** Marks a download message snapshot that goes straight to the listener, not through the message pool. */
public interface DirectSnapshot {
}
