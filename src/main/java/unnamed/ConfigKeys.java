/*
 * Three string constants, each decoded once by StringDecoder when the nested interface
 * initializes.
 */
package unnamed;

public interface ConfigKeys {
    public static interface Keys{
        String keyOne = StringDecoder.decode(new byte[]{},new byte[]{});
        String keyTwo = StringDecoder.decode(new byte[]{},new byte[]{});
        String keyThree = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
