/*
 * Fourteen string constants, each produced by a StringDecoder.decode call when the interface is
 * first initialized.
 */
package unnamed;

public interface StringKeys2 {
    /**
     * These are computed values, not compile-time constants, so callers read them at run time
     * instead of having them inlined, and the first read of any of them runs the decode calls for
     * all fourteen.
     */
    String STRING_01 =
            StringDecoder.decode(new byte[]{}, new byte[]{
            });

    String STRING_02 =
            StringDecoder.decode(new byte[]{}, new byte[]{
            });

    String STRING_03 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    String STRING_04 =
            StringDecoder.decode(new byte[]{}, new byte[]{
            });

    String STRING_05 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{
    });

    String STRING_07 = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String STRING_08 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{}
    );

    String STRING_10 =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    String STRING_11 =
            StringDecoder.decode(new byte[]{}, new byte[]{}
            );

    String STRING_12 = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    String STRING_13 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
