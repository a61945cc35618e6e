/*
 * Exposes a non-null ResponseData through getProvider for implementing classes.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ProviderHolder {
    @NonNull
    ResponseData getProvider();
}
