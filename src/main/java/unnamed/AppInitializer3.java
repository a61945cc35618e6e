/*
 * Declares one callback, initialize, that receives the running Application instance.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer3 {
    void initialize(Application app);
}
