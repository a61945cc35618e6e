package unnamed;

import android.content.Context;

/**
 * {@link ApplicationHolder2} that additionally receives the application {@link Context}.
 */
public interface ContextInitializer extends ApplicationHolder2 {

    /**
     * Initializes with the given context.
     *
     * @param context {@link Context}
     */
    void initialize(Context context);

    /**
     * Starts with the given context.
     *
     * @param context {@link Context}
     */
    void start(Context context);

}
