/*
 * Builds Volley request queues that use a disk cache and a NetworkAdapter over a
 * UrlConnectionStack, and keeps two lazily created shared queues plus a bounded thread pool.
 * getDefaultQueue delivers responses through serialExecutor, which passes them one at a time to
 * the pool returned by getExecutor. getSmallQueue keeps Volley's default delivery. Both getters
 * are synchronized on the class, so each queue is created at most once and any Context passed on a
 * later call is ignored.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the shared request queues and the executors used to deliver their work.
 *
 */
public class RequestQueues {

    /**
     * Created on the first getSmallQueue call and reused afterwards; guarded by the class lock.
     */
    private static RequestQueue smallQueue;
    /**
     * Created on the first getDefaultQueue call with defaultThreadCount network dispatchers.
     */
    private static RequestQueue defaultQueue;
    /**
     * Delivery executor for queues from createQueue; it runs its tasks strictly in submission
     * order on threadPoolExecutor.
     */
    public static final Executor serialExecutor = new SerialExecutor();
    private static final int ONE_VALUE = 1;
    private static final int CPU_COUNT = Runtime.getRuntime()
        .availableProcessors();
    /**
     * With 4 processors the core size is 5 and MAX_POOL_SIZE is 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + ONE_VALUE;
    private static final int MAX_POOL_SIZE = (CPU_COUNT * 2) + ONE_VALUE;
    /**
     * Names each thread with a fixed prefix followed by a counter that starts at 1 and grows by
     * one per thread created.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(ONE_VALUE);

        @Override
        public Thread newThread(final Runnable r) {
            final long startTime = System.currentTimeMillis();
            final Thread toReturn = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + threadNumber.getAndIncrement());

            final long endTime = System.currentTimeMillis();
            final long diffTime = endTime - startTime;
            // Elapsed milliseconds are printed only above a fixed threshold; the same check recurs
            // in the methods below.
            if (diffTime > 1715053719296L) {

                System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return toReturn;
        }
    };
    /**
     * Capacity 128. The pool grows past CORE_POOL_SIZE only once this queue is full, and when
     * MAX_POOL_SIZE threads are busy and the queue is full, the default AbortPolicy throws
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> poolQueue = new LinkedBlockingQueue<>(128);


    /**
     * Threads above the core size end after one idle second.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
        CORE_POOL_SIZE,
        MAX_POOL_SIZE,
        ONE_VALUE,
        TimeUnit.SECONDS,
        poolQueue,
        threadFactory);
    /**
     * Network dispatcher count that getDefaultQueue passes to createQueue.
     */
    private static int defaultThreadCount = 3;

    private RequestQueues() {}

