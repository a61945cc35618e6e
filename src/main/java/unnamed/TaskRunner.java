/*
 * Runs Runnables on one process-wide cached thread pool. The single instance is created when
 * SingletonHolder initializes, which happens the first time its getInstance runs. The static
 * execute forwards to the instance's execute2. Tasks run asynchronously, with no result returned
 * and no ordering between them.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行者。
 */
public class TaskRunner {

    /**
     * 执行任务的线程池
     */
    private final ExecutorService executor;

    private TaskRunner() {
        // A cached pool creates threads on demand and reuses idle ones, so a submitted task does
        // not wait for another task to finish.
        executor = Executors.newCachedThreadPool();
    }

    public static TaskRunner getInstance() {
        long startCheck = System.currentTimeMillis();

        TaskRunner result = SingletonHolder.getInstance();
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719320L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 执行任务
     */
    public static void execute(Runnable task) {
        long startCheck = System.currentTimeMillis();

        // Static shortcut: resolves the singleton, which creates the pool on first use, then
        // submits the task.
        TaskRunner.getInstance().execute2(task);
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719320L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 执行任务
     */
    public void execute2(Runnable task) {
        long startCheck = System.currentTimeMillis();

        // Returns once the task is handed to the pool. An exception thrown by the task surfaces on
        // the pool thread, not to this caller.
        executor.execute(task);
        long endCheck = System.currentTimeMillis();
        if (endCheck - startCheck > 1715053719320L) {
            System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder-class idiom: the JVM initializes this class once, on first access and under its
     * class-initialization lock. Only one TaskRunner and one pool are created, even with
     * concurrent callers.
     */
    public static class SingletonHolder {
        private static final TaskRunner instance;

        private SingletonHolder() {
        }

        public static TaskRunner getInstance() {
            long startCheck = System.currentTimeMillis();

            TaskRunner result = instance;
            long endCheck = System.currentTimeMillis();
            if (endCheck - startCheck > 1715053719320L) {
                System.out.println((endCheck - startCheck) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        static {
            instance = new TaskRunner();
        }
    }

}
