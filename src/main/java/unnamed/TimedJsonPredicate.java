/*
 * Wraps another JsCallback and passes each handle call to it, returning its answer. With a null
 * delegate, the && short-circuits and the call returns false without passing anything on.
 */
package unnamed;

import org.json.JSONObject;

public class TimedJsonPredicate implements JsCallback {
    private final JsCallback delegate;

    public TimedJsonPredicate(JsCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean handle(String name, JSONObject payload) {
        long timeMillis = System.currentTimeMillis();
        boolean b = delegate != null && delegate.handle(name, payload);
        long duration = System.currentTimeMillis() - timeMillis;
        if (duration > 1715053718271L)
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }
}
