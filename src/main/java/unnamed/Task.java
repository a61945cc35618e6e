package unnamed;

/** A job run on the owner's pool ({@link TaskExecutor#execute}), reporting to its {@link TaskState}. */
public abstract class Task implements Runnable {
    protected AdOwner owner;
    protected TaskState state;

    public void setOwner(AdOwner owner) {
        this.owner = owner;
    }

    public void setState(TaskState state) {
        this.state = state;
    }
}
