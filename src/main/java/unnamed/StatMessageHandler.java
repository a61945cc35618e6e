/*
 * Queues statistics work as Android Handler messages and carries it out in handleMessage. The
 * public post and request methods enqueue inserts, flushes and upload requests, and
 * dispatchMessage runs each one against the Room-backed stat DAO. For an upload, the database runs
 * call() inside a transaction: it drops uploaded rows, reads pending ones and marks them before
 * StatUploader sends them. A locked database makes the message be copied and re-sent later with
 * its payload wrapped in MessagePayload, so each case in dispatchMessage unwraps that wrapper
 * first.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * Serves as the Handler's callback for queued work, and as the Callable that Room's
 * runInTransaction runs for an upload.
 */
public final class StatMessageHandler implements Handler.Callback, Callable {
    /**
     * Message.what codes, each selecting one case in dispatchMessage; any other code does nothing
     * there.
     */
    private static final int MSG_FLUSH = 101;
    private static final int MSG_INSERT_JSON = 102;
    private static final int MSG_UPLOAD = 103;
    private static final int MSG_INSERT_STAT = 104;

    private final Handler handler;
    private final StatUploader uploader;
    private final ResultCallback11 listener;
    /**
     * Set only after the tracker's runnable was actually replaced, so a failed or skipped attempt
     * is tried again on the next message.
     */
    private volatile boolean hookInstalled = false;

