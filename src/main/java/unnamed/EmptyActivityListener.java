/*
 * A no-op AdInteractionCallback for places that need a callback object: every method ignores its
 * arguments, and onBackPressed returns false.
 */
package unnamed;

import android.app.Activity;

/**
 * 空实现
 */
public class EmptyActivityListener implements AdInteractionCallback {
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAdEvent(String event) {
        // empty implementation
    }

    @Override
    public void attachActivity(Activity activity) {
        // empty implementation
    }

    @Override
    public void onAdClosed() {
        // empty implementation
    }

    @Override
    public void showAd(ViewState view, AdInteractionCallback.MessageCallback listener) {
        // empty implementation
    }
}
