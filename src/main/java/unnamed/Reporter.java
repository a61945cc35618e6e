/*
 * Contract for a ProviderHolder that accepts a single string message.
 */
package unnamed;

public interface Reporter extends ProviderHolder {
    void report(String message);
}
