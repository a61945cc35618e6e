/*
 * Groups shared string constants as interface fields, each produced by a StringDecoder.decode
 * call. Every field is implicitly public static final, so each decode runs once, when the
 * interface that declares it is initialized. Because their values come from a method call, these
 * fields are not compile-time constants and cannot serve as switch case labels or annotation
 * values. The top level holds PRIMARY and SECONDARY, Values holds FIRST and SECOND, Group1 holds
 * VALUE, and Group2 holds KEY_1 through KEY_27.
 */
package unnamed;

public interface StringConstants {
    /**
     * A nested interface is initialized separately from the outer one, so its decode calls run on
     * first access to FIRST or SECOND.
     */
    public interface Values {
        String FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
        String SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
  String PRIMARY = StringDecoder.decode(
      new byte[]{},
      new byte[]{});

  String SECONDARY = StringDecoder.decode(
      new byte[]{},
      new byte[]{});

  interface Group1 {
    String VALUE = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
  }

  /**
   * Reading any KEY_n initializes Group2 and runs all 27 of its decode calls at that moment.
   */
  interface Group2 {
    String KEY_1 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_2 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_3 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_4 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_5 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_6 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_7 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_8 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_9 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_10 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_11 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_12 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_13 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_14 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_15 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_16 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_17 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_18 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_19 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_20 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_21 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_22 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_23 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_24 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_25 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_26 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});

    String KEY_27 = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
  }

}
