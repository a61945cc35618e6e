/*
 * Holds one shared text constant produced by StringDecoder.decode at initialization.
 */
package unnamed;

public interface Constants4 {

    String CONSTANT_TEXT = StringDecoder.decode(new byte[]{},new byte[]{});
}
