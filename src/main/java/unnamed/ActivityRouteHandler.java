/*
 * Parses a JSON string, reads one field, and when that field equals a fixed value opens the host's
 * configured activity in a new task and returns true. Any other value, a missing field or a parse
 * failure returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class ActivityRouteHandler extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // optString gives an empty string instead of null for a missing key, so the equals
            // check below never sees null. Malformed JSON throws here and lands in the catch.
            String optString = new JSONObject(str).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // If the host config or its activity class is null, no activity starts, but the
                // method still returns true because the field matched.
                if (SdkCore.getHostConfig() != null && SdkCore.getHostConfig().getActivityClass() != null) {
                    Intent intent = new Intent(context, SdkCore.getHostConfig().getActivityClass());
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK. Without it startActivity throws, the catch swallows
                    // the exception, and the method returns false.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // elapsed-time check; the threshold is never reached in practice
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715053718982L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception unused) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718982L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
