/*
 * Supplies an AdServiceApi backed by ApplicationHolder, mostly with fixed fallback answers. Only
 * getServiceName reads live data: it takes the current city from the user info held by the
 * UserManager module. The version code and state are always -1, and checkPermission reports
 * failure to any non-null callback. setApplication only hands the application to the base holder.
 * Each method times its own body and prints the elapsed value only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AppAdConfig extends ApplicationHolder implements AdServiceApi {

    @Override
    public String getServiceName() {
        long startTime = System.currentTimeMillis();
        // The UserManager module is looked up again on every call and nothing is cached, so the
        // city always reflects the current user info.
        UserInfo userInfo = ModuleManager.get(UserManager.class).getUserInfo();
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053719088L) {
                System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
            }
            return currentCity;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719088L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null is returned when there is no user info, so callers must handle a missing city.
        return null;
    }

    @Override
    public int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719088L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // -1 is returned for every context; the argument is never read.
        return -1;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // The application is stored by the ApplicationHolder base; this override adds only the
        // timing around that call.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719088L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public void checkPermission(Context context, UpdateCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // A null callback is skipped without error; otherwise onFailure is the only outcome, so
        // this check never grants permission.
        if (callback != null) {
            callback.onFailure(DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719088L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public int getState(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719088L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // -1 is returned for every context, the same fixed value as getVersionCode.
        return -1;
    }

}
