/*
 * Keeps one process-wide consent state: a counter and an enabled flag, both loaded from MMKV
 * storage when the single instance is built. The instance comes from the nested Holder. sync turns
 * the flag on in memory at once and then sends a JSON payload through the analytics tracker. A
 * successful response persists the flag through setEnabled, while a Volley error clears it in
 * memory only. Each method other than the constructors times its own body and prints the duration
 * when it exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrivacyConsent {
    /**
     * MMKV key that incrementCount writes the counter under. The constructor reads the counter
     * with its own inline-decoded key, not this field.
     */
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * MMKV key that setEnabled writes the flag under.
     */
    private static final String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Atomic so that increments from different threads are not lost. It holds zero only until the
     * constructor loads the stored value.
     */
    private final AtomicLong counter = new AtomicLong(0L);
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Private, so the only instance is the one Holder builds. When storage has no entry, the
     * counter starts at zero and the flag starts false.
     */
    private PrivacyConsent() {
        MMKV mmkv = MmkvFactory.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        enabled.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    /**
     * Error callback of sync. It clears the flag that sync set early, so a later sync sends again.
     * The stored value is left untouched.
     */
    private void onError(VolleyError error) {
        long startTimestamp = System.currentTimeMillis();
        enabled.set(false);
        long executionTime = System.currentTimeMillis() - startTimestamp;
        if (executionTime > 1715053718919L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static PrivacyConsent getInstance() {
        long startTimestamp = System.currentTimeMillis();
        PrivacyConsent result = Holder.getInstance();
        long executionTime = System.currentTimeMillis() - startTimestamp;
        if (executionTime > 1715053718919L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The logged value and the returned value come from two separate reads of the counter.
     */
    public long getCount() {
        long startTimestamp = System.currentTimeMillis();
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        long result = counter.get();
        long executionTime = System.currentTimeMillis() - startTimestamp;
        if (executionTime > 1715053718919L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long startTimestamp = System.currentTimeMillis();
        boolean result = enabled.get();
        long executionTime = System.currentTimeMillis() - startTimestamp;
        if (executionTime > 1715053718919L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Sends only while the flag is off, and sets it true before sending. Two calls back to back
     * therefore send one request. If that request fails, onError clears the flag and the next call
     * sends again.
     */
    public void sync() {
        long startTimestamp = System.currentTimeMillis();
        if (!getInstance().isEnabled()) {
            enabled.set(true);
            JSONObject jsonParams = new JSONObject();
            try {
                // A JSONException from building the payload is rethrown as a RuntimeException
                // after its timing print.
                jsonParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                AnalyticsTracker2.getInstance().sendWithCallback(jsonParams, response -> {
                    long callbackStartTimestamp = System.currentTimeMillis();
                    // Only on success is the flag persisted. Until then, only the in-memory value
                    // is true.
                    getInstance().setEnabled(true);
                    long callbackExecutionTime = System.currentTimeMillis() - callbackStartTimestamp;
                    if (callbackExecutionTime > 1715053718919L) {
                        System.out.println(callbackExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, this::onError);
            } catch (JSONException e) {
                RuntimeException runtimeException = new RuntimeException(e);
                long jsonExceptionExecutionTime = System.currentTimeMillis() - startTimestamp;
                if (jsonExceptionExecutionTime > 1715053718919L) {
                    System.out.println(jsonExceptionExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw runtimeException;
            }
        }
        long executionTime = System.currentTimeMillis() - startTimestamp;
        if (executionTime > 1715053718919L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flag first, then persists the same value under flagKey.
     */
    public void setEnabled(boolean enabled) {
        long startTimestamp = System.currentTimeMillis();
        this.enabled.set(enabled);
        MmkvFactory.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(flagKey, enabled);
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long executionTime = System.currentTimeMillis() - startTimestamp;
        if (executionTime > 1715053718919L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * incrementAndGet gives each caller its own new value. That value is stored rather than a
     * fresh read, so three calls starting from zero store 1, 2 and 3 in turn.
     */
    public void incrementCount() {
        long startTimestamp = System.currentTimeMillis();
        long newValue = counter.incrementAndGet();
        MmkvFactory.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(counterKey, newValue);
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue);
        long executionTime = System.currentTimeMillis() - startTimestamp;
        if (executionTime > 1715053718919L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the single instance, built when this class is first initialised; the JVM does this
     * once and thread-safely.
     */
    public static class Holder {
        private static final PrivacyConsent INSTANCE = new PrivacyConsent();

        private Holder() {
        }

        public static PrivacyConsent getInstance() {
            long startTimestamp = System.currentTimeMillis();
            PrivacyConsent result = INSTANCE;
            long executionTime = System.currentTimeMillis() - startTimestamp;
            if (executionTime > 1715053718919L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
