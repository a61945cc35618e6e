/*
 * Tracks the app's activities through the lifecycle callbacks. A static weak reference holds the
 * activity most recently created, started or resumed, and getCurrentActivity reads it. A counter
 * of started activities marks foreground and background changes. When the counter rises to 1, the
 * code schedules a config refresh, posts TypedIntItem(1) on the default EventBus and calls logout
 * on the UserManager module; when it falls to 0, it posts TypedIntItem(2). When the config has a
 * non-empty page name, an ActivityTimer also gets create, start and stop events with the running
 * count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity监听类
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance and getCurrentActivity share it; weak, so the tracked activity can
     * still be garbage-collected.
     */
    private static WeakReference<Activity> currentActivity;

    /**
     * Counts activities between onActivityStarted and onActivityStopped; 0 means the app is in the
     * background.
     */
    private int startedCount;
    /**
     * Null when no page name is configured; each use below checks for null first.
     */
    private final ActivityTimer activityListener;

    private boolean isFirstLaunch = true;

    /**
     * A null config or an empty page name leaves the timer disabled.
     */
    public ActivityTracker(AdConfig12 config12) {
        String target = config12 == null ? null : config12.getPageName();
        if (TextUtils.isEmpty(target)) {
            activityListener = null;
        } else {
            activityListener = new ActivityTimer(target);
        }
    }

    /**
     * 更新当前Activity
     */
    private void updateCurrentActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Example: if A is held and B arrives, A's reference is cleared, then get() returns null,
        // so a new reference to B replaces it; if A arrives again, nothing changes.
        if (currentActivity != null && currentActivity.get() != activity) {
            currentActivity.clear();
        }
        if (currentActivity == null || currentActivity.get() == null) {
            currentActivity = new WeakReference<>(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前Activity
     */
    public static Activity getCurrentActivity() {
        long startTime = System.currentTimeMillis();
        // Null if nothing has been tracked yet, or if the tracked activity was destroyed or
        // collected.
        Activity result = currentActivity == null ? null : currentActivity.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        // Keeps the current activity up to date before the timer sees the event.
        updateCurrentActivity(activity);
        if (activityListener != null) {
            activityListener.onActivityStopped(activity);
        }
        if (isFirstLaunch) {
            isFirstLaunch = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Clears only when the destroyed activity is the tracked one, so destroying a background
        // activity keeps the current reference.
        if (currentActivity != null && currentActivity.get() == activity) {
            currentActivity.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
        updateCurrentActivity(activity);
        // Runs after the update, so getCurrentActivity already returns this activity while the
        // check runs.
        PolicyManager.checkAndPrompt(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        updateCurrentActivity(activity);
        // Counts each visible activity, so the foreground state lasts while the user moves between
        // activities.
        startedCount++;// >0为前台
        // Only the change from 0 to 1 counts as entering the foreground; a later activity that
        // starts while another is still started does not repeat this block.
        if (startedCount == 1) {
            AppConfigManager.getInstance().scheduleRefresh();

            // 1为应用可见，也就是切换到前台
            EventBus.getDefault().post(new TypedIntItem(1));
            ModuleManager.get(UserManager.class).logout();
        }

        if (activityListener != null) {
            // The timer gets the count after the increment, e.g. 1 for the first visible activity.
            activityListener.onActivityResumed(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        startedCount--;
        // Posts the background event only on the change from 1 to 0.
        if (startedCount == 0) {
            // 2为应用不可见，也就是切换到后台
            EventBus.getDefault().post(new TypedIntItem(2));
        }

        if (activityListener != null) {
            // The timer gets the count after the decrement, so 0 means the app has just gone to
            // the background.
            activityListener.onActivityShown(activity, startedCount);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
