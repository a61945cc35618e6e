/*
 * Holds a decoded name string and a fixed integer version code.
 */
package unnamed;

public class Constants2 {
    public static final String ENCODED_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int VERSION_CODE = 1008;
}
