package unnamed;

import android.content.Context;
import android.os.Process;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

/** Settings of the image loader: disk cache, stream fetcher and the task executors. */
public final class ImageConfig {
    public final Context context;
    public final DiskCache diskCache;
    public final StreamFetcher fetcher;
    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType tasksProcessingType;
    public final Executor diskExecutor;
    public final Executor networkExecutor;
    public final boolean customDiskExecutor;
    public final boolean customNetworkExecutor;

    private ImageConfig(Builder builder) {
        context = builder.context;
        diskCache = builder.diskCache;
        fetcher = builder.fetcher;
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
        tasksProcessingType = builder.tasksProcessingType;
        // The custom flags record whether an executor came from the builder; otherwise disk and
        // network each get their own new executor with the same size, priority and order.
        customDiskExecutor = builder.diskExecutor != null;
        customNetworkExecutor = builder.networkExecutor != null;
        diskExecutor = customDiskExecutor ? builder.diskExecutor
                : ImageLoaderDefaults.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
        networkExecutor = customNetworkExecutor ? builder.networkExecutor
                : ImageLoaderDefaults.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
    }

    public static class Builder {
        private final Context context;
        private DiskCache diskCache;
        private StreamFetcher fetcher;
        private int threadPoolSize = 3;
        /**
         * 10 + 1 = 11, one step below background priority; the builder has no setter that changes
         * it.
         */
        private int threadPriority = Process.THREAD_PRIORITY_BACKGROUND + Process.THREAD_PRIORITY_LESS_FAVORABLE;
        private QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
        private Executor diskExecutor;
        private Executor networkExecutor;

        public Builder(Context context) {
            // Keeps the application context so the config never holds an activity; a null context
            // throws NullPointerException.
            this.context = context.getApplicationContext();
        }

        public Builder diskCache(DiskCache diskCache) {
            this.diskCache = diskCache;
            return this;
        }

        public Builder fetcher(StreamFetcher fetcher) {
            this.fetcher = fetcher;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public Builder tasksProcessingType(QueueProcessingType type) {
            this.tasksProcessingType = type;
            return this;
        }

        /**
         * diskCache and fetcher are not required and stay null when unset.
         */
        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
