/*
 * Static facade that forwards runnables to HandlerUtils, choosing background or main-thread
 * posting per method; it keeps no state or queue of its own.
 */
package unnamed;

/**
 * Task scheduler.
 */
public final class TaskScheduler {

    /**
     * Sends the runnable and its delay to the background variant in HandlerUtils.
     */
    public static void postDelayed(Runnable runnable, long delayedMills) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            HandlerUtils.postBackgroundDelayed(runnable, delayedMills);
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725633L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static void postAtTime(Runnable runnable, long postTime) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // postTime is passed unchanged to postMainDelayed; how it is read, as a delay or a
            // time, is up to that method.
            HandlerUtils.postMainDelayed(runnable, postTime);
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725633L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static void post(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Unlike the two methods above, no delay or time is passed.
            HandlerUtils.postToMainThreadAlways(runnable);
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725633L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    public static void postOnMain(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Forwards to HandlerUtils.executeTask rather than a main-thread post call; which
            // thread runs the task is decided there.
            HandlerUtils.executeTask(runnable);
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725633L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
