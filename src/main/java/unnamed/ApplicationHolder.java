/*
 * Keeps the Application passed to setApplication and returns it both as the Application and as its
 * Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder implements ApplicationHolder2 {
    public Application application;

    @Override
    public final Application getApplication() {
        return application;
    }

    @Override
    public final Context getApplicationContext() {
        return application;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        // Subclasses that override this must call super, or both getters keep returning null.
        this.application = application;
    }
}
