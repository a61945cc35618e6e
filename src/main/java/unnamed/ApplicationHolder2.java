/*
 * Declares access to the Android Application object and its context, with a setter for supplying
 * it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * APP 持有者
 */
public interface ApplicationHolder2 {

    Application getApplication();

    Context getApplicationContext();

    void setApplication(Application application);

}
