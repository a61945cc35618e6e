// Stand-in for DSBridge (wendu.dsbridge), not served by any registry: a small JS bridge over a plain WebView.
package wendu.dsbridge;

/** Hands a native method's answer back to the page's callback. */
public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();
}
