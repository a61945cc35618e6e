package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's retry policy: timeout in ms, retries, backoff multiplier. */
public class RetryPolicy extends DefaultRetryPolicy {
    /**
     * Volley adds timeout × multiplier on each retry, so 2500 ms with 1.0 becomes 5000 ms.
     */
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
