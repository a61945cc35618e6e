package unnamed;

/** Extra network interceptors that the debug kit can take. */
public final class ExtInterceptors {
    /** An interceptor handed to the kit through a proxy. */
    public interface ExtInterceptorProxy {
    }

    /**
     * A private constructor: the class only groups the proxy interface.
     */
    private ExtInterceptors() {
    }
}
