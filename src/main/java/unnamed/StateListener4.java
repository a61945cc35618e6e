/*
 * Listener for a toggleable process: start, pause, stop, finish and errors.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface StateListener4 {

    void onError(@Nullable String error);

    void onFinish();

    void onPause();

    void onStart();

    void onStop();

    void onToggle(boolean enabled);
}
