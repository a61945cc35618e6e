/*
 * Groups string constants, each produced by StringDecoder.decode when its interface is first
 * initialized. There are fifteen flat keys plus two nested groups, each holding one key and one
 * further nested key. As interface fields they are implicitly public static final, so every reader
 * sees the same decoded value.
 */
package unnamed;

public interface StringKeys {
    String KEY_1 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_2 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_3 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_4 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_5 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_6 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_7 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_8 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_9 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_10 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_11 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_12 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_13 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_14 = StringDecoder.decode(new byte[]{},new byte[]{});
    String KEY_15 = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * FirstKeys and its nested interface initialize separately, so reading FIRST_KEY does not
     * decode FIRST_NESTED_KEY. The same holds for SecondKeys.
     */
    interface FirstKeys {

        String FIRST_KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});

        interface FirstNestedKeys {

            String FIRST_NESTED_KEY = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

    }

    interface SecondKeys {

        String SECOND_KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});

        interface SecondNestedKeys {

            String SECOND_NESTED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

}
