/*
 * Adds a debug log entry to each retry of the base policy. The entry is written after the parent's
 * retry step and includes the current retry count.
 */
package unnamed;

import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends BaseRetryPolicy {
    public LoggingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        long _enter = System.currentTimeMillis();
        // If the parent throws VolleyError, the exception propagates, and the log entry and timing
        // check below are skipped.
        super.retry(error);
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        long _leave = System.currentTimeMillis();
        long _duration = _leave - _enter;
        if (_duration > 1715053718645L)
            System.out.println("" + _duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
