package unnamed;

import android.app.Application;
import android.content.Context;

/** The member-purchase module registered for {@link InnerBuyConfig}: the purchase service over the app's application. */
public class InnerBuyConfigImpl extends InnerBuyServiceImpl implements InnerBuyConfig {
    private Application application;

    public InnerBuyConfigImpl() {
        super(AppHelper.getApplication());
        // Takes the application the service holds; setApplication can replace it later.
        this.application = InnerBuyServiceImpl.getApplication(this);
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public Context getApplicationContext() {
        // Returns null while no application is held.
        return application == null ? null : application.getApplicationContext();
    }

    @Override
    public void setApplication(Application application) {
        this.application = application;
    }
}
