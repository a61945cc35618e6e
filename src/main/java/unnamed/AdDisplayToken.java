package unnamed;

/** The root item of a display task's load: whether its load has completed. */
public class AdDisplayToken {
    /**
     * Volatile so a completion set on the loading thread is seen by other threads without a lock.
     */
    private volatile boolean completed;

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
