/*
 * Receives a non-null AdConfig7 as the result of an operation.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback13 {
    void onResult(@NonNull AdConfig7 config);
}
