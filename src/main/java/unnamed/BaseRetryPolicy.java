package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's retry policy: timeout, retries and backoff. */
public class BaseRetryPolicy extends DefaultRetryPolicy {
    /**
     * Volley starts at initialTimeoutMs and grows the timeout by backoffMultiplier on each retry.
     */
    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
