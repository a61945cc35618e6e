/*
 * Kotlin one-argument function that casts its argument to Integer, passes it to handlePrimaryGroup
 * on the held management object, and returns null as its result.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.jvm.functions.Function1;

public final class DramaNotificationCallback implements Function1 {
    public final DramaNotificationManagement management;

    public DramaNotificationCallback(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public final Object invoke(Object p1) {
        management.handlePrimaryGroup((Integer) p1);
        return null;
    }
}
