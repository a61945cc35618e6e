/*
 * Holds one string constant, decoded once when Group is initialized.
 */
package unnamed;

public interface StringConstantsAlt {
  interface Group {
    String VALUE = StringDecoder.decode(
        new byte[]{},
        new byte[]{});
  }
}
