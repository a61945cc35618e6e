/*
 * Contract to encrypt strings with a byte key, decrypt them back, and detect encrypted text.
 */
package unnamed;

public interface CipherHelper {
    byte[] encrypt(String data, byte[] key);
    String decryptToString(byte[] encrypted, byte[] key);
    boolean isEncrypted(String data);
}