    /**
     * Creates a request queue with a disk cache and calls {@link
     * RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param threadCount How many network dispatcher threads the queue uses.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue createQueue(Context context, int threadCount ) {
        // Builds a new cache, network and queue on every call, so callers that want the shared
        // instance should use getDefaultQueue. start() launches Volley's cache dispatcher and
        // threadCount network dispatchers. Responses are posted through serialExecutor, so they
        // are delivered on pool threads rather than the main thread.
        final long startTime = System.currentTimeMillis();
        // Cache files go in a fixed subdirectory of the app cache dir, and DiskBasedCache uses its
        // default size limit.
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        UrlConnectionStack stack = new UrlConnectionStack();
        NetworkAdapter network = new NetworkAdapter(stack);

        RequestQueue queue =
                new RequestQueue(
                        new DiskBasedCache(cacheDir),
                        network,
                    threadCount,
                        new ExecutorDelivery(serialExecutor));
        queue.start();

        final long endTime = System.currentTimeMillis();
        final long diffTime = endTime - startTime;
        if (diffTime > 1715053719296L) {

            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return queue;
    }

    private static RequestQueue newQueue(Context context) {

        final long startTime = System.currentTimeMillis();
        NetworkAdapter schedulingEngine  = new NetworkAdapter(new UrlConnectionStack());

        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The dispatcher count is clamped to 4..6: MAX_POOL_SIZE is at least 3, so one processor
        // gives min(6, max(3,4)) = 4, two give 5, and three or more give 6. The three-argument
        // constructor keeps Volley's default delivery to the main looper.
        RequestQueue queue = new RequestQueue(
                new DiskBasedCache(cacheDir),
                schedulingEngine,
                Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        final long endTime = System.currentTimeMillis();
        final long diffTime = endTime - startTime;
        if (diffTime > 1715053719296L) {

            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }

    /**
     * Creates the queue on the first call only; synchronized, so concurrent first calls build one
     * queue.
     */
    public static synchronized RequestQueue getSmallQueue(Context context) {
        final long startTime = System.currentTimeMillis();
        if (smallQueue == null) {

            smallQueue = newQueue(context);
        }

        final long endTime = System.currentTimeMillis();
        final long diffTime = endTime - startTime;
        if (diffTime > 1715053719296L) {

            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return smallQueue;
    }

    /**
     * Retrieves the singleton request queue, initializing it via {@link #createQueue(Context,
     * int)} if needed.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        final long startTime = System.currentTimeMillis();
        // The context is used only when the queue does not exist yet.
        if (defaultQueue == null) {
            // Initialize the queue instance.
            defaultQueue = createQueue(context, defaultThreadCount);
        }

        final long endTime = System.currentTimeMillis();
        final long diffTime = endTime - startTime;
        if (diffTime > 1715053719296L) {

            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultQueue;
    }

    /** Returns the shared thread pool executor. */
    public static Executor getExecutor() {
        final long startTime = System.currentTimeMillis();

        final long endTime = System.currentTimeMillis();
        final long diffTime = endTime - startTime;
        if (diffTime > 1715053719296L) {

            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threadPoolExecutor;
    }


    /**
     * Runs submitted commands one after another on the shared pool. Each command is wrapped and
     * queued in tasks, and a new wrapper is sent to the pool only when the previous one finishes.
     * At most one command runs at a time, and they run in FIFO order.
     */
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        /**
         * The wrapper currently handed to the pool, or null when the chain is idle.
         */
        public Runnable active;

        private SerialExecutor() {}

        @Override
        public synchronized void execute(final Runnable command) {
            final long startTime = System.currentTimeMillis();
            // The wrapper calls scheduleNext in a finally block, so a command that throws still
            // lets the following tasks run.
            tasks.offer(
                    new Runnable() {
                        @Override
                        public void run() {
                            final long startTime = System.currentTimeMillis();
                            try {
                                command.run();
                            } finally {
                                scheduleNext();

                                final long endTime = System.currentTimeMillis();
                                final long diffTime = endTime - startTime;
                                if (diffTime > 1715053719296L) {

                                    System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
            // Starts the chain only when it is idle; otherwise the running wrapper picks this task
            // up when it finishes.
            if (active == null) {
                scheduleNext();
            }
            final long endTime = System.currentTimeMillis();
            final long diffTime = endTime - startTime;
            if (diffTime > 1715053719296L) {

                System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Both methods lock this instance, so polling tasks and setting active cannot interleave
         * with execute. When tasks is empty, active becomes null and the next execute restarts the
         * chain. Example: after execute(A) and execute(B), A goes to the pool and B waits; when A
         * ends, scheduleNext polls B and sends it.
         */
        public synchronized void scheduleNext() {
            final long startTime = System.currentTimeMillis();
            if ((active = tasks.poll()) != null) {
                getExecutor().execute(active);
            }

            final long endTime = System.currentTimeMillis();
            final long diffTime = endTime - startTime;
            if (diffTime > 1715053719296L) {

                System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Hands a marker-file toggle in cacheDir to HandlerUtils.executeTask, so the toggle runs as a
     * separate task and this method returns without waiting for it.
     */
    private static void resetMarkerFile(File cacheDir) {
        final long startTime = System.currentTimeMillis();
        HandlerUtils.executeTask(
                () -> {
                    final long startTime1 = System.currentTimeMillis();
                    File file = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Toggles the marker file: an existing file is deleted and a missing one is
                    // created. The result of delete is ignored, and a creation IOException is only
                    // printed.
                    if (file.exists()) {
                        file.delete();
                    } else {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    final long endTime1 = System.currentTimeMillis();
                    final long diffTime1 = endTime1 - startTime1;
                    if (diffTime1 > 1715053719296L) {

                        System.out.println(diffTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

        final long endTime = System.currentTimeMillis();
        final long diffTime = endTime - startTime;
        if (diffTime > 1715053719296L) {

            System.out.println(diffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
