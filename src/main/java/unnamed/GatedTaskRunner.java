/*
 * Keeps a key list, a pending-task queue and listener list shared by one process-wide instance.
 * Acquire, enqueue and release each hand their work to ThreadHelper.runOnMainThread, so key
 * changes and queued runs go through that one dispatch path. setEnabled notifies listeners
 * directly on the caller's thread instead.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Runs tasks at once while no key is held, or when the task's key is among the held keys.
// Otherwise the task is queued, and all queued tasks run once the last held key is released.
// Also keeps an enabled state backed by a SessionTimer and notifies listeners when it is set.
public class GatedTaskRunner {

    /**
     * Holder idiom: the JVM creates instance only on first use of InstanceHolder, giving one
     * shared runner without explicit locking.
     */
    public static class InstanceHolder {
        private static final GatedTaskRunner instance = new GatedTaskRunner();

        private InstanceHolder() {
        }

        public static GatedTaskRunner getInstance() {
            return instance;
        }
    }

    /**
     * Copy-on-write lists let the for-each loops iterate a snapshot, so changes during a loop do
     * not throw ConcurrentModificationException.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private final List<ResultCallback4<Boolean>> listeners = new CopyOnWriteArrayList<>();
    private final SessionTimer state = new SessionTimer();

    public static GatedTaskRunner getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setEnabled(boolean enabled) {
        state.active = enabled;

        if (enabled) {
            state.start();
        } else {
            state.reset();
        }

        // Listeners hear every call, even when the value did not change.
        for (ResultCallback4<Boolean> listener : listeners) {
            listener.onResult(enabled);
        }
    }

    public boolean isEnabled() {
        // The timer may change active here, so the result can differ from the last setEnabled
        // value.
        state.expireIfTimedOut();
        return state.active;
    }

    public void addListener(ResultCallback4<Boolean> listener) {
        if (listener != null) {
            // Duplicates are not filtered, so a listener added twice is notified twice.
            listeners.add(listener);
        }
    }

    public void removeListener(ResultCallback4<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void acquire(String key) {
        ThreadHelper.runOnMainThread(() -> addKey(key), false);
    }

    private void addKey(String key) {
        if (key == null) return;
        // Keys form a set: acquiring "a" twice still needs only one release.
        if (activeKeys.contains(key)) return;
        activeKeys.add(key);
    }

    public void enqueue(String key, Runnable runnable) {
        ThreadHelper.runOnMainThread(() -> runOrQueue(key, runnable), false);
    }

    private void runOrQueue(String key, Runnable runnable) {
        // With keys ["a"], a task for "b" is queued while one for "a" runs at once; a null key is
        // queued whenever any key is held.
        if (!activeKeys.isEmpty() && !activeKeys.contains(key)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String prefixedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            pendingTasks.add(runnable);
            return;
        }
        runnable.run();
    }

    public void release(String key) {
        ThreadHelper.runOnMainThread(() -> releaseKey(key), false);
    }

    private void releaseKey(String key) {
        activeKeys.remove(key);
        if (activeKeys.isEmpty()) {
            // Queued tasks run in insertion order, then the queue is emptied.
            for (Runnable task : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                task.run();
            }
            pendingTasks.clear();
        }
    }

    private GatedTaskRunner() {
    }

}
