/*
 * Holds whether a request timeout applies and its length in milliseconds.
 */
package unnamed;

public class RequestTimeout {
    public boolean enabled;
    public long timeoutMillis;
}
