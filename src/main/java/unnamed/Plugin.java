/*
 * A contract for a named, coded component set up with the application and content options; the
 * default reports a decoded name and the largest int code.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface Plugin {
    String codeName();
    int getCode();
    void init(Application application,ContentOptions options);
    Context getApplicationContent();
    class DefaultInfo extends BaseInitializer {
        @Override
        public String codeName() {
            byte[] k = new byte[]{};
            byte[] v = new byte[]{};
            return StringDecoder.decode(k, v);
        }

        @Override
        public int getCode() {
            return Integer.MAX_VALUE;
        }
    }
}
