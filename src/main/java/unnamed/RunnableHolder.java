package unnamed;

/** An event that hands work to the main page, which runs it. */
public class RunnableHolder {
    public final Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
