/*
 * Passes JSON result events that are on an allow-list to the shared event tracker. When a flag
 * field is declared on AppFlags.EventFlags, it first adds an extra integer field to the arguments.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class ReportEventHandler implements JsonResultListener {
    private static final List<String> allowedEvents = Arrays.asList(new String[]{});
    /**
     * Null until the first reflection check, then holds its outcome so later calls skip
     * reflection.
     */
    private Boolean featureCache = null;

    private boolean hasFeatureFlag() {
        if (featureCache != null) {
            return featureCache;
        }
        try {
            AppFlags.EventFlags.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            featureCache = true;
        } catch (Throwable ignore) {
            // A missing field throws, and any failure here counts as the flag being absent.
            featureCache = false;
        }
        return featureCache;
    }

    @Override
    public void onJsonResult(Context ctx, String eventName, JSONObject args) {
        if (!allowedEvents.contains(eventName)) {
            return;
        }
        // A failed put is swallowed so the event is still tracked, and null args are passed
        // through unchanged.
        try {
            if (hasFeatureFlag() && args != null) {
                args.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            }
        } catch (Throwable ignore) {
        }

        ComponentManager.Companion.getInstance()
                .getEventTracker()
                .trackEvent(eventName, args);
    }
}
