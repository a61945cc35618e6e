/*
 * Declares a store of per-position settings: call init with a Context, then read flag or counter
 * holders, update counts, and check labels.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConfigStore {

    void init(Context context);

    @NonNull
    PositionConfigHolder getConfig(String position, boolean defaultValue);

    @NonNull
    PositionConfigHolder getCounter(String position, int defaultValue);

    void setCount(String position,int count);

    boolean contains(String label);
}
