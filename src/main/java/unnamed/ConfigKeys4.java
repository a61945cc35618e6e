/*
 * Three decoded string constants, computed once when the interface initializes.
 */
package unnamed;

public interface ConfigKeys4 {
    String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
}
