/*
 * Builds, posts and refreshes a single drama notification through a lazily created singleton.
 * setupNotification runs its body only once: it registers a broadcast receiver, creates a shared
 * Notification.Builder whose content intent opens NotificationPolytechnicActivity, attaches
 * freshly built remote views and creates two channels. The group-check handlers take an Integer
 * result and either post with sound on the secondary channel, post silently on the primary
 * channel, or cancel the notification. Each post first asks the remote views to bind drama data
 * asynchronously, then posts through NotificationHelper under a fixed tag and id. After more than
 * MAX_REFRESH_COUNT successful posts the remote views are rebuilt.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AltDramaCallback;
import unnamed.AppHelper;
import unnamed.DramaFetchCallback;
import unnamed.DramaNotificationCallback;
import unnamed.Keys;
import unnamed.NotificationHelper;
import unnamed.NotificationHelper2;
import unnamed.NotificationDismisser;
import unnamed.PushEventTracker;
import unnamed.ResultCallback4;
import unnamed.SettingsManager2;
import unnamed.StringDecoder;
import unnamed.StringPair2;
import unnamed.ThreadHelper;
import kotlin.Unit;

public class DramaNotificationManagement {

    public static final String DRAMA_NOTIFICATION_ROUTER_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PRIMARY_CHANNEL_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String PRIMARY_CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECONDARY_CHANNEL_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final String SECONDARY_CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String GZ_DEFAULT_CHANNEL_GROUP = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The tag must be a numeric string, because NOTIFICATION_ID parses it during class
     * initialisation and a non-numeric tag would make that initialisation throw.
     */
    private static final String TAG = Keys.notificationTagKey;
    /**
     * Derived id: a tag of "7" would give 100007. Tag and id together are the key used to post,
     * cancel and detect this notification.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(TAG) + 100000;
    /**
     * Remote views are rebuilt once refreshCount exceeds this value. Each RemoteViews setter call
     * adds another queued action, so rebuilding keeps that list bounded.
     */
    private static final int MAX_REFRESH_COUNT = 10;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile DramaNotificationManagement instance;
    /**
     * Channel descriptor used for silent posts and created with flags (true, true).
     */
    private final StringPair2 primaryObserver = new StringPair2(StringDecoder.decode(new byte[]{},
            new byte[]{}), StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * Channel descriptor used for posts with sound and created with flags (true, false).
     */
    private final StringPair2 secondaryObserver = new StringPair2(StringDecoder.decode(new byte[]{},
            new byte[]{}), StringDecoder.decode(new byte[]{},
            new byte[]{}));
    /**
     * Counts successful posts since the remote views were last rebuilt. Because loadDramaItem can
     * report success twice per load, one show can add 2.
     */
    private int refreshCount;
    /**
     * Null until setupNotification runs. It is shared by both show paths, so each post must reset
     * sound, vibration and time itself.
     */
    private Notification.Builder builder;
    /**
     * Set once and never cleared here, so the receiver, builder and channels are set up at most
     * once per instance.
     */
    private boolean receiverRegistered = false;
    private IDramaNotificationRemoteViews remoteViews;

    private DramaNotificationManagement() {

    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * 刷新剧集数据
     */
    public void fetchDramaData() {
        DataCenter.Companion.getInstance().dramaSourceType(new DramaFetchCallback(this));
    }

    public void fetchDramaDataPreset() {
        // Passes a shared callback instance instead of a new one bound to this object. The router
        // receiver calls this after a click.
        DataCenter.Companion.getInstance().dramaSourceType(NotificationDismisser.INSTANCE);
    }

    public void fetchDramaDataAlt() {
        DataCenter.Companion.getInstance().dramaSourceType(new AltDramaCallback(this));
    }

    public void fetchDramaDataLast() {
        DataCenter.Companion.getInstance().dramaSourceType(new DramaNotificationCallback(this));
    }

    /**
     * 开启通知
     */
    public void setupNotification() {
        // Idempotence guard. Both show paths call this before every post, so it must return early
        // once setup is done.
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        final RouterBroadcastReceiver notificationReceiver = new RouterBroadcastReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        String action = DRAMA_NOTIFICATION_ROUTER_ACTION;
        intentFilter.addAction(action);
        intentFilter.addAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Registered on the application context and not unregistered here, so it stays registered
        // for the rest of the process.
        AppHelper.getApplication().registerReceiver(notificationReceiver, intentFilter);

        // Explicit intent carrying the router action. With request code 0 and FLAG_UPDATE_CURRENT,
        // a later PendingIntent for the same intent replaces the extras of the existing one
        // instead of adding another.
        final Intent intent = new Intent(action);
        intent.setClass(AppHelper.getApplication(), NotificationPolytechnicActivity.class);
        final Application app = AppHelper.getApplication();
        final int requestCode = 0;
        // The tracking helper hooks are called immediately before and after the real getActivity
        // call with the same arguments, so the helper records this PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(app, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        final PendingIntent contentIntent = PendingIntent.getActivity(app, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, app, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //创建一个builder
        builder =
                new Notification.Builder(AppHelper.getApplication())
                        .setDefaults(8)
                        .setSmallIcon(R.drawable.business_app_icon_small)
                        .setWhen(System.currentTimeMillis())
                        .setShowWhen(false)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setCategory(StringDecoder.decode(new byte[]{},
                                new byte[]{}))
                        .setOngoing(false)
                        .setDefaults(16)
                        .setContentIntent(contentIntent);
        // Must run after the builder is assigned, because buildRemoteViews calls setVisibility and
        // setContent on it.
        buildRemoteViews();

        // 创建并注册通道
        NotificationHelper.getInstance(AppHelper.getApplication()).createOrUpdateChannel(primaryObserver, true, true);
        NotificationHelper.getInstance(AppHelper.getApplication()).createOrUpdateChannel(secondaryObserver, true, false);
    }

    /**
     * Replaces the remote views with a new, empty instance. On API 21+ it marks the notification
     * VISIBILITY_PRIVATE, which hides its content on a secure lock screen.
     */
    private void buildRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppHelper.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        builder.setContent(remoteViews);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * True only if an active notification has this class's tag and id. On API 26+ its channel must
     * also be one of the two channel ids. Below that the channel test passes by default.
     */
    private static boolean hasActiveNotification() {
        boolean result = false;
        NotificationManager notificationManager = (NotificationManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        for (StatusBarNotification notification : notificationManager.getActiveNotifications()) {
            boolean tagEqual = TextUtils.equals(notification.getTag(), TAG);
            boolean idEqual = notification.getId() == NOTIFICATION_ID;
            boolean channelEqual = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channelEqual = TextUtils.equals(notification.getNotification().getChannelId(), PRIMARY_CHANNEL_ID);
                if (!channelEqual) {
                    channelEqual = TextUtils.equals(notification.getNotification().getChannelId(), SECONDARY_CHANNEL_ID);
                }
            }
            boolean isMyNotification = tagEqual && idEqual && channelEqual;

            if (isMyNotification) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 响铃+展示
     */
    private void showWithSound() {
        // Feature gate: while it is off, nothing is set up, loaded or posted.
        if (!SettingsManager2.getInstance().isFeatureActive()) {
            return;
        }

        setupNotification();

        // Example: after 11 successful posts refreshCount is 11, which is greater than 10, so the
        // next show starts from fresh views with the count at 0.
        if (refreshCount > MAX_REFRESH_COUNT) {
            remoteViews = null;
            refreshCount = 0;
            buildRemoteViews();
        }

        // The callback can fire twice, once after the text is bound and again when the cover
        // bitmap arrives, so the notification is posted twice and refreshed with the image.
        loadRemoteViews(new ResultCallback4<Boolean>() {
            @Override
            public void onResult(final Boolean isResultOk) {
                // Moves to the main thread before touching the shared builder and posting.
                ThreadHelper.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isResultOk) {
                            return;
                        }

                        refreshCount++;

                        // A loud post sets the default sound. The silent path must clear it again
                        // because the builder is shared.
                        builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                        builder.setVibrate(new long[]{});

                        builder.setWhen(System.currentTimeMillis());
                        builder.setShowWhen(true);

                        // Posted on the secondary channel with flags (true, false), and with the
                        // same tag and id as the silent path, so it replaces any earlier post
                        // instead of stacking.
                        NotificationHelper.getInstance(AppHelper.getApplication())
                                .postNotificationWithTag(
                                        TAG,
                                        NOTIFICATION_ID,
                                        secondaryObserver,
                                        builder,
                                        true,
                                        false);
                    }
                });
            }
        });
    }

    private void loadRemoteViews(ResultCallback4<Boolean> resultCallback) {
        // With no remote views the callback never runs, so nothing is posted.
        if (remoteViews != null) {
            remoteViews.loadDramaItem(resultCallback);
        }
    }

    /**
     * 不响铃+仿通知
     */
    private void showSilently() {
        if (!SettingsManager2.getInstance().isFeatureActive()) {
            return;
        }

        setupNotification();

        if (refreshCount > MAX_REFRESH_COUNT) {
            remoteViews = null;
            refreshCount = 0;
            buildRemoteViews();
        }

        loadRemoteViews(new ResultCallback4<Boolean>() {
            @Override
            public void onResult(final Boolean isResultOk) {
                if (!isResultOk) {
                    return;
                }

                refreshCount++;

                builder.setVibrate(new long[]{});
                // Clears any sound left on the shared builder by an earlier loud post.
                builder.setSound(null);

                builder.setWhen(System.currentTimeMillis());
                builder.setShowWhen(true);

                // Posted on the primary channel with flags (false, true) under the same tag and
                // id.
                NotificationHelper.getInstance(AppHelper.getApplication())
                        .postNotificationWithTag(
                                TAG,
                                NOTIFICATION_ID,
                                primaryObserver,
                                builder,
                                false,
                                true);
            }
        });
    }

    /**
     * A result of 2 or a manufacturer in the test group skips everything. Otherwise the silent
     * refresh happens only while the notification is still showing, so a dismissed one is not
     * brought back.
     */
    private Unit onActiveGroupChecked(Integer v) {
        if (v == 2) return null;
        if (UserGroupTestManager.Companion.getInstanceLazy().isManufacturerInTestGroup()) {
            return null;
        }
        if (hasActiveNotification()) {
            showSilently();
        }
        return null;
    }

    /**
     * Same skip rules, then always shows with sound whether or not a notification is active.
     */
    private Unit onPrimaryGroupChecked(Integer v) {
        if (v == 2) return null;
        if (UserGroupTestManager.Companion.getInstanceLazy().isManufacturerInTestGroup()) {
            return null;
        }
        showWithSound();
        return null;
    }

    private Unit onSecondaryGroupChecked(Integer v) {
        if (v == 2) return null;
        if (UserGroupTestManager.Companion.getInstanceLazy().isManufacturerInTestGroup()) {
            return null;
        }
        showSilently();
        return null;
    }

    /**
     * Same skip rules, then removes the notification by its tag and id. Static, so it needs no
     * instance.
     */
    public static Unit onRegisteredGroupChecked(Integer v) {
        if (v == 2) return null;
        if (UserGroupTestManager.Companion.getInstanceLazy().isManufacturerInTestGroup()) {
            return null;
        }
        NotificationHelper.getInstance(AppHelper.getApplication()).cancelNotification(TAG, NOTIFICATION_ID);
        return null;
    }

    /**
     * Public entry points that forward to the private handlers and return Unit, for use as
     * function-style callbacks.
     */
    public Unit handleActiveGroup(Integer v) { return onActiveGroupChecked(v); }

    public Unit handlePrimaryGroup(Integer v) { return onPrimaryGroupChecked(v); }

    public Unit handleSecondaryGroup(Integer v) { return onSecondaryGroupChecked(v); }

    /**
     * Static accessors exposing private state to callback classes that receive the instance.
     */
    public static StringPair2 getPrimaryObserver(DramaNotificationManagement anObject) {
        return anObject.primaryObserver;
    }

    public static Notification.Builder getBuilder(DramaNotificationManagement anObject) {
        return anObject.builder;
    }

    public static String getNotificationTag() {
        return TAG;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public static StringPair2 getSecondaryObserver(DramaNotificationManagement anObject) {
        return anObject.secondaryObserver;
    }

    /**
     * Post-increment: returns the count from before the increment.
     */
    public static int incrementRefreshCount(DramaNotificationManagement anObject) {
        return anObject.refreshCount++;
    }

    /**
     * Of the actions it receives, only one matching action is handled: it records a click using
     * the current views' title, subtitle and drama id, then refetches data and calls the
     * system-service helper.
     */
    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (intent != null) {
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                    final IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                    // The views can be null before setup, in which case tracking is skipped but
                    // the refetch still happens.
                    if (remoteViews != null) {
                        PushEventTracker.trackPushClicked(remoteViews.getTitle(), remoteViews.getSubTitle(), StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.getDramaId());
                    }

                    DramaNotificationManagement.getInstance().fetchDramaDataPreset();
                    NotificationHelper2.invokeSystemServiceMethod(AppHelper.getApplication());
                }
            }
        }
    }
}
