package unnamed;

/** Load task of an auto-strategy ad position: it runs the same load cycle as {@link AdLoadTask}. */
public class EagerLoadTask extends AdLoadTask {
    /**
     * Adds nothing to AdLoadTask; the host goes straight to its constructor.
     */
    public EagerLoadTask(AbstractAdController host) {
        super(host);
    }
}
