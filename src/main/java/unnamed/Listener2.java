/*
 * Contract with an enabled flag, key-value put and log methods, and a ResponseData getter.
 */
package unnamed;

public interface Listener2 extends ProviderHolder {
    boolean isEnabled();

    void putValue(String key, Object value);

    void logValue(String key, Object value);

    ResponseData getResponse();
}
