package unnamed;

/** Takes a value and does nothing with it (keeps a read that has no other use). */
public final class ApplyHelper {
    private ApplyHelper() {
    }

    public static void noop(Object value) {
    }
}
