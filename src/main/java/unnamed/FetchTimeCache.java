/*
 * Keeps the last fetch timestamp in memory, backed by an SpStore whose file name is decoded at
 * construction. getLastFetchTimeChecked reloads the value from the store whenever the in-memory
 * timestamp is more than 30 seconds older than the current time. setLastFetchTime writes the store
 * and then memory. Each method times its own body and prints the elapsed milliseconds when they
 * exceed a fixed threshold.
 */
package unnamed;

public class FetchTimeCache {
    /**
     * Thirty seconds, also exposed through getTimeoutMs.
     */
    private static final int TIMEOUT_MS = 30 * 1000;
    private final SpStore store;
    /**
     * Starts at 0, so the first checked read always goes to the store.
     */
    private long lastFetchTime = 0;

    public FetchTimeCache() {
        // Needs SdkCore.getApp() to return the application already, so this cache must be
        // constructed after the SDK is set up.
        store = new SpStore(SdkCore.getApp(), Stack8.decode(
                new byte[]{},
                new byte[]{}));
    }
    public long getLastFetchTimeChecked() {
        final long startMs = System.currentTimeMillis();
        // The age is measured from the stored fetch time itself. A value set 10 seconds ago is
        // served from memory, while one from 60 seconds ago is re-read from the store on every
        // call.
        if (System.currentTimeMillis() - lastFetchTime > TIMEOUT_MS) {
            lastFetchTime = store.getLong(Stack8.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719149L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return lastFetchTime;
    }

    public long getTimeoutMs() {
        final long startMs = System.currentTimeMillis();
        final long returnValue = TIMEOUT_MS;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719149L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
        return returnValue;
    }

    public void setLastFetchTime(long lastFetchTime) {
        final long startMs = System.currentTimeMillis();
        // The store is written before the field, so a later reload after the 30-second window
        // returns this same value.
        store.putLong(Stack8.decode(
                    new byte[]{},
                    new byte[]{}), lastFetchTime);
        this.lastFetchTime = lastFetchTime;
        final long endMs = System.currentTimeMillis();
        final long executedMs = endMs - startMs;
        if (executedMs > 1715053719149L) {
            final String methodSign = Stack8.decode(
                    new byte[]{},
                    new byte[]{});
            System.out.println(executedMs + methodSign);
        }
    }
}
