/*
 * Base plugin that stores the Application and ContentOptions given to init, then runs nativeInit
 * lazily through checkInit and remembers a successful result.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class BaseInitializer implements Plugin {
    public Application mApplication;
    public ContentOptions mContentParams;
    public boolean mInit;

    @CallSuper
    @Override
    public void init(Application application, ContentOptions param) {
        this.mApplication = application;
        this.mContentParams = param;
    }

    /**
     * Once nativeInit has returned true, later calls return true without running it again; a false
     * result is retried on the next call.
     */
    public boolean checkInit() {
        if (mInit) {
            return true;
        }
        mInit = nativeInit(mApplication, mContentParams);
        return mInit;
    }

    /**
     * Returns false here, so checkInit only succeeds if a subclass overrides this.
     */
    public boolean nativeInit(Application application, ContentOptions param) {
        return false;
    }

    @Override
    public Context getApplicationContent() {
        return mApplication;
    }
}
