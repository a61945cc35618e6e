/*
 * Declares a loader contract: start a load with or without a supplied AdLoader, report failure
 * text through ErrorCallback, and expose a retry count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdRequester {
    int getRetryCount();
    void loadWithLoader(AdLoader adLoader, ErrorCallback errorCallback);
    void loadAd(ErrorCallback errorCallback);

    interface ErrorCallback {
        void onError(String str);
    }
}
