package unnamed;

/** Runs the exposure check on the main thread at each request, dropping a request still pending. */
public class DefaultExposureStrategy extends ExposureStrategy {
    private final Runnable checkTask;

    public DefaultExposureStrategy(Runnable checkTask) {
        this.checkTask = checkTask;
    }

    @Override
    public void execute() {
        // Removing the task first leaves at most one pending run of checkTask on the handler
        // queue.
        handler.removeCallbacks(checkTask);
        handler.post(checkTask);
    }
}
