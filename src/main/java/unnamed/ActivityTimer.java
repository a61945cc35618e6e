/*
 * Measures how long the app stays in use once a target activity has been seen, and keeps a per-day
 * show count in SpStore. The first resume of the target activity creates a PeriodicTaskScheduler
 * that runs SessionRunnable after one minute and then every three minutes. Each run computes the
 * elapsed time, saves the counters and hands a ReportTask to TaskRunner, then posts timerTask to
 * the main thread to restart or clear the start timestamp. Lifecycle callbacks share the fields
 * lastActiveMillis, elapsedMillis, showCount and resetPending. onActivityShown with reason 0
 * forces an immediate run whose reset leaves timing stopped until the next resume.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivityTimer {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String LOG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String COUNT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Matched by substring against an activity's simple name in isIgnored; with the array empty as
     * declared, no activity is filtered.
     */
    public static final String[] IGNORED_ACTIVITIES = new String[0];

    /**
     * 被监控的页面名称
     */
    private final String targetActivityName;

    /**
     * 活动次数
     */
    private int showCount;

    /**
     * 停留时间，单位为毫秒
     */
    private long elapsedMillis;

    /**
     * 开始计时的毫秒时间戳，0表示未在计时
     * <p>
     * System.currentTimeMillis() - lastActiveMillis 的值就是停留时间
     */
    private long lastActiveMillis;

    /**
     * Null until the target activity first resumes, and isTimerRunning tests only this reference,
     * so every callback except onActivityStopped does nothing before then.
     */
    private PeriodicTaskScheduler timer;

    /**
     * 上次记录的一年中的天数
     */
    private int lastDayOfYear;

    /**
     * Created in init, which the constructor runs, so the counter methods can use it without a
     * null check.
     */
    private SpStore prefs;

    /**
     * 是否要在定时同步后，重置lastActiveMillis为0
     */
    private boolean resetPending;

    /**
     * 计时器保存的任务
     */
    private final Runnable timerTask;

    /**
     * 定时任务的执行周期
     */
    private static final int PERIOD_MS = 3 * 60 * 1000;

    /**
     * 定时器初始化后，首次执行定时任务的延迟
     */
    private static final int INITIAL_DELAY_MS = 60 * 1000;

    /**
     * @param targetActivityName 要追踪的Activity类名(带包名)，与activity的规范类名做比较
     */
    public ActivityTimer(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        // Kept as one instance so getTimerTask hands the same reset runnable to the main thread on
        // every tick.
        this.timerTask = () -> onTimerTick();
        this.lastActiveMillis = 0;
        this.elapsedMillis = 0;
        this.resetPending = false;
        // Loads the stored show count and day, replacing showCount and lastDayOfYear before any
        // callback can use them.
        init();
    }

    /**
     * Posted by SessionRunnable after each report, so the reset in resetTimer always follows the
     * report that used the old values.
     */
    private void onTimerTick() {
        long currentTimestamp = System.currentTimeMillis();
        TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetTimer();
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存计数变量
     */
    private void saveCounters() {
        long currentTimestamp = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), showCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), lastDayOfYear);
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取停留时间，单位：s
     */
    private int getElapsedSeconds() {
        long currentTimestamp = System.currentTimeMillis();
        // Integer division truncates, e.g. 125999 ms gives 125 s.
        int elapsedSeconds = (int) (elapsedMillis / 1000);
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedSeconds;
    }

    /**
     * 执行定时任务
     */
    private void reportSession() {
        long currentTimestamp = System.currentTimeMillis();
        // Recomputed from lastActiveMillis rather than accumulated, so it holds only the time
        // since the last reset, and 0 when timing is stopped.
        elapsedMillis = computeElapsed();
        // With false the count changes only on a new day, where it becomes 1; the counters are
        // then saved and the elapsed time and count are handed to TaskRunner as a ReportTask.
        updateDayCounter(false);

        // 保存计数变量
        saveCounters();

        // 投递数据
        TaskRunner.execute(
                new ReportTask(elapsedMillis, showCount));
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor letting SessionRunnable fetch the private timerTask.
     */
    public static Runnable getTimerTask(ActivityTimer activityTimer) {
        long currentTimestamp = System.currentTimeMillis();
        Runnable timerTask = activityTimer.timerTask;
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timerTask;
    }

    /**
     * 初始化应用使用统计相关数据
     */
    private void init() {
        long currentTimestamp = System.currentTimeMillis();
        // Reads both counters from an SpStore opened with the application from SdkCore;
        // saveCounters writes them back after each change.
        prefs = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        showCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 检测是否跨天，如果跨天，则置showCount为0
        int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Unlike updateDayCounter, a day change here sets the count to 0, not 1, because no stop
        // of the target activity has been counted yet on the new day.
        if (lastDayOfYear != currentDayOfYear) {
            showCount = 0;
            lastDayOfYear = currentDayOfYear;
        }
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从{@link #lastActiveMillis}到调用此方法的时间长，单位为毫秒；未在计时（为0）时为0。
     */
    private long computeElapsed() {
        long currentTimestamp = System.currentTimeMillis();
        // Example: lastActiveMillis 1000 and now 61000 give 60000; 0 marks stopped timing and
        // yields 0 instead of the whole epoch time.
        long elapsedTime = lastActiveMillis == 0 ? 0 : System.currentTimeMillis() - lastActiveMillis;
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsedTime;
    }

    /**
     * 定时器是否开启
     */
    private boolean isTimerRunning() {
        long currentTimestamp = System.currentTimeMillis();
        // In this class the reference is only ever assigned, never cleared, so this stays true
        // after the first target resume.
        boolean timerRunning = timer != null;
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timerRunning;
    }

    /**
     * 重置计时器
     */
    private void resetTimer() {
        long currentTimestamp = System.currentTimeMillis();
        // resetPending is set only by onActivityShown with reason 0, so a forced report stops
        // timing, while a periodic report starts a fresh interval from now.
        if (resetPending) {
            // 在定时任务中重置：重置标志并且重置时间戳，表示该段时间记录的数据已被上传，不再累计
            resetPending = false;
            lastActiveMillis = 0;
        } else {
            // 否则从当前时间重新累计lastActiveMillis的值
            lastActiveMillis = System.currentTimeMillis();
        }
        // Cleared in both branches, so logs and reports start from zero until computeElapsed runs
        // again.
        elapsedMillis = 0;
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新当天的计数。跨天时showCount重置为1，并记录新的{@link #lastDayOfYear}。
     *
     * @param increase 同一天内是否要对showCount增一
     */
    private void updateDayCounter(boolean increase) {
        long currentTimestamp = System.currentTimeMillis();
        int currentDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Example: stored day 40, today 40 and increase true gives showCount plus one; today 41
        // gives 1 whatever increase is.
        if (lastDayOfYear == currentDayOfYear) {
            if (increase) {
                showCount++;
            }
        } else {
            showCount = 1;
            lastDayOfYear = currentDayOfYear;
        }
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否是要追踪的Activity
     */
    private boolean isTargetActivity(Activity activity) {
        long currentTimestamp = System.currentTimeMillis();
        // Requires an exact match with the full canonical name, so a nested class must be given in
        // the Outer.Inner form, e.g. a.b.Main.Inner.
        boolean targetActivity = activity.getClass().getCanonicalName().equals(targetActivityName);
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return targetActivity;
    }

    /**
     * 定时执行的任务：上报数据后在主线程重置计时
     */
    public class SessionRunnable implements Runnable{

        @Override
        public void run() {
            long currentTimestamp = System.currentTimeMillis();
            // Reports first, then posts the reset to the main thread, so elapsedMillis is cleared
            // only after it was handed to the report.
            runSessionTask(ActivityTimer.this);
            HandlerUtils.postToMainThreadAlways(getTimerTask(ActivityTimer.this));

            long timerDelta = System.currentTimeMillis() - currentTimestamp;
            if (timerDelta > 1715053718617L) {
                System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Static entry point for SessionRunnable into the private reportSession.
     */
    public static void runSessionTask(ActivityTimer activityTimer) {
        long currentTimestamp = System.currentTimeMillis();
        activityTimer.reportSession();
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断activity是否在过滤名单中
     */
    private boolean isIgnored(String activityName) {
        long currentTimestamp = System.currentTimeMillis();
        for (String name : IGNORED_ACTIVITIES) {
            // Substring match: a listed name also filters any simple name that contains it, and
            // the first hit ends the scan.
            if (activityName.contains(name)) {
                long timerDelta = System.currentTimeMillis() - currentTimestamp;
                if (timerDelta > 1715053718618L) {
                    System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    //=========================================================================
    //=                     API
    //=========================================================================

    /**
     * 更新停留时间；reason为0时立即执行一次定时任务，并在之后重置计时。
     *
     * @param activity 触发事件的activity
     */
    public void onActivityShown(Activity activity, int reason) {
        long currentTimestamp = System.currentTimeMillis();
        // Before the scheduler exists no elapsed time is tracked, so the call is ignored.
        if (!isTimerRunning()) {
            long timerDelta = System.currentTimeMillis() - currentTimestamp;
            if (timerDelta > 1715053718618L) {
                System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 1. 更新elapsedMillis
        elapsedMillis = computeElapsed();

        // Only reason 0 forces a report; any other reason just refreshes elapsedMillis and logs
        // it.
        if (reason == 0) {
            // 判断是否处于拒绝统计的界面
            String sourceName = activity.getClass().getSimpleName();

            // Ignored activities return before resetPending is set, so no report is forced and
            // timing keeps running for them.
            if (isIgnored(sourceName)) {
                TimedLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long timerDelta = System.currentTimeMillis() - currentTimestamp;
                if (timerDelta > 1715053718618L) {
                    System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 2. 上传数据，之后重置lastActiveMillis和elapsedMillis
            resetPending = true;
            // resetPending is set before runTask so the following onTimerTick clears
            // lastActiveMillis instead of restarting it, and timing stays stopped until
            // onActivityResumed starts it again.
            timer.runTask();
        }

        TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * activity重新回到前台时该触发的事件
     */
    public void onActivityResumed(Activity activity, int reason) {
        long currentTimestamp = System.currentTimeMillis();
        // Only the target activity can create the scheduler, and only once; later resumes of any
        // activity then pass isTimerRunning.
        if (timer == null && isTargetActivity(activity)) {
            timer = new PeriodicTaskScheduler();
            // First run after INITIAL_DELAY_MS (60000 ms), then every PERIOD_MS (180000 ms).
            timer.schedule(new SessionRunnable(), INITIAL_DELAY_MS, PERIOD_MS);
            TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (!isTimerRunning()) {
            long timerDelta = System.currentTimeMillis() - currentTimestamp;
            if (timerDelta > 1715053718618L) {
                System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 时间戳处于重置状态时重新开始计时，否则更新停留时间
        if (lastActiveMillis == 0) {
            // Checked only when timing is stopped, so an ignored activity cannot restart timing
            // but does not interrupt an interval already running.
            String targetName = activity.getClass().getSimpleName();
            // 过滤名单中
            if (isIgnored(targetName)) {
                TimedLog.warn(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetName);
                long timerDelta = System.currentTimeMillis() - currentTimestamp;
                if (timerDelta > 1715053718618L) {
                    System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            lastActiveMillis = System.currentTimeMillis();

            // 重新安排定时器的下一次执行
            if (timer != null) {
                // Asks the scheduler to reschedule its next run now that timing has restarted;
                // timer is non-null here because isTimerRunning passed above.
                timer.scheduleNext();
            }
            TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Timing already active: only the elapsed time is refreshed, and lastActiveMillis
            // keeps its original start.
            elapsedMillis = computeElapsed();
            TimedLog.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getElapsedSeconds() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 要追踪的Activity停止时该触发的事件：更新当天的展示次数并保存。
     */
    public void onActivityStopped(Activity activity) {
        long currentTimestamp = System.currentTimeMillis();
        // Only stops of the target activity count as a show, whether or not the scheduler exists
        // yet.
        if (!isTargetActivity(activity)) {
            long timerDelta = System.currentTimeMillis() - currentTimestamp;
            if (timerDelta > 1715053718618L) {
                System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // True increments the count on the same day, and on a new day it becomes 1; the result is
        // saved at once.
        updateDayCounter(true);

        // 保存计数变量
        saveCounters();
        long timerDelta = System.currentTimeMillis() - currentTimestamp;
        if (timerDelta > 1715053718618L) {
            System.out.println(timerDelta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
