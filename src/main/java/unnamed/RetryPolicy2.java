package unnamed;

/** The same policy as {@link RetryPolicy}. */
public class RetryPolicy2 extends RetryPolicy {
    /**
     * The arguments go unchanged to RetryPolicy, and this class adds no behaviour.
     */
    public RetryPolicy2(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
