package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Drama source type result for a newly set drama: refreshes the drama notification silently. */
public final class DramaFetchCallback implements Function1<Integer, Unit> {
    public final DramaNotificationManagement management;

    public DramaFetchCallback(DramaNotificationManagement management) {
        this.management = management;
    }

    @Override
    public Unit invoke(Integer type) {
        management.handleSecondaryGroup(type);
        // Function1 must return a value to Kotlin callers, hence Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
