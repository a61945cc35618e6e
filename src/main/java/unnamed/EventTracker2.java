/*
 * Subclasses AppServiceProvider to receive a JSON result together with a context and a string. Its
 * override reads none of the three arguments and keeps no state.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventTracker2 extends AppServiceProvider {

    @Override
    public void onJsonResult(Context context, String s, JSONObject jsonObject) {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718278L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
