/*
 * Forwards the callback argument, cast to Integer, to handleSecondaryGroup. Any other argument
 * type fails with ClassCastException; the call returns null.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

public final class DramaNotificationCallback2 implements SingleArgCallback {
    public final DramaNotificationManagement manager;

    public DramaNotificationCallback2(DramaNotificationManagement manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        manager.handleSecondaryGroup((Integer) obj);
        return null;
    }
}
