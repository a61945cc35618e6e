/*
 * Adapts a ResultFunction call into handleDramaListLoaded on the stored remote views, passing the
 * stored holder along with the result.
 */
package unnamed;

import com.syvetor.drama.notification.DramaNotificationRemoteViews;

import java.util.List;

public final class NotificationListCallback implements ResultFunction {
    public final DramaNotificationRemoteViews remoteViews;
    public final ResultCallback4 holder;

    public NotificationListCallback(DramaNotificationRemoteViews remoteViews, ResultCallback4 holder) {
        this.remoteViews = remoteViews;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object result) {
        // The result must be a List, or the cast throws.
        remoteViews.handleDramaListLoaded(holder, (List) result);
        return null;
    }
}
