package unnamed;

/** The request callbacks under another name: the same as {@link Callbacks3}'s. */
public interface RequestListeners {

    /**
     * These are empty sub-interfaces, so any instance also fits where Callbacks3's types are
     * expected.
     */
    interface SuccessCallback<T> extends Callbacks3.SuccessCallback<T> {
    }

    interface ErrorCallback extends Callbacks3.ErrorCallback {
    }
}
