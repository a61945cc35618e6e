// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTFeedAd {
    public void setCanInterruptVideoPlay(boolean can) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
