/*
 * Fills the TrackingCallback contract with methods that ignore every event. Each callback only
 * measures how long its own empty body took and prints that figure if it exceeds a fixed
 * threshold. No argument, including the maps, codes and messages, is read or changed, so the shown
 * bodies do nothing different when given null. It fits wherever a callback object is required but
 * no reaction to page, click, exposure, submission, error or lifecycle events is wanted.
 */
package unnamed;

import java.util.Map;

public class NoOpEventListener implements TrackingCallback {
    @Override
    public void onPageHide(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, String message, Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onClick(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onExpose(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Submission properties are neither inspected nor kept.
     */
    @Override
    public void onSubmit(Map<String, Object> properties) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Close, cancel and finish all end the same way: nothing happens beyond the timing check.
     */
    @Override
    public void onClose(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is the TrackingCallback start event, not a Dialog or Activity lifecycle hook, and it is
     * ignored too.
     */
    @Override
    public void onStart(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCancel(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFinish(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPageShow(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        long ms = System.currentTimeMillis() - start;
        if (ms > 1715053725633L) {
            System.out.println(ms + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
