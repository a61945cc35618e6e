/*
 * Supplies a download callback that mirrors a download in a system notification. createAdapter
 * builds a NotificationDownloadCallback, whose constructor posts the notification at once.
 * Progress updates re-post it under the same id, while errors and finished downloads cancel it. A
 * finished download also calls the complete listener from the enclosing provider's adRequest.
 * Every notify is also reported to PushAutoTrackHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

public class
DownloadNotificationProvider
extends
AdLoaderBase
{
    /**
     * The class is an inner class, not a static one, so onDownloaded can reach the enclosing
     * provider through DownloadNotificationProvider.this.
     */
    public class
    NotificationDownloadCallback
    implements
    DownloadCallback
    {

        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;
        /**
         * Starts at 0 and only grows, so the notification is re-posted at most once for each whole
         * percent gained.
         */
        public int progressPercent;// 通知刷新百分比

        public
        NotificationDownloadCallback(Activity activity)
        {

            notificationManager = (NotificationManager) activity.getSystemService(
                StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            // Uses the white small icon unless DeviceUtils reports a special device.
            int iconId = !DeviceUtils.isSpecialDevice() ? R.drawable.business_app_icon_small_white : R.drawable.business_app_icon_small;
            // The null sound, the zero vibration pattern and zero lights keep repeated progress
            // updates silent, and auto-cancel is turned off on the builder.
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    .setContentTitle(AppUtils2.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))

                    .setSmallIcon(iconId)
                    .setWhen(System.currentTimeMillis())  // 事件时间
                    .setShowWhen(true)
                    .setVibrate(new long[]{0})  // 关闭震动
                    .setLights(0, 0, 0)
                    .setSound(null)
                    .setAutoCancel(false);

            // From Android O the notification must belong to a channel. It is created here with
            // sound and vibration cleared, and the builder is bound to it.
            if (
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ) {
                NotificationChannel channel = new NotificationChannel(
                    StringDecoder.decode(
                        new byte[]{}, new byte[]{}),
                    StringDecoder.decode(
                        new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);
                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            }

            // These flags are set on the built notification and replace the builder's flags. Only
            // device level 5 adds the ongoing flag, which stops the user from swiping it away.
            Notification notification = builder.build();

            if (DeviceUtils.getDeviceLevel()
                == 5 ) {
                notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;

            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }

            // A random id per callback lets downloads that run at the same time keep separate
            // notifications.
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void
        onDownloadProgress(long progress, long total)
        {
            // Example: progress 512 of total 2048 gives 0.25 × 100 = 25. If total is 0, the float
            // division gives Infinity, cast to Integer.MAX_VALUE, or NaN, cast to 0.
            int p = (int) (1.0f * progress / total * 100);
            // Only a higher percentage rebuilds and re-posts, so repeated or smaller values cost
            // nothing.
            if (progressPercent < p) {
                progressPercent = p;
                builder.setProgress(100, p, false);
                Notification notification = builder.build();
                notificationManager.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
            }
        }

        @Override
        public void
        onFinish()
        {
            // Re-posts the last built state without changing the progress bar.
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void
        onError(Throwable e)
        {
            // A failed download removes its notification and notifies no listener.
            notificationManager.cancel(notificationId);
        }

        @Override
        public void
        onDownloaded(File file)
        {
            notificationManager.cancel(notificationId);
            // The complete listener receives whatever activity is on top now, not the one that
            // started the download.
            getListenerFactory(DownloadNotificationProvider.this).getCompleteListener().onComplete(ActivityUtils.getTopActivity());
        }
    }

    /**
     * These static fields are paired by createNotificationConfig and are decoded once, when the
     * class is initialized.
     */
    public static final String channelId = StringDecoder.decode(
        new byte[]{}, new byte[]{});
    public static final String channelName = StringDecoder.decode(
        new byte[]{}, new byte[]{});

    public static StringPair2
    createNotificationConfig()
    {
        StringPair2 pair2 = new StringPair2(channelId, channelName);
        return pair2;
    }

    public static AdOwner
    getListenerFactory(DownloadNotificationProvider provider)
    {
        // Exposes the inherited adRequest so the inner callback can reach the listener factory.
        return provider.adRequest;
    }

    /**
     * Each call posts a fresh notification straight away, because the constructor notifies
     * immediately.
     */
    @Override
    public DownloadCallback
    createAdapter(AdConfig11 adConfig, Activity activity)
    {
        return new NotificationDownloadCallback(activity);
    }

}
