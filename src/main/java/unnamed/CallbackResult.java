package unnamed;

/** The empty result of a web-interface callback. */
public final class CallbackResult {
}
