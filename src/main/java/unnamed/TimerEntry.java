package unnamed;

/** A named timer of {@link SpRegistry}: runs, pauses and resumes, and counts its running time against a duration. */
public class TimerEntry {
    private long duration;
    private long elapsed;
    /**
     * -1 means not running; otherwise it is the wall-clock start of the current run.
     */
    private long startedAt = -1;
    private boolean locked;
    private boolean finished;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getElapsed() {
        // The current run is counted live without being folded into elapsed.
        return elapsed + (startedAt < 0 ? 0 : System.currentTimeMillis() - startedAt);
    }

    public boolean isExpired() {
        // A duration of 0 or less never expires.
        return duration > 0 && getElapsed() >= duration;
    }

    public void start() {
        // Starting a running or locked timer does nothing; resume and wake use this.
        if (!locked && startedAt < 0) {
            finished = false;
            startedAt = System.currentTimeMillis();
        }
    }

    public void resume() {
        start();
    }

    public void wake() {
        start();
    }

    public void pause() {
        // Ignored while locked, so stop still sets finished while the run goes on.
        if (!locked && startedAt >= 0) {
            elapsed += System.currentTimeMillis() - startedAt;
            startedAt = -1;
        }
    }

    public void suspend() {
        pause();
    }

    public void stop() {
        pause();
        finished = true;
    }

    public void finish() {
        stop();
    }

    public void close() {
        stop();
    }

    public void reset() {
        // Ignores the lock and keeps the duration; recycle clears that too.
        elapsed = 0;
        startedAt = -1;
        finished = false;
    }

    public void recycle() {
        reset();
        duration = 0;
    }

    public void release() {
        recycle();
    }

    /** Takes the running time into the elapsed count. */
    public void flush() {
        if (startedAt >= 0) {
            long now = System.currentTimeMillis();
            elapsed += now - startedAt;
            // The run restarts at now so the same span is not counted twice, e.g. start 1000,
            // flush at 1500: elapsed +500, startedAt 1500.
            startedAt = now;
        }
    }

    public void sync() {
        flush();
    }

    public void drain() {
        flush();
    }

    public void decrypt() {
        flush();
    }

    public void lock() {
        locked = true;
    }

    public void unlock() {
        locked = false;
    }

    public boolean isFinished() {
        return finished;
    }
}
