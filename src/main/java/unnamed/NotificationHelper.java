/*
 * Builds and posts app notifications. showNotification picks the title and text and fills name
 * placeholders. It then builds either a standard notification or hands off to
 * showCustomNotification, which fills a RemoteViews layout and, when an image is needed, leaves
 * the posting to an ImageLoadTask on the main thread. On Android O and later each post first
 * creates or refreshes the channel given by a StringPair2, with the id first and the name second.
 * The custom layout's text colors are chosen by sampling the system's default notification text
 * color, and every post is reported to the Sensors push helper.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper {
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully built
     * helper.
     */
    private static volatile NotificationHelper instance;
    /**
     * Fetched once, from the context passed to the first getInstance call, and used by the post,
     * channel and cancel methods; showNotification and showCustomNotification fetch their own
     * manager from their context instead.
     */
    private final NotificationManager notificationManager;
    
    /**
     * Layout styles read by showNotification: 1 and 2 select the custom layout with the image on
     * the right or on the left, and 3 leaves out the large icon of the standard notification.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;
    /**
     * Compared with the sound name in getSoundUri to pick a bundled raw sound.
     */
    private final String iphoneChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldChannelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }
    
    /**
     * Markers that showNotification replaces in the title and content: the first with the
     * nickname, the second with a decoded fallback text.
     */
    private final String nicknamePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String fallbackPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public void postNotification(int notificationId, StringPair2 channelPair, Notification.Builder builder, boolean isHighPriorityChannel, boolean hasVibration) {
        postNotificationWithTag(null, notificationId, channelPair, builder, isHighPriorityChannel, hasVibration);
    }
    
    /**
     * On O and later the channel is created or refreshed and its id is set before build(), because
     * the built notification carries the channel id; a null tag, as passed by postNotification,
     * posts by id alone.
     */
    public void postNotificationWithTag(String tag, int id, StringPair2 channelPair, Notification.Builder builder, boolean isHighPriorityChannel, boolean hasVibration) {
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createOrUpdateChannel(channelPair, isHighPriorityChannel, hasVibration);
            builder.setChannelId(channelPair.first);
        }
        notification = builder.build();
        notificationManager.notify(tag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }
    
    /**
     * Returns at once below O or when no manager was obtained; the third argument goes to
     * configureChannelSound and decides the sound, lights and vibration of a newly created
     * channel.
     */
    public void createOrUpdateChannel(StringPair2 channelPair, boolean defaultSettings, boolean updateSettings) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        
        if (notificationManager == null) return;
        
        String channelId = channelPair.first;
        String channelName = channelPair.second;
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        
        if (channel == null) {
            // Create a new channel
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannelSound(updateSettings, channel);
            notificationManager.createNotificationChannel(channel);
        } else {
            // Update the existing channel: only its name takes effect, its shown notifications stay
            channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            configureChannelSound(updateSettings, channel);
            notificationManager.createNotificationChannel(channel);
        }
    }
    
    /**
     * If the title or content is empty, both fall back to the defaults and the standard layout is
     * used even for styles 1 and 2; otherwise the placeholders are filled and styles 1 and 2 go to
     * the custom layout. soundName must be non-null, because getSoundUri calls equals on it.
     */
    public void showNotification(
            Context context,
            StringPair2 channelPair,
            int notificationId,
            PendingIntent pendingIntent,
            String defaultTitle,
            String defaultContent,
            String title,
            String content,
            int layoutStyle,
            String imageUrl,
            String soundName) {
        
        Uri soundUri = getSoundUri(context, soundName);
        String localTitle;
        String localContent;
        
        if (!isNonEmpty(title) || !isNonEmpty(content)) {
            localTitle = defaultTitle;
            localContent = defaultContent;
        } else {
            // Decoded default nickname, replaced by the stored nickname when that one is
            // non-empty.
            String nickname = StringDecoder.decode(new byte[]{}, new byte[]{});
            String userNickname = SettingsManager2.getInstance().getNullableString();
            if (!TextUtils.isEmpty(userNickname)) {
                nickname = userNickname;
            }
            String resourceFallback =  StringDecoder.decode(new byte[]{}, new byte[]{});
            
            // The fallback marker is replaced after the nickname, so a nickname that itself
            // contains the marker is replaced as well.
            localTitle = application_string(title, nicknamePlaceholder, nickname);
            if (localTitle.contains(fallbackPlaceholder))  {
                localTitle = application_string(localTitle, fallbackPlaceholder, resourceFallback);
            }
            
            localContent = application_string(content, nicknamePlaceholder, nickname);
            if (localContent.contains(fallbackPlaceholder)) {
                localContent = application_string(localContent, fallbackPlaceholder, resourceFallback);
            }
            
            if (layoutStyle == typeOne || layoutStyle == typeTwo) {
                showCustomNotification(context, channelPair, notificationId, pendingIntent,
                        localTitle, localContent, layoutStyle, imageUrl, soundUri);
                return;
            }
        }
        
        // Build standard notification
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContentTitle(Html.fromHtml(localTitle));
        builder.setContentText(Html.fromHtml(localContent));
        
        // Style 3 keeps only the small icon; every other style on this path also gets the app icon
        // as its large icon.
        if (layoutStyle != typeThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        setupChannel(channelPair, soundUri, builder, nm);
        
        Notification notification = builder.build();
        // When the device level is 5 the notification is also marked ongoing, so it cannot be
        // swiped away; on other devices it is only auto-cancelled. Either assignment replaces the
        // flags that build() set.
        if (DeviceUtils.getDeviceLevel() == 5) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        
        nm.notify(notificationId, notification);
        PushAutoTrackHelper.onNotify(nm, notificationId, notification);
    }
    
    private boolean isNonEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
    /**
     * Replaces every occurrence of the placeholder and returns the source unchanged when it has
     * none; source must be non-null.
     */
    private String application_string(String source, String placeholder, String replacement) {
        if (source.contains(placeholder)) {
            return source.replace(placeholder, replacement);
        }
        return source;
    }
    
    /**
     * viewId stays 0 for styles other than 1 and 2, which hides both image views and skips the
     * image load below.
     */
    private void showCustomNotification(Context context, StringPair2 channelPair, int notificationId, PendingIntent pendingIntent, String title, String content, int layoutStyle, String imageUrl, Uri soundUri) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        
        int viewId = 0;
        if (layoutStyle == typeOne) {
            viewId = R.id.iv_right;
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
        } else if (layoutStyle == typeTwo) {
            viewId = R.id.iv_left;
            remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
            remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
        }
        
        // Adjust text colors for dark mode
        try {
            // Title and content are recolored only when the system's default text color is far
            // from black; any exception while probing is printed, and the remaining recoloring is
            // skipped.
            if (isDarkBackground(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        Notification.Builder builder = createBuilder(context, pendingIntent, soundUri);
        builder.setContent(remoteViews);
        
        NotificationManager nm = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        
        setupChannel(channelPair, soundUri, builder, nm);
        
        Notification notification = builder.build();
        // Always ongoing and auto-cancel here, whatever the device level.
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        
        // With an image to show, posting waits for ImageLoadTask, which posts this same
        // notification after Glide succeeds or fails; without one, the notification is posted now,
        // and only when a manager was obtained.
        if (viewId != 0 && !TextUtils.isEmpty(imageUrl)) {
            ThreadHelper.postToMainThread(new ImageLoadTask(this, context, imageUrl, nm, notificationId, notification, remoteViews, viewId));
        } else {
            if (nm != null) {
                nm.notify(notificationId, notification);
                PushAutoTrackHelper.onNotify(nm, notificationId, notification);
            }
        }
    }
    
    /**
     * A true flag gives a silent channel with lights and vibration off; false gives the default
     * notification sound with lights and vibration on. Both branches set an empty vibration
     * pattern.
     */
    private void configureChannelSound(boolean isHighPriorityChannel, NotificationChannel channel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        
        if (isHighPriorityChannel) {
            channel.setSound(null, null);
            channel.setVibrationPattern(new long[]{});
        } else {
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.setVibrationPattern(new long[]{});
        }
        channel.enableLights(!isHighPriorityChannel);
        channel.enableVibration(!isHighPriorityChannel);
    }
    
    /**
     * A null soundUri keeps the channel's default sound; otherwise the custom sound is tagged as a
     * notification sonification.
     */
    private void setChannelSound(Uri soundUri, NotificationChannel channel) {
        if (soundUri == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(soundUri, audioAttributes);
        }
    }
    
    /**
     * Builds a URI from a decoded prefix, the package name, a decoded separator and the raw
     * resource id of the gold or iphone sound; any other name gives null.
     */
    private Uri getSoundUri(Context context, String sound) {
        if (sound.equals(goldChannelId)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        } else if (sound.equals(iphoneChannelId)) {
            return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + R.raw.notify_iphone);
        }
        return null;
    }
    
    /**
     * Builder setup shared by both layouts: the small icon depends on the device check,
     * PRIORITY_MAX and the builder's sound act below O where channels do not exist, and from
     * Lollipop on the content is marked private on the lock screen.
     */
    private Notification.Builder createBuilder(Context context, PendingIntent pendingIntent, Uri soundUri) {
        int iconRes = DeviceUtils.isSpecialDevice() ? R.drawable.business_app_icon_small :
                R.drawable.business_app_icon_small_white;
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(iconRes)
                .setSound(soundUri)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }
    
    /**
     * Creates the channel with high importance on every call; because the system keeps an existing
     * channel's sound, soundUri only takes effect the first time a channel id is created.
     */
    private void setupChannel(StringPair2 channelPair, Uri soundUri, Notification.Builder builder, NotificationManager nm) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelPair.first;
            String channelName = channelPair.second;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            setChannelSound(soundUri, channel);
            nm.createNotificationChannel(channel);
            builder.setChannelId(channelPair.first);
        }
    }
    
    /**
     * A default text color whose RGB distance from black is 180 or more counts as light text,
     * meaning a dark background; for example, white text gives 3 × 255² = 195075, which is not
     * below 32400, so the result is true.
     */
    private boolean isDarkBackground(Context context) {
        int textColor = getDefaultTextColor(context);
        int black = 0xff000000;
        return !isSimilarColor(black, textColor);
    }
    
    /**
     * Builds an empty notification to get the system content template (createContentView from N
     * on, the contentView field before), inflates it, and reads the color of android.R.id.title,
     * or searches the view tree when that view is absent.
     */
    private int getDefaultTextColor(Context context) {
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews contentView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? builder.createContentView() : notification.contentView;
        int layoutId = contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null, false);
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        } else {
            return findTextColor(viewGroup);
        }
    }
    /**
     * Breadth-first walk over nested ViewGroups in which the last TextView visited whose color is
     * not -1 (opaque white as an ARGB int) wins; it returns 0 when none qualifies, and
     * isSimilarColor then treats that as black.
     */
    private int findTextColor(ViewGroup viewGroup) {
        int color = 0;
        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(viewGroup);
        
        while (queue.size() > 0) {
            ViewGroup current = queue.getFirst();
            for (int i = 0; i < current.getChildCount(); i++) {
                if (current.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) current.getChildAt(i));
                } else if (current.getChildAt(i) instanceof TextView) {
                    TextView tv = (TextView) current.getChildAt(i);
                    if (tv.getCurrentTextColor() != -1) {
                        color = tv.getCurrentTextColor();
                    }
                }
            }
            queue.remove(current);
        }
        return color;
    }
    private boolean isSimilarColor(int color1, int color2) {
        // Alpha is forced to opaque so that only RGB counts; the sum below is the squared
        // Euclidean distance, compared with 180² = 32400.
        color1 |= 0xff000000;
        color2 |= 0xff000000;
        int distance = (Color.red(color1) - Color.red(color2)) * (Color.red(color1) - Color.red(color2)) +
                (Color.green(color1) - Color.green(color2)) * (Color.green(color1) - Color.green(color2)) +
                (Color.blue(color1) - Color.blue(color2)) * (Color.blue(color1) - Color.blue(color2));
        return distance < 32400.0;
    }
    
    /**
     * Double-checked locking: only the first caller's context builds the helper, and contexts
     * passed later are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }
    
    /**
     * Does nothing when no manager was obtained at construction.
     */
    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }
    
    public void cancelAllNotifications() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }
    
    /**
     * Passes false as the third argument, so a newly created channel gets the default sound with
     * lights and vibration on.
     */
    public void createChannel(StringPair2 channelPair) {
        createOrUpdateChannel(channelPair, true, false);
    }
}
