/*
 * Builds ThreadPoolExecutors whose threads are named from a caller-supplied name and created by
 * NamedThreadFactory as non-daemon, normal-priority threads. createFixedThreadPool gives
 * createThreadPool an unbounded queue, while createCachedThreadPool grows without limit through
 * direct hand-off. Idle threads in every pool built here exit after 15 seconds.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    private static final int KEEP_ALIVE_SECONDS = 15;

    public static ThreadPoolExecutor createThreadPool(int threads, LinkedBlockingQueue<Runnable> blockQueue, String name) {
        // Core and maximum size are both set to threads, so no extra threads are added beyond the
        // core. A threads value of 0 or less makes the constructor throw IllegalArgumentException.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                threads,
                threads,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                blockQueue,
                new NamedThreadFactory(name)
        );
        // Lets even core threads die after 15 idle seconds, so an unused pool holds no threads.
        // The keep-alive must stay above zero, or this call throws IllegalArgumentException.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static ThreadPoolExecutor createCachedThreadPool(String name) {
        // SynchronousQueue holds no tasks, so each submit either reuses an idle thread or starts a
        // new one, with no upper bound.
        return new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new NamedThreadFactory(name)
        );
    }

    public static ThreadPoolExecutor createFixedThreadPool(int threads, String name) {
        return createThreadPool(
                threads,
                new LinkedBlockingQueue<Runnable>(),
                name
        );
    }


    public static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        public NamedThreadFactory(String name) {
            // Threads join the group of the thread that built the factory, not the group of the
            // thread that later submits work.
            group = Thread.currentThread().getThreadGroup();
            namePrefix = KeyFormatter.formatName(name);
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Names run prefix + 1, prefix + 2 and so on for each factory instance, and a stack
            // size of 0 means the platform default.
            Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
            // New threads inherit daemon status and priority from the thread that creates them, so
            // both are reset here to keep pool threads ordinary.
            if (thread.isDaemon()) thread.setDaemon(false);
            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
            return thread;

        }
    }
}
