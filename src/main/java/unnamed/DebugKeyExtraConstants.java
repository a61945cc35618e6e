/*
 * A fifth key string, produced by StringCipher.decrypt on interface initialization.
 */
package unnamed;

public interface DebugKeyExtraConstants {

    String KEY_FIFTH = StringCipher.decrypt(new byte[]{},
            new byte[]{});
}
