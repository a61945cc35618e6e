/*
 * Integer codes and one decoded string key, shared as interface constants.
 */
package unnamed;

public interface Constants3 {
    int CODE_PRIMARY = 0x442;
    int CODE_SECONDARY = 0x442;
    int CODE_TERTIARY = 0x438;
    String KEY_NAME = StringDecoder.decode(
            new byte[]{}, new byte[]{});
}
