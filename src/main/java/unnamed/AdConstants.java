/*
 * Groups shared constants into nested interfaces: StatusCodes holds four small int codes, while
 * LookupStringsA, LookupStringsB and LookupStringsC hold String constants produced by
 * StringDecoder.decode from a pair of byte arrays. Any class can read them through the interface
 * name without creating an instance.
 */
package unnamed;

public interface AdConstants
{
  /**
   * These values are compile-time constants, so javac copies them into every class that reads
   * them; after changing one, recompile all users or they keep the old number. They are declared
   * out of numeric order, so match codes by name, not by position.
   */
  interface StatusCodes
  {
    int CODE_TWO = 2;
    int CODE_FOUR = 4;
    int CODE_THREE = 3;
    int CODE_ONE = 1;
  }

  interface LookupStringsA
  {
    /**
     * Because each value comes from a method call, none of these fields is a compile-time
     * constant: the first read of any one field initializes the whole interface, running every
     * decode call in it in textual order, and readers get the decoded result rather than an
     * inlined copy.
     */
    String STRING_1 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_2 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_3 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_4 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_5 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_6 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_7 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_8 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_9 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_10 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_11 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_12 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_13 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_14 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_15 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_16 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_17 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_18 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_19 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_20 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_21 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_22 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_23 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_24 = StringDecoder.decode( new byte[]{}, new byte[]{});
    String STRING_25 = StringDecoder.decode( new byte[]{}, new byte[]{});
  }

  interface LookupStringsB
  {
    /**
     * Initialized separately from LookupStringsA: reading a field here runs only these ten decode
     * calls.
     */
    String STRING_1 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_2 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_3 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_4 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_5 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_6 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_7 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_8 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_9 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_10 = StringDecoder.decode( new byte[]{}, new byte[]{});

  }

  interface LookupStringsC
  {
    String STRING_1 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_2 = StringDecoder.decode( new byte[]{}, new byte[]{});

    String STRING_3 = StringDecoder.decode( new byte[]{}, new byte[]{});

  }




}
