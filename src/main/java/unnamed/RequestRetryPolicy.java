package unnamed;

/** The same policy as {@link RetryPolicy}. */
public class RequestRetryPolicy extends RetryPolicy {
    /**
     * The arguments go unchanged to Volley's DefaultRetryPolicy through RetryPolicy.
     */
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
