package unnamed;

/** The access log that a file store keeps; the store reads nothing of it yet. */
public class AccessLog {
}
