/*
 * Stateless singleton function that passes its argument, cast to Integer, to the notification
 * manager's group-checked handler and returns null.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationManagement;

import kotlin.jvm.functions.Function1;

public final class NotificationDismisser implements Function1 {
    public static final NotificationDismisser INSTANCE = new NotificationDismisser();
    @Override
    public Object invoke(Object obj) {
        // A non-Integer argument fails the cast with ClassCastException before the handler runs.
        DramaNotificationManagement.onRegisteredGroupChecked((Integer) obj);
        return null;
    }

}
