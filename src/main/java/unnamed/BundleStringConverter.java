/*
 * Casts its input to a Bundle and delegates to BundleUtils for the string form.
 */
package unnamed;

import android.os.Bundle;

public class BundleStringConverter implements Converter2 {
    @Override
    public String convert(Object src) {
        return BundleUtils.bundleToString(((Bundle)src));
    }
}
