/*
 * Holds 22 string constants, each computed by StringDecoder.decode from two inline byte arrays
 * instead of being written as literals. Interface fields are implicitly public, static and final,
 * and because these are not compile-time constants the compiler does not inline them into callers.
 * The first read of any of them initializes the interface, which runs all 22 decode calls in
 * declaration order, so every value depends on StringDecoder at run time.
 */
package unnamed;

public interface ConstantKeys {

    String constantStr01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr18 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr19 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr21 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constantStr22 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
