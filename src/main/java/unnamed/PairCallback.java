/*
 * Callback taking two strings, and also inheriting whatever ProviderHolder declares.
 */
package unnamed;

public interface PairCallback extends ProviderHolder {
    void handle(String first, String second);
}
