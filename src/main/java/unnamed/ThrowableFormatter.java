/*
 * Converts an event that must be a Throwable into stack-trace text.
 */
package unnamed;

public class ThrowableFormatter implements Converter2 {

	@Override
    public String convert(Object event) {
        return BundleUtils.toStackTrace((Throwable) event);
    }
}
