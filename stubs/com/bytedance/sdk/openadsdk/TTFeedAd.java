// Stand-in for the Pangle (CSJ) ad SDK (com.bytedance.sdk.openadsdk), not served by any registry.
package com.bytedance.sdk.openadsdk;

public class TTFeedAd extends TTNativeAd {
}
