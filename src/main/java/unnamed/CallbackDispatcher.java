package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class CallbackDispatcher implements EventLogger, Runnable, ResultCallback11 {
    private static final int BATCH_SIZE = 20;
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

    private final StatMessageHandler eventStore;
    private Handler handler;

    private volatile boolean scheduled;

    public CallbackDispatcher(JsonCallback httpSender) {
        eventStore = new StatMessageHandler(httpSender, this);
        String stringDecoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        handler = StatUtils.createDefaultHandler(stringDecoded);
        eventStore.requestFlush();
        eventStore.requestUpload(1);
        onResult(1);
    }

    /**
     * Uploads all pending events.
     */
    @Override
    public void flush() {

        final long startTime = System.currentTimeMillis();
        eventStore.requestUploadAll();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Schedules a delayed upload run unless one is already pending.
     */
    @Override
    public void onResult(int resultCode) {

        final long startTime = System.currentTimeMillis();
        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode);

        if (scheduled) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718259L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        scheduled = true;

        String stringDecoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        StatUtils.logMessage(stringDecoded + resultCode);

        handler.postDelayed(this, FLUSH_DELAY_MILLIS);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands a stat message to the event store.
     * @param json The stat message.
     */
    public void queueEvent(JSONObject json) {

        final long startTime = System.currentTimeMillis();
        eventStore.postJsonStats(json);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels a pending scheduled upload and releases the handler.
     */
    public void cancelScheduled() {

        final long startTime = System.currentTimeMillis();
        if ((scheduled) && (handler != null)) {
            handler.removeCallbacks(this);
            handler = null;
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String name, JSONObject json) {

        final long startTime = System.currentTimeMillis();
        eventStore.postStat(name, json);
        eventStore.requestUpload(BATCH_SIZE);
        onResult(3);
        final long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1715053718259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {

        final long startTime = System.currentTimeMillis();
        scheduled = false;
        eventStore.requestUploadAll();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
