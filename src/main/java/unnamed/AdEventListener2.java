/*
 * Single-method callback that is handed a non-null AdConfig7 object.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdEventListener2 {
    void onAdEvent(@NonNull AdConfig7 config);
}
