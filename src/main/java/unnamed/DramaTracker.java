package unnamed;

import android.util.Log;

/** Tracking of the drama purchase dialog: writes each event to the log. */
public final class DramaTracker {
    private static final String TAG = "DramaTracker";

    public static void trackShow(Object goodsConfig, Object trackId) {
        // The arguments are joined by string concatenation, so a null prints as "null".
        Log.d(TAG, "show " + goodsConfig + " " + trackId);
    }

    public static void trackCountdownStart(Object goodsConfig, Object trackId) {
        Log.d(TAG, "countdownStart " + goodsConfig + " " + trackId);
    }

    public static void trackBuyClick(Object goodsConfig, Object trackId) {
        Log.d(TAG, "buyClick " + goodsConfig + " " + trackId);
    }

    private DramaTracker() {
    }
}
