/*
 * Declares what an ad host implements: event reporting, showing an ad with a message reply
 * callback, back-press handling, closing and activity attachment.
 */
package unnamed;

import android.app.Activity;

public interface AdInteractionCallback {
    interface MessageCallback {
        void onMessage(String str);
    }

    void onAdEvent(String event);
    void showAd(ViewState vs, MessageCallback callback);
    boolean onBackPressed();
    void onAdClosed();
    void attachActivity(Activity activity);
}
