package unnamed;

/** Success and error listeners of the app's network requests (the request callbacks of {@link Callbacks3}). */
public final class Listeners {

    /**
     * These add nothing, so they pass wherever the Callbacks3 types are expected.
     */
    public interface SuccessListener<T> extends Callbacks3.SuccessCallback<T> {
    }

    public interface ErrorListener extends Callbacks3.ErrorCallback {
    }

    private Listeners() {
    }
}
