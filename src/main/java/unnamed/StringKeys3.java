/*
 * Groups string keys that StringDecoder decodes when each interface is first initialized: eight in
 * the nested Keys interface and one on the outer interface.
 */
package unnamed;

public interface StringKeys3 {

    /**
     * Keys is initialized separately from StringKeys3, so reading outerKey does not decode the
     * eight nested keys.
     */
    public interface Keys {

        public static final String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String fourthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String fifthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String sixthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String seventhKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String eighthKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final String outerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
}
