package unnamed;

/** Web settings. */
public final class WebConfig {

    /**
     * Only holds the nested interface and is never created.
     */
    private WebConfig() {
    }

    /** Holds the web view bridge that a handler delegates to. */
    public interface ProxyHolder {
        WebViewBridge getDelegate();
    }
}
