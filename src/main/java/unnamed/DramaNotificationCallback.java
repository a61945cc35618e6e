package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class DramaNotificationCallback implements ResultCallback2 {
    public final DramaNotificationManagement management;

    public DramaNotificationCallback(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public final Object invoke(Object p1) {
        management.onGroupChecked((Integer) p1);
        return null;
    }
}
