/*
 * Holds shared constants: three strings produced by StringDecoder.decode when the class loads, a
 * fixed integer error code and a debug switch set to false.
 */
package unnamed;

public final class AdConstants2 {

    public static final String PRIMARY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String SECONDARY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String TERTIARY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final int ERROR_CODE = 30042;
    public static final boolean DEBUG_ENABLED = false;
}
