/*
 * Lazily creates a process-wide singleton that holds one bounded thread pool, which is itself
 * built lazily. getInstance uses double-checked locking on the class, and getExecutor does the
 * same on a private lock object. BoundedThreadPool creates its ThreadPoolExecutor on the first
 * execute call and names worker threads through the shared static thread factory.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager
{

    /**
     * A zero-length array used only as the monitor for creating the executor, kept separate from
     * the class lock that getInstance uses.
     */
    private final Byte[] lock = new Byte[0];

    /**
     * Volatile so the unsynchronized first null check in getExecutor sees a fully built pool once
     * another thread publishes it.
     */
    private volatile BoundedThreadPool executor;

    private ThreadPoolManager()
    {

    }

    private static volatile ThreadPoolManager instance;

    /**
     * Double-checked locking: the outer check skips the lock after the first creation, and the
     * inner check stops two racing threads from each building an instance.
     */
    public static ThreadPoolManager getInstance()
    {
        long now = System.currentTimeMillis();
        if (instance == null)
        {
            synchronized (ThreadPoolManager.class)
            {
                if (instance == null)
                {
                    instance = new ThreadPoolManager();
                }
            }
        }
        long costTime = (System.currentTimeMillis() - now);
        // getInstance 的耗时
        if (costTime > 1715053719321L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static final ThreadFactory threadFactory = new ThreadFactory()
    {
        // Starts at 1, so the first thread's name ends in 1. The counter is shared by all threads
        // this factory creates.
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r)
        {
            long now = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCount.getAndIncrement());
            long costTime = (System.currentTimeMillis() - now);
            // newThread 的耗时
            if (costTime > 1715053719321L)
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return thread;
        }
    };



    public static ThreadFactory getThreadFactory()
    {
        long now = System.currentTimeMillis();
        long costTime = (System.currentTimeMillis() - now);
        // getThreadFactory 的耗时
        if (costTime > 1715053719321L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadFactory;
    }


    /**
     * Sizes the pool from the CPU count. With 4 CPUs, the pool has a core size of 5, a maximum of
     * 9, and a keep-alive of 30,000 ms.
     */
    public BoundedThreadPool getExecutor()
    {

        long now = System.currentTimeMillis();
        if (executor == null)
        {
            synchronized (lock)
            {
                if (executor == null)
                {
                    int cpuCount = DeviceInfo.getCpuCount();
                    executor = new BoundedThreadPool(cpuCount + 1, cpuCount * 2 + 1, 30 * 1000L);
                }
            }
        }
        long costTime = (System.currentTimeMillis() - now);
        // getExecutor 的耗时
        if (costTime > 1715053719321L)
        {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    /**
     * Wraps a ThreadPoolExecutor whose creation is deferred until the first task arrives. The
     * three sizing fields are fixed in the constructor and used only at that point.
     */
    public static class BoundedThreadPool
    {
        /**
         * 线程池中保留的线程数
         */
        private int corePoolSize;

        /**
         * 允许的最大线程数
         */
        private int maxPoolSize;

        /**
         * 存活时间
         */
        private long keepAliveMillis;

        /**
         * Volatile, but every read and write here happens inside synchronized methods, which
         * already order access.
         */
        private volatile ThreadPoolExecutor pool;

        public BoundedThreadPool(int corePoolSize, int maxPoolSize, long keepAliveMillis)
        {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        /**
         * Synchronized so that concurrent first calls create only one pool. Each execute call also
         * waits on this monitor. The queue holds 128 tasks. ThreadPoolExecutor grows past the core
         * size only when the queue is full. When the queue and all maxPoolSize threads are busy,
         * DiscardOldestPolicy drops the task at the head of the queue and retries the new one.
         */
        public synchronized void execute(Runnable r)
        {
            long now = System.currentTimeMillis();
            if (pool == null)
                // DiscardOldestPolicy 去掉队列第一个任务
                pool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128), ThreadPoolManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            pool.execute(r);
            long costTime = (System.currentTimeMillis() - now);
            // execute 的耗时
            if (costTime > 1715053719321L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Removes only a task still waiting in the queue, not one already running. It does nothing
         * when r is null, when the pool has not been created yet, or when the pool is shut down.
         */
        public synchronized void remove(Runnable r)
        {
            long now = System.currentTimeMillis();
            if (r != null && pool != null && !pool.isShutdown() && !pool.isTerminated())
                pool.remove(r);
            long costTime = (System.currentTimeMillis() - now);
            // remove 的耗时
            if (costTime > 1715053719321L)
            {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
