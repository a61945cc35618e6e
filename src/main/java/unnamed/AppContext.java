/*
 * Returns the running Application, using the stored appContext when it is set and AppHelper
 * otherwise.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContext {
    public static Context appContext;

    public static Application getApplication() {
        return appContext != null ? (Application) appContext.getApplicationContext() : AppHelper.getApplication();
    }
}
