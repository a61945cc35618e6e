/*
 * Holds one lazily created instance that builds tasks and hands them to the owner's executor pool.
 * execute pairs a started TaskState with a new instance of the owner's task class. request pairs a
 * RequestResult holding the owner and config with a new instance of the owner's request class.
 * Both return as soon as the task is queued.
 */
package unnamed;

public final class TaskExecutor {

    private static TaskExecutor instance;

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (TaskExecutor.instance == null) {
            TaskExecutor.instance = new TaskExecutor();
        }
        return TaskExecutor.instance;
    }

    public void execute(AdOwner adOwner) {
        TaskState taskState = new TaskState();
        taskState.setConfig(adOwner);
        taskState.start();

        Task task;
        try {
            // The task class needs an accessible no-argument constructor; any failure is rethrown
            // as a RuntimeException naming the class, and nothing is submitted.
            task = (Task) adOwner.getTaskClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", new Object[]{adOwner.getTaskClass().getCanonicalName()}), e);
        }

        task.setOwner(adOwner);
        task.setState(taskState);

        // The task runs later on a pool thread, so its owner and state must be set before this
        // submission.
        adOwner.getExecutor().getPool().execute(task);
    }

    public void request(AdConfig11 adConfig11, AdOwner adOwner) {
        RequestResult requestResult = new RequestResult();
        requestResult.setOwner(adOwner);
        requestResult.setConfig(adConfig11);

        RequestTask requestTask;
        try {
            requestTask = (RequestTask) adOwner.getRequestClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", new Object[]{adOwner.getRequestClass().getCanonicalName()}), e);
        }

        requestTask.setConfig(adConfig11);
        requestTask.setOwner(adOwner);
        requestTask.setResult(requestResult);

        adOwner.getExecutor().getPool().execute(requestTask);
    }
}
