/*
 * One decoded string constant, computed once at interface initialization.
 */
package unnamed;

public interface EncodedStrings {
    String value = StringDecoder.decode(new byte[]{}, new byte[]{});
}
