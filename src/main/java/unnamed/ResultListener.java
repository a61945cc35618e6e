/*
 * Receives one AdConfig5 value, which may be null according to its annotation.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultListener {

    void onValue(@Nullable AdConfig5 adConfig);

}
