package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Drama source type result for the alternate fetch: runs the notification's active-group check. */
public final class AltDramaCallback implements Function1<Integer, Unit> {
    public final DramaNotificationManagement management;

    public AltDramaCallback(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer type) {
        // The returned Unit only satisfies Kotlin's Function1 and carries nothing.
        management.handleActiveGroup(type);
        return Unit.INSTANCE;
    }
}
