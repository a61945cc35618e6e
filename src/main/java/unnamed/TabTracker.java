package unnamed;

import org.json.JSONObject;

/** Reports which main tab the user taps. */
public final class TabTracker {

    private TabTracker() {
    }

    public static void trackTabClick(int position) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position);
        } catch (Exception ignored) {
        }
        SdkCore.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }
}
