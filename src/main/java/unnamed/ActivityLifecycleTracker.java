/*
 * Tracks every activity of the app through one registered lifecycle callback to tell when the app
 * moves between foreground and background. A started-activity counter drives this: the first start
 * marks entry to the foreground, and the stop that brings it back to zero marks entry to the
 * background. Timestamps taken at those moments decide whether a route is opened on return after a
 * long absence. Created and destroyed activities are mirrored into ActivityStackManager and
 * AdStack, and time in the background starts a repeating ten-second task. Nothing runs until
 * registerLifecycle is called with the Application, and the shared instance from getInstance holds
 * all state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleTracker {

    /**
     * Copied from the holder's field during class initialization, so both getInstance methods
     * return the same object.
     */
    private static final ActivityLifecycleTracker instance = SingletonHolder.getInstance();

    /**
     * Local class names that isIgnoredActivity matches exactly; filled once by the static block
     * and only read afterwards.
     */
    private static final List<String> ignoredActivities = new ArrayList<>();

    static {
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Count of activities between onActivityStarted and onActivityStopped; transitions fire only
     * when it reaches exactly 1 or 0.
     */
    private int startedActivityCount;
    private long lastStartTime = System.currentTimeMillis();
    /**
     * Minus one means there is no background period to measure; set on background entry and
     * cleared after the next foreground check or when MainActivity is created.
     */
    private long lastStopTime = -1;
    /**
     * Grows by 10 on each tick and is never reset, so after three ticks it reads 30.
     */
    private int counter = 0;

    private Runnable idleRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * A single held instance, so that removeFromMain in onActivityStarted can cancel the exact
     * Runnable that was posted.
     */
    private Runnable periodicTask = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    // Re-posts itself every 10 seconds while the app stays in the background
    private void onTick() {
        counter += 10;

        StringDecoder.decode(new byte[]{}, new byte[]{});

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + counter;

        // Re-posting keeps the loop running until the next foreground entry removes periodicTask.
        DelayedExecutor.postToMainDelayed(periodicTask, 10000L);
    }

    /**
     * Both hold elapsedRealtime stamps of the last run that went through; zero means the method
     * has never run.
     */
    private long lastRefreshTime = 0;
    private long lastSyncTime = 0;

    /**
     * Runs the foreground refresh at most once per 1000 ms on the monotonic clock, measured from
     * the last run that went through. For example, with runs at 5000 and 5600, the second is
     * skipped, and a call at 6100 runs because 1100 is not below 1000.
     */
    private void throttledRefresh() {
        if (lastRefreshTime != 0 && SystemClock.elapsedRealtime() - lastRefreshTime
                < 1000L) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});

            return;
        }
        lastRefreshTime = SystemClock.elapsedRealtime();
        ComponentManager.Companion.getInstance().getMainProvider().onForegroundRefresh();
    }

    /**
     * Same one-second throttle as throttledRefresh, with its own timestamp; showTopAd runs before
     * the provider's background refresh.
     */
    private void throttledSync() {
        if (lastSyncTime != 0 && SystemClock.elapsedRealtime() - lastSyncTime
                < 1000L) {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            StringDecoder.decode(new byte[]{}, new byte[]{});

            return;
        }
        lastSyncTime = SystemClock.elapsedRealtime();
        AdStack.getInstance().showTopAd();
        ComponentManager.Companion
                .getInstance()
                .getMainProvider()
                .onBackgroundRefresh();
    }

    public void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Activities whose local class name contains either marker are pushed onto the
                // stack. If one matches the excluded name, the return also skips the MainActivity
                // handling and the AdEntry push below.
                String localClassName = activity.getLocalClassName();
                if (localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        || localClassName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                    if (TextUtils.equals(ComponentManager.Companion.getInstance().getActivityProvider().getExcludedActivityName(), localClassName)) {
                        return;
                    }
                    ActivityStackManager.getInstance().pushActivity(activity);
                }

                // Clearing lastStopTime here makes the next foreground entry skip the long-absence
                // check.
                if (activity instanceof MainActivity) {
                    lastStopTime = -1;

                    if (!AppStateHolder.getInstance().getStoredFlagOff()) {
                        AppInitializer2.getInstance().init();
                    }
                }

                // Each created activity gets an AdEntry keyed by its local class name;
                // onActivityDestroyed builds an equal entry to remove it.
                AdEntry.Builder builder = new AdEntry.Builder();
                builder.activityName = activity.getLocalClassName();
                AdEntry adEntry = AdEntry.build(builder);
                AdStack.getInstance().pushAd(adEntry);

            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                startedActivityCount++;
                if (startedActivityCount == 1) {
                    ScheduleManager.getInstance().onEnterForeground();

                    lastStartTime = System.currentTimeMillis();
                    // Only runs when a background period was recorded.
                    if (lastStopTime != -1) {
                        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isIgnoredActivity(activity);
                        if (!isIgnoredActivity(activity)) {
                            // The cached value is in seconds, and a negative result falls back to
                            // TIMEOUT_MS. For example, 30 gives 30000 ms, so an absence of 45000
                            // ms passes; 0 lets any positive gap pass.
                            long diff = AppStateHolder.getInstance().getCachedInt() * 1000L;
                            if (diff < 0L) {
                                diff = ConfigConstants.TIMEOUT_MS;
                            }
                            if (lastStartTime - lastStopTime > diff) {
                                // The route opens only when both stored-flag checks hold and
                                // navigation is not suppressed. It is launched from the starting
                                // activity with no transition animation.
                                if (AppStateHolder.getInstance().isStoredFlagOn()) {
                                    if (AppStateHolder.getInstance().getStoredFlagOff()) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        if (!ComponentManager.Companion
                                                .getInstance()
                                                .getMainProvider()
                                                .isNavigationSuppressed()) {
                                            ARouter.getInstance()
                                                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                                    .withTransition(0, 0)
                                                    .navigation(activity);
                                        }
                                    }
                                }
                            }
                        }
                        // Cleared whether or not navigation happened, so each background period is
                        // checked once.
                        lastStopTime = -1;
                    }
                    DelayedExecutor.queueTask(idleRunnable);
                    // Cancels a pending periodicTask so the ten-second loop stops once the app is
                    // visible.
                    DelayedExecutor.removeFromMain(periodicTask);

                    // Ignored activities skip the foreground notification and the throttled
                    // refresh.
                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.Companion
                                .getInstance()
                                .getMainProvider()
                                .onAppForeground();
                        throttledRefresh();
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                ActivityStackManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                // Reaching zero means the last visible activity stopped.
                startedActivityCount--;
                if (startedActivityCount == 0) {
                    ScheduleManager.getInstance().onEnterBackground();

                    lastStopTime = System.currentTimeMillis();

                    // Both settings are read again on every background entry, so changes apply on
                    // the next one.
                    PrefsManager pref = PrefsManager.getConfigStore(AppContext.getApplication());
                    boolean idleTestingMode = pref.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int idleTestingWaitSec = pref.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String msgTest = StringDecoder.decode(new byte[]{}, new byte[]{}) + idleTestingMode + idleTestingWaitSec;

                    // The delayed tasks are scheduled only when testing mode is off, the remote
                    // block is off and the wait is positive. For example, a wait of 5 posts
                    // idleRunnable to the worker after 5000 ms and periodicTask to main after
                    // 10000 ms.
                    if (!idleTestingMode) {
                        if (!AppStateHolder.getInstance().isRemoteBlocked()) {
                            if (idleTestingWaitSec > 0) {
                                DelayedExecutor.postToWorkerDelayed(idleRunnable, idleTestingWaitSec * 1000);
                                DelayedExecutor.postToMainDelayed(periodicTask, 10000L);
                            }
                        }
                    }
                    // The background notification and sync run whatever the outcome of the
                    // conditions above.
                    ComponentManager.Companion
                            .getInstance()
                            .getMainProvider()
                            .onAppBackground();
                    throttledSync();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();

                ActivityStackManager.getInstance().removeActivity(activity);

                AdEntry.Builder builder = new AdEntry.Builder();
                builder.activityName = activity.getLocalClassName();
                AdEntry adEntry = AdEntry.build(builder);
                AdStack.getInstance().removeAd(adEntry);
            }
        });
    }

    /**
     * Returns true for a listed local class name. Otherwise, for class names containing the
     * marker, it calls a static method on the helper class found by reflection, passing the
     * activity, and returns its boolean. Any failure, such as a missing class or method or a null
     * result on unboxing, is printed and gives false.
     */
    private boolean isIgnoredActivity(Activity activity) {
        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        // Activities of a given package are asked through a helper class looked up by reflection
        if (activity.getClass().getName().contains(ConfigConstants.ignoredClassMarker)) {
            try {
                Class helperClass = Class.forName(ConfigConstants.ignoredHelperClassName);
                Method method = helperClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                Object result = method.invoke(null, activity);
                return (boolean) result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static ActivityLifecycleTracker getInstance() {
        return instance;
    }

    /**
     * Private, so SingletonHolder creates the only instance.
     */
    private ActivityLifecycleTracker() {

    }

    public static class SingletonHolder {
        private static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();

        private SingletonHolder() {

        }

        public static ActivityLifecycleTracker getInstance() {
            return instance;
        }
    }
}
