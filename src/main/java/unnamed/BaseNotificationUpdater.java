/*
 * Holds the state of one progress notification for subclasses that draw it: id, title, text,
 * progress and max, plus a target value and the last value applied. Callers set the target, then
 * call refresh or update, and the subclass's onStateChanged learns whether the target moved since
 * the last refresh. The NotificationManager is fetched lazily from ConnectionFactoryProvider's
 * context and cached.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public abstract class BaseNotificationUpdater {

    private int targetValue = 0;
    private int currentValue = 0;
    private int notificationId;
    private String title;
    private String text;
    private int progress;
    private int max;
    private NotificationManager notificationManager;

    public BaseNotificationUpdater(int notificationId, String title, String text) {
        this.notificationId = notificationId;
        this.title = title;
        this.text = text;
    }

    public void setTargetValue(int value) {
        targetValue = value;
    }

    public boolean hasPendingChange() {
        return currentValue != targetValue;
    }

    public void refresh(boolean enable) {
        // Java evaluates arguments left to right, so hasPendingChange is read before
        // syncCurrentValue copies the target; reversed, it would always be false. Example: current
        // 0 and target 5 give onStateChanged(true, 5, enable), and a second refresh gives (false,
        // 5, enable).
        onStateChanged(hasPendingChange(), syncCurrentValue(), enable);
    }

    public void setText(String text) {
        this.text = text;
    }

    public NotificationManager getNotificationManager() {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) ConnectionFactoryProvider.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getTitle() {
        return title;
    }

    public abstract void onStateChanged(boolean shouldUpdate, int currentValue, boolean enable);

    public void cancelNotification() {
        // Cancels by whatever id is set now, with no tag.
        getNotificationManager().cancel(notificationId);
    }


    public int syncCurrentValue() {
        return currentValue = targetValue;
    }

    public void setTargetValueDirect(int value) {
        targetValue = value;
    }

    public void update(int progress, int max) {
        this.progress = progress;
        this.max = max;
        refresh(true);
    }

}
