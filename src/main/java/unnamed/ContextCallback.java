/*
 * Single-method callback handed a non-null context and an AdConfig7.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextCallback {
    void onReady(@NonNull Context appContext, @NonNull AdConfig7 adConfig);
}
