/*
 * A chain handler that always declines: canHandle returns false for any context and deviceId,
 * after only a timing check.
 */
package unnamed;

import android.content.Context;

public class FallbackChecker extends AbstractChainHandler {

        @Override
        public boolean canHandle(Context context, String deviceId) {
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718982L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return false;
        }
}
