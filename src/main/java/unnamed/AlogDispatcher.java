package unnamed;

import com.pangrowth.adclog.t;

/** Hands log lines to the log writer thread as pooled {@link LogItem}s. */
public final class AlogDispatcher {
    private AlogDispatcher() {
    }

    /** One log line waiting to be written; items are reused through a small pool. */
    public static final class LogItem {
        public static final Object sPoolSync = new Object();
        public static LogItem sPool;
        public static int sPoolSize;

        public int level;
        public String tag;
        public String message;
        public Throwable throwable;
        public t.a formatType;
        public Object formatArg;
        /**
         * This stays -1 until a thread is recorded.
         */
        public long threadId = -1L;
        public long timeMillis;
        public LogItem next;

        public static LogItem obtain() {
            synchronized (sPoolSync) {
                // The head of the pooled list is taken under the lock. When the pool is empty, the
                // new item is made outside it.
                if (sPool != null) {
                    LogItem item = sPool;
                    sPool = item.next;
                    // The item is unlinked so it no longer holds the rest of the pool.
                    item.next = null;
                    sPoolSize--;
                    return item;
                }
            }
            return new LogItem();
        }
    }
}
