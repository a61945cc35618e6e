/*
 * Runs a caller's Runnable repeatedly on an Android Handler: the first run waits one period and
 * later runs wait the delay. schedule stores the task and timings and calls scheduleNext, which
 * posts one start or resume message; the inner handler turns it into delayed tick messages, and
 * each tick runs the task and posts the next. A flag loaded from SpStore at construction, and
 * written back when set, records that the first period has been served, so later scheduling goes
 * straight to delay-spaced ticks.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class PeriodicTaskScheduler {

    private static final int MSG_RESET = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * scheduler, so building one on a thread without a Looper throws, and every tick runs on that
     * Looper's thread.
     */
    private Handler handler = new TickHandler();

    private SpStore store = new SpStore(SdkCore.getApp(), StringDecoder.decode(new byte[] {}, new byte[] {}));
    /**
     * Starting from the stored value means an instance built after the flag was saved begins on
     * the resume path, with the first tick after delay rather than after period.
     */
    private boolean paused = store.getBooleanOr(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
    /**
     * Guards scheduleNext so only one start or resume message is posted until cancelPending sets
     * this back to true.
     */
    private boolean needsSchedule = true;

    private Runnable task;
    private long period;
    private long delay;

    public PeriodicTaskScheduler() {

    }

    /**
     * These static accessors let the inner handler read the current field values each time it
     * handles a message.
     */
    public static long getPeriod(PeriodicTaskScheduler scheduler) {
        long timeBefore = System.currentTimeMillis();
        long period = scheduler.period;
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return period;
    }

    public static void pauseTask(PeriodicTaskScheduler scheduler) {
        long timeBefore = System.currentTimeMillis();
        scheduler.markPaused();
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets the flag both in memory and in the store, so later scheduleNext calls and later
     * instances take the delay path.
     */
    private void markPaused() {
        long timeBefore = System.currentTimeMillis();
        this.paused = true;
        store.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        TimedLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static Runnable getTask(PeriodicTaskScheduler scheduler) {
        long timeBefore = System.currentTimeMillis();
        Runnable task = scheduler.task;
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return task;
    }

    public static long getDelay(PeriodicTaskScheduler scheduler) {
        long timeBefore = System.currentTimeMillis();
        long delay = scheduler.delay;
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return delay;
    }

    /**
     * Drops queued ticks, runs the task at once on the caller's thread, then sets the flag;
     * because cancelPending re-arms needsSchedule, a following scheduleNext posts MSG_RESUME.
     */
    public void runTask() {
        long timeBefore = System.currentTimeMillis();
        cancelPending();
        task.run();
        if (!paused) {
            markPaused();
        }
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public class TickHandler extends Handler {

        private TickHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            long timeBefore = System.currentTimeMillis();
            switch (msg.what) {
                // Removing queued ticks before posting keeps a single tick chain alive.
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, PeriodicTaskScheduler.getDelay(PeriodicTaskScheduler.this));
                    break;
                case MSG_START: {
                    // The first tick carries the period in arg1 so it can be recognised
                    Message message = Message.obtain();
                    message.what = MSG_TICK;
                    message.arg1 = (int) PeriodicTaskScheduler.getPeriod(PeriodicTaskScheduler.this);
                    sendMessageDelayed(message, PeriodicTaskScheduler.getPeriod(PeriodicTaskScheduler.this));
                    break;
                }
                // Skips the period wait and posts an ordinary tick with arg1 0.
                case MSG_RESUME:
                    sendEmptyMessageDelayed(MSG_TICK, PeriodicTaskScheduler.getDelay(PeriodicTaskScheduler.this));
                    break;
                // Each tick posts its own successor, so the chain continues until cancelPending
                // removes the queued tick.
                case MSG_TICK:
                    PeriodicTaskScheduler.getTask(PeriodicTaskScheduler.this).run();
                    // Example: with period 5000 and delay 1000, the start tick fires at 5000 ms
                    // with arg1 5000 and sets the flag, then ticks follow every 1000 ms with arg1
                    // 0. A period of 0 makes every tick match, and a period above the int range is
                    // truncated by the cast in MSG_START, so no tick matches.
                    if (msg.arg1 == PeriodicTaskScheduler.getPeriod(PeriodicTaskScheduler.this)) {
                        PeriodicTaskScheduler.pauseTask(PeriodicTaskScheduler.this);
                    }
                    // Posted with arg1 0, so later ticks fail the period check unless period is 0.
                    sendEmptyMessageDelayed(MSG_TICK, PeriodicTaskScheduler.getDelay(PeriodicTaskScheduler.this));
                    break;
            }
            long timeAfter = System.currentTimeMillis();
            long elapsed = timeAfter - timeBefore;
            if (elapsed > 1715053718619L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Only queued ticks are removed; a start, resume or reset message still queued will post a
     * fresh tick when handled.
     */
    public void cancelPending() {
        long timeBefore = System.currentTimeMillis();
        handler.removeMessages(MSG_TICK);
        TimedLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.needsSchedule = true;
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * If a tick chain is already running, scheduleNext posts nothing, and the queued tick runs the
     * new task and spaces its successor by the new delay.
     */
    public void schedule(Runnable task, long period, long delay) {
        long timeBefore = System.currentTimeMillis();
        this.task = task;
        this.period = period;
        this.delay = delay;
        scheduleNext();
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * MSG_START gives a first tick after period and MSG_RESUME a first tick after delay.
     */
    public void scheduleNext() {
        long timeBefore = System.currentTimeMillis();
        if (needsSchedule) {
            if (!paused) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        TimedLog.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Cleared even when nothing was posted, so posting again needs cancelPending first.
        this.needsSchedule = false;
        long timeAfter = System.currentTimeMillis();
        long elapsed = timeAfter - timeBefore;
        if (elapsed > 1715053718619L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
