/*
 * Four string keys, each produced once by StringCipher.decrypt when the interface is initialized.
 */
package unnamed;

public interface DebugKeyConstants {
    String KEY_FIRST = StringCipher.decrypt(new byte[]{},
            new byte[]{});
    String KEY_SECOND = StringCipher.decrypt(new byte[]{}, new byte[]{});
    String KEY_THIRD = StringCipher.decrypt(new byte[]{}, new byte[]{});
    String KEY_FOURTH = StringCipher.decrypt(new byte[]{}, new byte[]{});
}
