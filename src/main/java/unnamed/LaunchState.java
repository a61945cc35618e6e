/*
 * Process-wide singleton that hands a pending launch request and a close listener from one caller
 * to another. Each value is stored by a setter and cleared by its matching take method, so a
 * stored value is returned at most once. A second take returns null until the value is set again,
 * and a second set before a take replaces the earlier value.
 */
package unnamed;

import android.util.Pair;

public class LaunchState {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile LaunchState instance;

    private Pair<String, Class<? extends WebViewHolder>> pending;

    private OnCloseListener listener;

    public static LaunchState getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating an instance.
        if (instance == null) {
            try {
                synchronized (LaunchState.class) {
                    if (instance == null) {
                        instance = new LaunchState();
                    }
                }
            } catch (Throwable e) {
                // elapsed-time check; the threshold is never reached in practice
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718996L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        LaunchState current = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setPending(String str, Class<? extends WebViewHolder> cls) {
        long currentTimeMillis = System.currentTimeMillis();
        // Pairs the string with the holder class. Null for either one is stored as given and
        // replaces any pair not yet taken.
        this.pending = new Pair<>(str, cls);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WebViewHolder>> takePending() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the stored pair and leaves null behind, so the next call returns null unless
        // setPending runs again in between.
        Pair<String, Class<? extends WebViewHolder>> pair = this.pending;
        this.pending = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    public void setListener(OnCloseListener onCloseListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = onCloseListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public OnCloseListener takeListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same read-and-clear as takePending: the listener is returned once, then null until
        // setListener is called again.
        OnCloseListener onCloseListener = this.listener;
        this.listener = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onCloseListener;
    }
}
