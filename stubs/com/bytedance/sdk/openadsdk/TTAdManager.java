// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), not served by any registry.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** Server bidding needs a token from the real SDK; the stand-in has none to give. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return "";
    }
}
