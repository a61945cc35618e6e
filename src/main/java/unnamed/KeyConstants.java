/*
 * Holds a nested constant that is decoded from byte arrays when Keys initializes.
 */
package unnamed;

public interface KeyConstants {


    public interface Keys {
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
