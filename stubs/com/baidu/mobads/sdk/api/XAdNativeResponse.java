// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

public class XAdNativeResponse extends NativeResponse {
    public void preloadVideoMaterial() {
    }
}
