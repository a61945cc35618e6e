// Stand-in for the Pangle drama/news content SDK (com.bytedance.sdk.dp), not served by any registry.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/** What the drama page tells the app; every method does nothing unless overridden. */
public abstract class IDPDramaListener {
    public interface Callback {
        void onDramaRewardArrived();
    }

    public boolean isNeedBlock(DPDrama drama, int index, Map<String, Object> extra) {
        return false;
    }

    public void showAdIfNeeded(DPDrama drama, Callback callback, Map<String, Object> extra) {
    }

    public void onDPRequestStart(Map<String, Object> extra) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> data) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> extra) {
    }

    public void onDPClose() {
    }

    public void onDPPageChange(int position, Map<String, Object> extra) {
    }

    public void onDPVideoPlay(Map<String, Object> extra) {
    }

    public void onDPVideoPause(Map<String, Object> extra) {
    }

    public void onDPVideoContinue(Map<String, Object> extra) {
    }

    public void onDPVideoOver(Map<String, Object> extra) {
    }

    public void onDPVideoCompletion(Map<String, Object> extra) {
    }

    public void onDPSeekTo(int position, long time) {
    }
}