    public StatMessageHandler(JsonCallback jsonCallback, ResultCallback11 resultCallback) {
        this.uploader = new StatUploader(jsonCallback);
        this.listener = resultCallback;
        // The handler gets this object as its Handler.Callback, so every message sent through it
        // arrives at handleMessage.
        this.handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    @Override
    public final boolean handleMessage(Message message) {
        long _t = java.lang.System.currentTimeMillis();
        boolean result = false;
        if (message == null) {
            long l = java.lang.System.currentTimeMillis() - _t;
            if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }

        // Runs before each dispatch; after the first success it returns at once on the flag.
        hookInvalidationTracker();
        try {
            dispatchMessage(message);
        } catch (SQLiteDatabaseLockedException e) {
            // The Looper recycles the handled Message, so a copy is what gets re-sent.
            retryMessage(Message.obtain(message), e);
        } catch (SQLiteFullException e) {
            // The exception occurred because the database or disk is full
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            // The exception occurred because there was a disk I/O error
            e.printStackTrace();
        }

        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns false in every case, which under Handler.Callback lets the Handler's own
        // handleMessage run as well; full-disk and I/O failures above are only printed, and that
        // message is not retried.
        return false;
    }

    public void requestFlush() {
        long _t = java.lang.System.currentTimeMillis();
        Message message = this.handler.obtainMessage(MSG_FLUSH);
        this.handler.sendMessage(message);
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postJsonStats(JSONObject jSONObject) {
        long _t = java.lang.System.currentTimeMillis();
        // Device info is merged in on the caller's thread, before queuing; the insert case parses
        // the merged object.
        JSONObject context = DeviceReport.appendDeviceInfo(jSONObject, null);
        Message message = this.handler.obtainMessage(MSG_INSERT_JSON, context);
        this.handler.sendMessage(message);
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postStat(String str, JSONObject jSONObject) {
        long _t = java.lang.System.currentTimeMillis();
        // The Stat is built on the caller's thread, so only the insert runs on the handler.
        Stat stat = StatUtils.createStat(str, jSONObject);
        Message message = this.handler.obtainMessage(MSG_INSERT_STAT, stat);
        this.handler.sendMessage(message);
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestUpload(int i) {
        long _t = java.lang.System.currentTimeMillis();
        // The integer is the minimum pending count needed before an upload happens.
        Message message = this.handler.obtainMessage(MSG_UPLOAD, Integer.valueOf(i));
        this.handler.sendMessage(message);
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestUploadAll() {
        long _t = java.lang.System.currentTimeMillis();
        // A threshold of 0 means any nonzero pending count is enough to upload.
        requestUpload(0);
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final Object call() throws Exception {
        long _t = java.lang.System.currentTimeMillis();
        // Room runs this inside a transaction, so the delete, read and mark steps of collectStats
        // commit together.
        List<Stat> stats = collectStats();
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718261L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stats;
    }

    public List<Stat> collectStats() throws java.lang.Exception {
        long _t = java.lang.System.currentTimeMillis();
        StatDatabaseHolder.getStatDao().deleteUploaded();
        List<Stat> stats;
        try {
            // If the read fails, an empty list is used and logged, so nothing is marked and the
            // caller gets no rows.
            stats = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception e) {
            stats = new ArrayList<>();
            TimedLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }

        List<String> sessionIds = new ArrayList<>();

        // Returning early keeps markUploading from being called with an empty id list.
        if (stats.isEmpty()) {
            long l = java.lang.System.currentTimeMillis() - _t;
            if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return stats;
        }
        // Each row's sessionId is added in list order; repeated ids are passed on as they are.
        for (Stat stat : stats) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseHolder.getStatDao().markUploading(sessionIds);
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stats;
    }

    private void dispatchMessage(Message message) {
        long _t = java.lang.System.currentTimeMillis();
        Object obj = message.obj;
        switch (message.what) {
            case MSG_FLUSH: {
                // Upload flags are reset before uploaded rows are deleted.
                StatDatabaseHolder.getStatDao().resetUploadFlags();
                StatDatabaseHolder.getStatDao().deleteUploaded();
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_INSERT_JSON: {
                JSONObject json;
                // Messages re-sent after a lock carry the original object inside a MessagePayload.
                if (obj instanceof MessagePayload) {
                    json = (JSONObject) ((MessagePayload) obj).payload;
                } else {
                    json = (JSONObject) obj;
                }
                List<Stat> stats = StatUtils.parseStrings(json);
                // A null or empty parse result means no insert and no log line.
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseHolder.getStatDao().insertAll(stats);
                    StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            }
            case MSG_UPLOAD: {
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unwrapped the same way as the other payloads; a payload that is not an Integer
                // throws ClassCastException.
                int threshold = (obj instanceof MessagePayload ?
                        (Integer) ((MessagePayload) obj).payload : (Integer) obj);

                int pendingCount;
                try {
                    pendingCount = StatDatabaseHolder.getStatDao().countPending();
                } catch (Exception e) {
                    TimedLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    // A failed count is treated as 0, which skips both the listener and the
                    // upload.
                    pendingCount = 0;
                }
                // The listener hears 2 whenever rows are pending, even if the threshold or consent
                // check then stops the upload.
                if (listener != null && pendingCount != 0) {
                    listener.onResult(2);
                }
                // With threshold 10, a count of 7 only notifies the listener, while 12 goes on to
                // the consent check.
                if (pendingCount != 0 && (pendingCount >= threshold)) {
                    // Without privacy consent from SdkConfig, it only logs, and the pending rows
                    // stay for a later request.
                    if (!ModuleManager.get(SdkConfig.class).isPrivacyGranted()) {
                        StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction(this) invokes call(); the upload itself happens
                            // after the transaction has returned.
                            List<Stat> uploaded = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                            uploader.upload(uploaded);
                            StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + uploaded);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
            case MSG_INSERT_STAT: {
                Stat stat;
                if (obj instanceof MessagePayload) {
                    stat = (Stat) ((MessagePayload) obj).payload;
                } else {
                    stat = (Stat) obj;
                }
                try {
                    // A full-database failure is printed, and the log line below still runs for
                    // the stat.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
        }
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Wraps the invalidation tracker's runnable so that exceptions thrown by it are logged instead of propagated.
    private void hookInvalidationTracker() {
        long _t = java.lang.System.currentTimeMillis();
        // After the first successful hook, this returns without touching the tracker again.
        if (this.hookInstalled) {
            long l = java.lang.System.currentTimeMillis() - _t;
            if (l > 1715053718260L)
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            InvalidationTracker invalidationTracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            // getDeclaredField finds only fields declared on the tracker's own runtime class, and
            // setAccessible allows reading a non-public one.
            Field field = invalidationTracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable originalRunnable = (Runnable) field.get(invalidationTracker);
            // A null field leaves the flag false, so the hook is tried again on the next message.
            if (originalRunnable == null) {
                long l = java.lang.System.currentTimeMillis() - _t;
                if (l > 1715053718260L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The replacement delegates to the original and catches Exception, so Errors still
            // propagate.
            field.set(invalidationTracker, new Runnable() {
                @Override
                public void run() {
                    long _t = java.lang.System.currentTimeMillis();
                    try {
                        originalRunnable.run();
                    } catch (Exception e) {
                        TimedLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    long l = java.lang.System.currentTimeMillis() - _t;
                    if (l > 1715053718259L)
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Reached only when the field was set without throwing.
            this.hookInstalled = true;
        } catch (Exception e) {
            // Any lookup, access or cast failure is logged, and the flag stays false.
            TimedLog.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718260L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Re-posts a message that failed because the database was locked, wrapping its payload on the first retry.
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long _t = java.lang.System.currentTimeMillis();
        Object payload = msg.obj;
        if (payload instanceof MessagePayload) {
            // Only a wrapper with retryCount 1 is re-sent; any other count rethrows the lock
            // exception out of handleMessage.
            if (((MessagePayload) payload).retryCount != 1) {
                long l = java.lang.System.currentTimeMillis() - _t;
                if (l > 1715053718260L)
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
            // Ends the database's current transaction before the message is queued again 5000 ms
            // later.
            StatDatabaseHolder.getDatabase().endTransaction();
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 5000);
        } else {
            // On a first lock failure, the original object is wrapped with retryCount 1 and the
            // message is re-sent after 3000 ms.
            MessagePayload wrapper = new MessagePayload();
            wrapper.retryCount = 1;
            wrapper.payload = payload;
            msg.obj = wrapper;
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }

        long l = java.lang.System.currentTimeMillis() - _t;
        if (l > 1715053718261L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Its private constructor means only the enclosing handler creates wrappers, and only in
     * retryMessage.
     */
    public static class MessagePayload {
        private MessagePayload() {
        }

        public Object payload;
        public int retryCount;
    }

}
