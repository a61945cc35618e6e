/*
 * Runs submitted Runnables one at a time, in submission order, on a single worker thread. The
 * shared instance lives in the nested SingletonHolder, whose INSTANCE is created when that holder
 * class is first used, so the first getInstance call both initializes it and returns it. post is a
 * shortcut that forwards to the shared instance's execute.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {
    private final ExecutorService executor;

    /**
     * The constructor is public, so each extra instance owns its own worker thread, separate from
     * the one post uses.
     */
    public TaskExecutor2() {
        // Tasks run strictly one after another: a long task delays all later ones, and a task that
        // throws does not stop later tasks because the executor replaces its thread.
        executor = Executors.newSingleThreadExecutor();
    }

    public static class SingletonHolder {
        private static final TaskExecutor2 INSTANCE = new TaskExecutor2();

        private SingletonHolder() {}

        public static TaskExecutor2 getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor2 instance = INSTANCE;
            long localTime = System.currentTimeMillis() - startTime;
            if (localTime > 1715053719320L) {
                System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
            return instance;
        }
    }

    public static TaskExecutor2 getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor2 instance = SingletonHolder.getInstance();
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719320L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return instance;
    }

    /**
     * Equivalent to getInstance().execute(runnable); the task runs on the shared worker thread,
     * not the caller's.
     */
    public static void post(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(runnable);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719320L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        executor.execute(runnable);
        long localTime = System.currentTimeMillis() - startTime;
        if (localTime > 1715053719320L) {
            System.out.println(localTime + StringDecoder.decode(new byte[]{}, new byte[]{}
            ));
        }
    }
}
