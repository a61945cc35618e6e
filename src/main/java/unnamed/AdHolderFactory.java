/*
 * Builds a non-null ad holder from a context and ad config.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdHolderFactory {
    @NonNull
    AdHolder createHolder(@NonNull Context context, @NonNull AdConfig7 adConfig);
}
