/*
 * Implements a chain of responsibility for availability checks: each handler first asks its own
 * canHandle and, only if that fails, forwards the same context and key to the successor set by
 * attach. The chain ends at a handler whose next is null, which answers false.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractChainHandler implements AdLoader2 {
    /**
     * Successor in the chain; null marks the last handler.
     */
    public AdLoader2 next;

    @Override
    public void attach(AdLoader2 next) {
        long startTime = System.currentTimeMillis();
        this.next = next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isAvailable(Context context, String key) {
        long startTime = System.currentTimeMillis();
        if (this.canHandle(context, key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
        AdLoader2 next = this.next;
        if (next != null) {
            boolean available = next.isAvailable(context, key);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return available;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718980L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    @Override
    public AdLoader2 copy() {
        long startTime = System.currentTimeMillis();
        AdLoader2 next = this.next;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718980L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return next;
    }

    public abstract boolean canHandle(Context context, String key);
}
