/*
 * Holds one constant string nested in ConfigStrings, decoded once when the interface initializes.
 */
package unnamed;

public interface
StringConstants3
{
    interface
    ConfigStrings
    {
        String configValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
