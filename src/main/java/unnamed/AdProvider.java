/*
 * Declares an ad source that reports whether it is enabled, a timestamp and an ad id, and answers
 * ad requests through ResultCallback.
 */
package unnamed;

import org.json.JSONObject;

public interface AdProvider extends AdComponent {

    boolean isEnabled();

    long getTimestamp();

    void requestAd(String reqId, ResultCallback callback);

    void requestAdWithExtra(String reqId, String jsonKvList, ResultCallback callback);

    String getAdId();

    public interface ResultCallback {
        // Delivers the outcome of an ad request.
        void onResult(boolean resultCode, String reqId, String adId, JSONObject object);
    }
}
