package unnamed;

import android.content.Context;

public final class ContextProvider {
    /**
     * Returns the Application object itself as the context.
     */
    public static Context getContext() {
        return AppHelper.getApplication();
    }
}
